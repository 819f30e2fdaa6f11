/*
 * Tests that open the design page with chosen feature classes, tap rows, type into the dialogs
 * they open and press buttons, then check stored style values, row texts and whether dialogs stay
 * open. Rx IO work runs inline on the test thread, so server replies land before the assertions.
 * Further tests cover a network stats widget's rows, helper functions used by features, launch
 * options, check boxes, date pickers and a text-and-date row.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.CommSquareFeature;
import com.raccoon.comm.widget.global.feature.CommTemplateTextAndDate1Feature;
import com.raccoon.widget.chat.ChatNickServer;
import com.raccoon.widget.love.feature.PickUserFeature;
import com.raccoon.widget.system.panel.NetworkStatsWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.ranges.IntRange;

@RunWith(RobolectricTestRunner.class)
public class FeatureRowsTest {

    /**
     * The trampoline scheduler runs each IO subscription on the calling thread, so no test waits
     * for a reply.
     */
    @Before
    public void ioInline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void ioReset() {
        // reset drops the handler so later test classes get the real IO scheduler.
        RxJavaPlugins.reset();
    }

    private static void tapRow(StyleEditorFragment design, int row, String text) {
        // A row is either a group whose first child takes the tap or a single view; either way the
        // dialog it opens must have a txtEt field.
        View tapped = ((ViewGroup) design.rootView.findViewById(R.id.featureList)).getChildAt(row);
        (tapped instanceof ViewGroup ? ((ViewGroup) tapped).getChildAt(0) : tapped).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtEt)).setText(text);
    }

    /** Types text into the row's dialog, presses button, and tells whether the dialog is still open. */
    private static boolean stillOpen(StyleEditorFragment design, int row, String text, int button) {
        tapRow(design, row, text);
        press(button);
        return ShadowDialog.getLatestDialog().isShowing();
    }

    private static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling the main looper runs whatever the click posted, such as a dismissal, before the
        // caller reads the dialog state.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void templateRowsStoreTextOnDoneAndCloseUnsavedOnCancel() {
        StyleEditorFragment design = ScreensTest.openDesign("文字模板", null,
                "com.raccoon.comm.widget.global.feature.CommTemplateFloat0Feature", "com.raccoon.comm.widget.global.feature.CommTemplateString1Feature");
        // Empty text keeps the dialog open on done and 3.5 saves and closes; on row 1, cancel with
        // hi closes, then done saves it.
        assertTrue(stillOpen(design, 0, "", R.id.secondlyBtn));
        assertFalse(stillOpen(design, 0, "3.5", R.id.secondlyBtn));
        assertTrue(stillOpen(design, 1, "", R.id.secondlyBtn));
        assertFalse(stillOpen(design, 1, "hi", R.id.firstBtn));
        assertFalse(stillOpen(design, 1, "hi", R.id.secondlyBtn));
        // Only the two done presses stored values; the cancel left no extra entry.
        assertEquals("{float_0=3.5, string_1=hi}", design.style.values.toString());
        // Row 1's text is rebuilt from the stored value after saving.
        assertEquals("文字：hi", ((TextView) ((ViewGroup) design.rootView.findViewById(R.id.featureList)).getChildAt(1)).getText().toString());
    }

    @Test
    public void featureTextDialogsCancelUnsavedAndDoneSaves() {
        // Each of these features has one text row: cancel closes without storing, and done stores
        // 7 as the only value.
        for (String feature : List.of("com.raccoon.widget.clock.feature.ClockTextFormatFeature",
                "com.raccoon.widget.interesting.feature.KaoGongTip3Feature", "com.raccoon.widget.pr.site.logo.feature.LeftTextContentFeature",
                "com.raccoon.widget.interesting.feature.ZiTie1NumFeature", "com.raccoon.widget.interesting.feature.ZiTie4NumDoubleFeature")) {
            StyleEditorFragment design = ScreensTest.openDesign("w", null, feature);
            assertFalse(stillOpen(design, 0, "7", R.id.firstBtn));
            assertTrue(design.style.values.isEmpty());
            assertFalse(stillOpen(design, 0, "7", R.id.secondlyBtn));
            // The feature name is the assertion message, so a failure shows which row broke.
            assertEquals(feature, List.of("7"), List.copyOf(design.style.values.values()));
        }
    }

    @Test
    public void chatNickIsConfirmedByServerThenSaved() {
        StyleEditorFragment design = ScreensTest.openDesign("聊天", null, "com.raccoon.widget.chat.feature.ChatNickUpdateFeature");
        // With IO inline, the server's nick is set, the value stored and the toast shown before
        // stillOpen returns.
        assertFalse(stillOpen(design, 0, "a", R.id.secondlyBtn));
        assertEquals("a", ChatNickServer.nick);
        assertEquals("a", design.style.values.get("chat_nick"));
        assertEquals("昵称已修改为a", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weatherRowStoresNowAndEmptyLocationFails() {
        StyleEditorFragment design = ScreensTest.openDesign("天气", null, "com.raccoon.widget.weather.feature.SeniverseFeature");
        ((ViewGroup) design.rootView.findViewById(R.id.featureList)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // The stored text must be one of four conditions, a space, a possibly negative integer and
        // ℃.
        assertTrue(design.style.get("", String.class, "weather_now").matches("(晴|多云|阴|雨) -?\\d+℃"));
        // An empty location makes loadWeatherData throw IOException.
        assertThrows(IOException.class, () -> new TemplateEditListener(5, "", "zh-Hans").loadWeatherData(new WidgetState()));
    }

    @Test
    public void networkStatsWidgetShowsLabelledRows() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Robolectric places the widget and inflates its layout, so its rows can be read as real
        // views.
        int id = shadowOf(manager).createWidget(NetworkStatsWidget.class, R.layout.appwidget_network_stats);
        ViewGroup rows = (ViewGroup) shadowOf(manager).getViewFor(id);
        assertEquals(2, rows.getChildCount());
        assertEquals("上传", ((TextView) rows.getChildAt(1).findViewById(R.id.stats_label)).getText().toString());
        // TemplateEditListener kind 4 acts as a row factory over one value and one label.
        RemoteViewsCreator.Factory factory = new TemplateEditListener(4, new WidgetData(new String[]{"1 MB"}), new String[]{"下载"});
        View row = factory.createRemoteViews(0, new WidgetOptions()).apply(RuntimeEnvironment.getApplication(), rows);
        assertEquals("1 MB", ((TextView) row.findViewById(R.id.stats_value)).getText().toString());
        // The one-entry arrays have only index 0, so index 1 throws.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> factory.createRemoteViews(1, new WidgetOptions()));
    }

    @Test
    public void companionHelpers() {
        HashMap<String, Object> colors = new HashMap<>();
        // putPair stores the value under the key, here c mapping to 2.
        ResponseFeatureHandler.putPair(1, colors, "c", 2, "c");
        assertEquals(2, colors.get("c"));
        FeatureRegistry.Builder builder = new FeatureRegistry.Builder();
        // With false the square feature comes first with square off, followed by the given
        // feature.
        ResponseFeatureHandler.buildWithSquareFeature(false, builder, CommTemplateTextAndDate1Feature.class, CommSquareFeature.class);
        List<BaseFeature> features = builder.build().createFeatures();
        assertFalse(((CommSquareFeature) features.get(0)).square);
        assertTrue(features.get(1) instanceof CommTemplateTextAndDate1Feature);
        builder = new FeatureRegistry.Builder();
        // Four classes in give four features in order, so index 3 is the second PickUserFeature.
        ResponseFeatureHandler.buildWithFeatures(builder, CommSquareFeature.class, PickUserFeature.class, CommSquareFeature.class, PickUserFeature.class);
        assertTrue(builder.build().createFeatures().get(3) instanceof PickUserFeature);
        // lerp(5, 2, 3, 1) must give 10, and adding 3 to the end of range 1..5 gives 8.
        assertEquals(10f, ResponseFeatureHandler.lerp(5, 2, 3, 1), 0);
        assertEquals(8, FeatureActionHandler.addToRangeEnd(new IntRange(1, 5), 3));
        // The byte -1 read as unsigned is 255, passed on to the function.
        assertEquals("255", FeatureActionHandler.invokeWithUByte(new byte[]{-1}, 0, b -> b.toString()));
        assertEquals("a=x.com", FeatureActionHandler.appendUrl(new StringBuilder("a="), "x.com"));
        assertThrows(UnsupportedOperationException.class, ResponseFeatureHandler::notImplemented);
    }

    private static ViewGroup rows(StyleEditorFragment design, int row) {
        // Cast to ViewGroup because these rows hold several children.
        return (ViewGroup) ListsTest.rowOf(design, row);
    }

    @Test
    public void launchAlertStoresTypeOrOnlyClosesAndLinkIsStored() {
        StyleEditorFragment design = ScreensTest.openDesign("快捷启动", null, "com.raccoon.comm.widget.global.feature.CommLaunchAppFeature");
        // The map persists between picks: options 5 and 4, tried first, leave launch_type unset,
        // option 3 stores 5, options 1 and 0 store themselves, and each pick closes the alert.
        for (int option : new int[]{5, 4, 3, 1, 0}) {
            rows(design, 0).getChildAt(0).performClick();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            ((ViewGroup) shadowOf(alert).getView()).getChildAt(option).performClick();
            assertFalse(alert.isShowing());
            assertEquals(option > 3 ? null : option == 3 ? 5 : option, design.style.values.get("launch_type"));
        }
        rows(design, 0).getChildAt(1).performClick();
        // Saving the link dialog with nothing typed stores an empty string and closes it.
        press(R.id.secondlyBtn);
        assertEquals("", design.style.values.get("launch_link"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void kaoGongBoxesStoreTheirTagRowsFlipAndAirTempSteps() {
        StyleEditorFragment design = ScreensTest.openDesign("考公提示", null, "com.raccoon.widget.interesting.feature.KaoGongTip10Feature",
                "com.raccoon.widget.interesting.feature.KaoGongTip2Feature", "com.raccoon.widget.interesting.feature.KaoGongTip3Feature",
                "com.raccoon.widget.interesting.feature.KaoGongTip4Feature", "com.raccoon.widget.interesting.feature.AirConditionTempFeature");
        // In each of the first four rows the check box in the second-to-last child is ticked, then
        // the last child is tapped.
        for (int i = 0; i < 4; i++) {
            ViewGroup rows = rows(design, i);
            rows.getChildAt(rows.getChildCount() - 2).findViewById(R.id.checkBox).performClick();
            rows.getChildAt(rows.getChildCount() - 1).performClick();
        }
        // Seven keys are true: both show flags of kgt10, kgt2 and kgt3, but only kgt4_show_0.
        assertEquals(Map.of("kgt10_show_0", true, "kgt10_show_1", true, "kgt2_show_0", true, "kgt2_show_1", true,
                "kgt3_show_0", true, "kgt3_show_1", true, "kgt4_show_0", true), design.style.values);

        design.style.values.clear();
        // Tapping child 1 of the air temperature row stores 27.
        rows(design, 4).getChildAt(1).performClick();
        assertEquals(27, design.style.values.get("air_temp"));
        rows(design, 4).getChildAt(0).performClick();
        ShadowAlertDialog temps = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("16℃", "30℃"), List.of(temps.getItems()[0], temps.getItems()[14]));
        // Picking index 14 stores 30 and the row text follows.
        temps.clickOnItem(14);
        assertEquals("空调温度：30", ((TextView) rows(design, 4).getChildAt(0)).getText().toString());
    }

    @Test
    public void datePickersStartAtStoredDayAndStoreItsMidnight() {
        StyleEditorFragment design = ScreensTest.openDesign("考公提示", null, "com.raccoon.widget.interesting.feature.KaoGongTip1Feature",
                "com.raccoon.widget.time.feature.LifeDateFeature");
        // The exam date row is picked twice and the life date once, each pick moving a year on
        // from where the picker opened, to 2 January.
        for (View row : List.of(rows(design, 0).getChildAt(2), ListsTest.rowOf(design, 1), rows(design, 0).getChildAt(2))) {
            row.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(picker.getDatePicker().getYear() + 1, 0, 2);
            press(android.R.id.button1);
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The exam date ends two years ahead, so the second pick opened at the stored date; both
        // values are local midnight of 2 January.
        assertEquals(new GregorianCalendar(year + 2, 0, 2).getTimeInMillis(), design.style.values.get("kgt1_exam_date"));
        assertEquals(new GregorianCalendar(year + 1, 0, 2).getTimeInMillis(), design.style.values.get("life_date"));
    }

    @Test
    public void textAndDateRowEditsFromDefaultAndKeepsEmptyOpen() {
        StyleEditorFragment design = ScreensTest.openDesign("文字模板", null, "com.raccoon.comm.widget.global.feature.CommTemplateTextAndDate1Feature");
        ListsTest.rowOf(design, 0).performClick();
        TextView input = ShadowDialog.getLatestDialog().findViewById(R.id.txtEt);
        // The field opens with the default text and the expected hint.
        assertEquals(List.of("倒数日", "请输入文字"), List.of(input.getText().toString(), input.getHint().toString()));
        // Emptying it and pressing done keeps the dialog open and stores nothing.
        assertTrue(stillOpen(design, 0, "", R.id.secondlyBtn));
        assertTrue(design.style.values.isEmpty());
        assertFalse(stillOpen(design, 0, "考研", R.id.secondlyBtn));
        ListsTest.rowOf(design, 0).performClick();
        // Reopening shows the saved text, and cancel then closes without changing the map.
        assertEquals("考研", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtEt)).getText().toString());
        press(R.id.firstBtn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Map.of("template_t_a_d_text_1", "考研"), design.style.values);
    }
}
