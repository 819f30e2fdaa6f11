/*
 * Robolectric tests for the main tabs, the Discover list, the web and licence screens, the
 * add-widget guide and the design screen. openDesign builds the design activity from a WidgetInfo
 * and returns its fragment tagged "design"; PickersTest reuses it. widgetNotifications keeps only
 * the widget-notify broadcasts, so tests can count and inspect them after a style change. Row taps
 * go through PickersTest.row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.core.BaseApplication;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.other.OpenSourceActivity;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.raccoon.comm.widget.global.activity.BuiltInWebActivity;
import com.raccoon.comm.widget.sdk.AppWidgetCenter;
import com.raccoon.comm.widget.sdk.WidgetInfo;
import com.raccoon.widget.love.feature.PickUserFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Opens the design screen for a widget, as a Discover preview does. */
    public static StyleEditorFragment openDesign(String name, int[] fontSize, String... features) {
        // features are class names carried by WidgetInfo along with the optional font-size array.
        // findFragmentByTag returns null if the activity added no fragment under "design".
        Intent intent = WidgetDesignActivity.intentFor(RuntimeEnvironment.getApplication(), new WidgetInfo(name, features, fontSize));
        FragmentActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        return (StyleEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
    }

    public static List<Intent> widgetNotifications() {
        // Robolectric records every broadcast sent from the application. Filtering on
        // ACTION_NOTIFY_WIDGET leaves the widget notices in the order they were sent.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .stream().filter(i -> AppWidgetCenter.ACTION_NOTIFY_WIDGET.equals(i.getAction())).toList();
    }

    private static String preview(StyleEditorFragment f) {
        // Reads the preview text, which the tests expect to be the widget name followed by one
        // "key = value" line per style entry.
        return ((TextView) f.rootView.findViewById(R.id.previewTv)).getText().toString();
    }

    @Test
    public void tabsSwitchAndUnknownTabKeepsCurrent() {
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        main.findViewById(R.id.tabProfile).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BaseProfileFragment);
        // Tab request 7 matches no tab, so the profile fragment stays in the container.
        main.listener.onEvent(new MainRequest(7));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BaseProfileFragment);
        main.findViewById(R.id.tabDiscover).performClick();
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BaseProfileFragment);
    }

    @Test
    public void discoverCollapsesGroupsAndOpensDesignWithResult() {
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        DiscoverFragmentAdapter adapter = (DiscoverFragmentAdapter) list.getAdapter();
        int rows = adapter.getItemCount();
        // Row 0 is a group header. Tapping it hides its widgets and lowers the count by their
        // number; a second tap restores it.
        PickersTest.row(list, 0).performClick();
        assertEquals(rows - adapter.groups.get(0).widgets.size(), adapter.getItemCount());
        PickersTest.row(list, 0).performClick();
        assertEquals(rows, adapter.getItemCount());

        PickersTest.row(list, 1).performClick();
        // Row 1 starts the design screen for a result, carrying "_widget_info". An OK result with
        // _type add_to_fav sets the shared view model's tab to 1.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("文字", ((WidgetInfo) started.getSerializableExtra("_widget_info")).widgetId);
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("_type", "add_to_fav"));
        assertEquals(1, (int) BaseApplication.instance.getViewModel(AppViewModel.class).tab.getValue());
    }

    @Test
    public void webPageOpensInBrowserAndClosesAndLicencesOpenTheirPages() {
        String url = "https://example.com/a?b=1";
        Activity web = Robolectric.buildActivity(BuiltInWebActivity.class, new Intent().putExtra("url", url)).setup().get();
        ((ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first child of the web screen's root sends the URL in a VIEW intent and
        // finishes the screen.
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(List.of(Intent.ACTION_VIEW, url), List.of(browser.getAction(), browser.getDataString()));
        assertTrue(web.isFinishing());
        Activity licences = Robolectric.buildActivity(OpenSourceActivity.class).setup().get();
        // Licence row 2 opens the RxJava repository page.
        PickersTest.row((RecyclerView) ((ViewGroup) licences.findViewById(android.R.id.content)).getChildAt(0), 2).performClick();
        assertEquals("https://github.com/ReactiveX/RxJava", shadowOf(licences).getNextStartedActivity().getDataString());
    }

    @Test
    public void addGuideShowsSheetOrVivoDialogAndClosesIt() {
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        main.findViewById(R.id.addGuideTv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.okBtn).performClick();
        assertFalse(sheet.isShowing());

        // Setting Build.MANUFACTURER through reflection makes the guide show the vivo dialog
        // instead of the sheet. The static stays changed for the rest of this test.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "VIVO");
        main.findViewById(R.id.addGuideTv).performClick();
        Dialog vivo = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.add_widget_step_vivo), ((TextView) vivo.findViewById(R.id.msgTv)).getText().toString());
        vivo.findViewById(R.id.secondlyBtn).performClick();
        assertFalse(vivo.isShowing());
    }

    @Test
    public void fontSizeRowStoresStyleRedrawsAndNotifiesWidget() {
        StyleEditorFragment design = openDesign("文字", new int[]{1, 12, 40, 2});
        SeekBar seekBar = design.rootView.findViewById(R.id.seekBar);
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // After one right key press, the style holds font_size 14, the preview lists it, and the
        // first notice carries the widget's serial id.
        assertEquals(14, (int) design.style.get(0, int.class, "font_size"));
        assertEquals("文字\nfont_size = 14", preview(design));
        assertEquals(design.viewModel.data.widgetSerialId, widgetNotifications().get(0).getStringExtra("_widget_serial_id"));
    }

    @Test
    public void notifyStyleMapStoresAllOnceAndResetEmpties() {
        StyleEditorFragment design = openDesign("情侣", null, "com.raccoon.widget.love.feature.PickUserFeature");
        BaseFeature feature = new PickUserFeature();
        feature.superFragment = design;
        // Both keys go in with one call: the preview lists them sorted by key, and exactly one
        // notice is sent.
        feature.notifyStyle(Map.of("b", 2, "a", 1));
        assertEquals("情侣\na = 1\nb = 2", preview(design));
        assertEquals(1, widgetNotifications().size());
        // Resetting empties the values and leaves only the name in the preview.
        design.resetStyle();
        assertTrue(design.style.values.isEmpty());
        assertEquals("情侣", preview(design));
    }
}
