/*
 * Robolectric tests for the dialog click handlers, the reply handlers that turn an ApiResult into
 * a body or an exception, FeatureSettings typed reads, FeatureRegistry reuse and the widget redraw
 * after check-in. Each test builds its own dialogs and handlers, so no state carries between
 * tests. Dialog tests need a dialog that is already showing, so dismissal shows up as isShowing()
 * turning false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.purchase.BillingServer;
import com.raccoon.comm.widget.global.app.bean.BaseResp;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.extend.HandleException;
import com.raccoon.comm.widget.global.feature.CommFontSizeFeature;
import com.raccoon.widget.love.feature.PickUserFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Robolectric runner supplies the Android framework that the dialogs, views and application
 * context need.
 */
@RunWith(RobolectricTestRunner.class)
public class HandlersTest {

    /**
     * show() returns the dialog itself, so each caller gets a dialog that is already showing.
     */
    private static CommAlertDialog shown() {
        return new CommAlertDialog(RuntimeEnvironment.getApplication(), false).show();
    }

    @Test
    public void closersOnlyDismiss() {
        // Every handler variant and code in this list is expected to do nothing visible except
        // close the dialog when used as the first button's listener.
        for (CommAlertDialog.CommAlertDialogClickListener l : List.of(new WidgetHelper(0), new WidgetHelper(2),
                new WidgetHelper(10), new WidgetHelper(12), new WidgetHelper(13), new WidgetHelper(14), new WidgetHelper(15),
                new WidgetHelper(3), new DialogActionHandler(1), new DialogActionHandler(2), new DialogActionHandler(5),
                new DialogActionHandler(6), new DialogActionHandler(10), new ResponseActionHandler(8),
                new ResponseActionHandler(9), new ResponseActionHandler(11), new ResponseActionHandler(13),
                new ResponseActionHandler(15), new ResponseActionHandler(17), new ResponseActionHandler(99),
                new FeatureActionHandler(0), new FeatureActionHandler(6), new FeatureActionHandler(8), new FeatureActionHandler(9),
                new FeatureActionHandler(12), new FeatureActionHandler(14), new FeatureActionHandler(15), new FeatureActionHandler(-1),
                new ResponseFeatureHandler(10), new ResponseFeatureHandler(11), new ResponseFeatureHandler(14), new ResponseFeatureHandler(15))) {
            // A fresh dialog per listener keeps one listener's dismissal from hiding another's
            // failure; l.toString() names the failing listener.
            CommAlertDialog dialog = shown();
            dialog.setFirstBtn("x", l);
            dialog.binding.firstBtn.performClick();
            assertFalse(l.toString(), dialog.dialog.isShowing());
        }
        // With no purchase recorded, the default test environment reports no VIP status.
        assertFalse(WidgetHelper.isVip(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void buttonsForwardToListenerOrDismiss() {
        // The listener records the dialog it receives, which shows both whether and in what order
        // clicks were forwarded.
        List<CommAlertDialog> seen = new ArrayList<>();
        CommAlertDialog.CommAlertDialogClickListener add = (d, v) -> seen.add(d);
        // A null listener on the second button makes that button dismiss the dialog, while a
        // non-null listener receives the dialog and leaves it open.
        CommAlertDialog dialog = shown().setSecondlyBtn(android.R.string.ok, null).setFirstBtn(android.R.string.cancel, add);
        // Changing the button text after the listener is set must not change the click behaviour.
        dialog.setSecondlyBtnText("again");
        dialog.binding.firstBtn.performClick();
        assertEquals(List.of(dialog), seen);
        assertTrue(dialog.dialog.isShowing());
        dialog.binding.secondlyBtn.performClick();
        assertFalse(dialog.dialog.isShowing());
        // With a custom view set, both buttons forward to the listener, so seen ends with withView
        // twice after the first dialog.
        CommAlertDialog withView = shown().setView(new View(dialog.dialog.getContext())).setFirstBtn(android.R.string.cancel, add)
                .setSecondlyBtn(android.R.string.ok, add);
        withView.binding.firstBtn.performClick();
        withView.binding.secondlyBtn.performClick();
        assertEquals(List.of(dialog, withView, withView), seen);
    }

    @Test
    public void repliesMapToBodyOrError() {
        // Code 0 marks a successful body.
        BaseResp ok = new BaseResp(0, "ok");
        // Status 200 with a code-0 body and no error returns the very same body object.
        assertSame(ok, new ResponseActionHandler(0).apply(new ApiResult(200, ok, null)));
        assertSame(ok, new DialogActionHandler(0).apply(new ApiResult(200, ok, null)));
        // A non-zero code turns into a RuntimeException whose message is the body's message, here
        // "x".
        assertEquals("x", assertThrows(RuntimeException.class, () -> new ResponseActionHandler(0).apply(new ApiResult(200, new BaseResp(3, "x"), null))).getMessage());
        IOException down = new IOException("down");
        // An attached error wins over a good body and comes back wrapped in HandleException as its
        // cause.
        assertSame(down, assertThrows(HandleException.class, () -> new ResponseActionHandler(0).apply(new ApiResult(500, ok, down))).getCause());
        // A null body with an error also yields HandleException, even under status 200.
        assertSame(down, assertThrows(HandleException.class, () -> new DialogActionHandler(0).apply(new ApiResult(200, null, down))).getCause());
        // A body that is not a BaseResp fails with ClassCastException instead of being mapped.
        assertThrows(ClassCastException.class, () -> new ResponseActionHandler(0).apply(new ApiResult(200, "text", null)));
        assertSame(ok, new FeatureActionHandler(1).apply(new ApiResult(200, ok, null)));
        assertSame(ok, new ResponseFeatureHandler(12).apply(new ApiResult(200, ok, null)));
        assertSame(down, assertThrows(HandleException.class, () -> new ResponseFeatureHandler(12).apply(new ApiResult(500, null, down))).getCause());
        assertSame(down, assertThrows(HandleException.class, () -> new FeatureActionHandler(1).apply(new ApiResult(404, ok, down))).getCause());
        // The first result that BillingServer.pay() emits maps to a RuntimeException carrying this
        // message.
        assertEquals("支付未完成", assertThrows(RuntimeException.class, () -> new ResponseFeatureHandler(12).apply(BillingServer.pay().blockingFirst())).getMessage());
        assertThrows(ClassCastException.class, () -> new ResponseFeatureHandler(12).apply(new ApiResult(200, 1, null)));
    }

    @Test
    public void settingsReadAsTypeOrDefault() {
        // get takes the default first, then the wanted type, then the key.
        FeatureSettings s = new FeatureSettings();
        // A missing key returns the default, here 7.
        assertEquals(7, (int) s.get(7, int.class, "n"));
        s.put("n", "12");
        // The string "12" is parsed into the int 12.
        assertEquals(12, (int) s.get(7, int.class, "n"));
        s.put("n", "ab");
        // An unparsable string such as "ab" falls back to the default 7 instead of throwing.
        assertEquals(7, (int) s.get(7, int.class, "n"));
        s.put("n", 12);
        // An int stored under the key is read back as its string form "12".
        assertEquals("12", s.get("", String.class, "n"));
    }

    @Test
    public void registryBuildsRepeatablyWithFreshClassInstances() {
        // PickUserFeature is registered as a class, and the helper adds a font-size feature
        // configured with true, 12, 40 and 2.
        FeatureRegistry.Builder builder = new FeatureRegistry.Builder().addFeatureClass(PickUserFeature.class);
        WidgetHelper.addFontSizeFeature(true, 12, 40, 2, builder);
        // The same builder is built twice to check that building does not consume or change it.
        List<BaseFeature> first = builder.build().createFeatures();
        List<BaseFeature> second = builder.build().createFeatures();
        assertEquals(2, second.size());
        assertTrue(second.get(1) instanceof CommFontSizeFeature);
        // The font-size feature is held as an instance and shared by both builds, whereas the
        // class-registered feature is created anew on each createFeatures call.
        assertSame(first.get(1), second.get(1));
        assertNotSame(first.get(0), second.get(0));
    }

    @Test
    public void checkInStateRedrawsWidget() {
        // Handling a WidgetState for "w1" sends a widget notification whose "_widget_serial_id"
        // extra is that serial.
        new ResponseActionHandler(0).onState(new WidgetState("w1"));
        assertEquals("w1", ScreensTest.widgetNotifications().get(0).getStringExtra("_widget_serial_id"));
    }
}
