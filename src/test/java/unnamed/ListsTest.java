package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PickersTest.confirm;
import static unnamed.PickersTest.open;
import static unnamed.PickersTest.row;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.raccoon.comm.widget.global.activity.MultipleAppActivity;
import com.raccoon.comm.widget.global.activity.SortMultipleAppActivity;
import com.raccoon.widget.check.in.activity.CheckInManagerActivity;
import com.raccoon.widget.check.in.data.db.CheckInDatabase;
import com.raccoon.widget.check.in.data.db.entities.CheckInItem;
import com.raccoon.widget.sentence.activity.LyricsActivity;
import com.raccoon.widget.time.fragment.TimeListAddFragment;
import com.raccoon.widget.time.fragment.TimeListEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * The IO scheduler is switched to trampoline before the screen opens, so background loads
     * finish on the calling thread before any assertion runs.
     */
    static StyleEditorFragment design(String... features) {
        RxSchedulers.ioScheduler = Schedulers.trampoline();
        return ScreensTest.openDesign("w", null, features);
    }

    /**
     * Returns the i-th child of the feature list, which only covers rows that are currently
     * attached as children.
     */
    static View rowOf(StyleEditorFragment design, int i) {
        return ((ViewGroup) design.rootView.findViewById(R.id.featureList)).getChildAt(i);
    }

    @Test
    public void mainScreenSharesExitsAndClearsFavourites() {
        BaseMainActivity main = open(BaseMainActivity.class);
        // Confirming share through the second button leaves the dialog closed and puts the share
        // link on the clipboard.
        assertFalse(confirm(main.findViewById(R.id.shareBtn), null, R.id.secondlyBtn));
        assertTrue(PickersTest.clip(main).startsWith("https://appgallery.huawei.com/app/detail?id="));
        // commit() writes synchronously, so the favourites tab already sees one stored id when it
        // opens.
        main.getSharedPreferences("favorites", 0).edit().putString("ids", "[\"a\"]").commit();
        main.findViewById(R.id.tabFavorite).performClick();
        assertFalse(confirm(main.findViewById(R.id.clearTv), null, R.id.secondlyBtn));
        // Clearing removes the "ids" key entirely instead of storing an empty list.
        assertFalse(main.getSharedPreferences("favorites", 0).contains("ids"));
        // Back first raises a confirm dialog, and only its second button finishes the activity.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondlyBtn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void lyricSentenceDialogCancelsOrCopies() {
        LyricsActivity lyrics = open(LyricsActivity.class);
        // The first button on row 0's dialog cancels, and the second button on row 2's dialog
        // copies that sentence, as the clipboard check shows.
        assertFalse(confirm(row(lyrics.findViewById(R.id.sentence_list), 0), null, R.id.firstBtn));
        assertFalse(confirm(row(lyrics.findViewById(R.id.sentence_list), 2), null, R.id.secondlyBtn));
        assertEquals("后来的我们什么都有了", PickersTest.clip(lyrics));
    }

    @Test
    public void colourPickersStoreColourAndAlpha() {
        // Two colour rows are used here: the first holds a palette list and the second opens the
        // full picker.
        StyleEditorFragment design = design("com.raccoon.comm.widget.global.feature.CommTemplateColor2Feature",
                "com.raccoon.comm.widget.global.feature.CommTemplateColor3Feature");
        // Tapping the third palette swatch stores 0xFFF44336 under template_color_2, as the final
        // map shows.
        row((RecyclerView) rowOf(design, 0), 2).performClick();
        rowOf(design, 1).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // With no stored value, the picker starts at fully transparent white.
        assertEquals("#00FFFFFF", picker.binding.colorCodeEt.getText().toString());
        // The picker view gets a 360-by-100 layout so the touch position maps onto it; a touch at
        // x=120 gives opaque green, #FF00FF00.
        picker.binding.colorPickerView.layout(0, 0, 360, 100);
        picker.binding.colorPickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 0, 0));
        assertEquals("#FF00FF00", picker.binding.colorCodeEt.getText().toString());
        picker.binding.okBtn.performClick();
        // OK stores the picked colour as an int, and the style holds exactly these two keys.
        assertEquals(Map.of("template_color_2", 0xFFF44336, "template_color_3", 0xFF00FF00), design.style.values);

        design = design("com.raccoon.comm.widget.global.feature.CommTemplateColor0Feature",
                "com.raccoon.comm.widget.global.feature.CommTemplateColor1Feature", "com.raccoon.widget.chronometer.feature.IconColorFeature");
        // The stored colour for row 1 has alpha 0, so the check below can show how the picker
        // previews it.
        design.style.put("template_color_1", 0x00112233);
        // On pass 0 each picker is confirmed untouched; on pass 1 each is touched to green first,
        // so both paths write all three rows.
        for (int touch = 0; touch < 2; touch++) {
            for (int i = 0; i < 3; i++) {
                rowOf(design, i).performClick();
                picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
                if (touch == 0 && i == 1) {
                    // The preview forces full alpha: the stored 0x00112233 appears as 0xFF112233.
                    assertEquals(0xFF112233, ((android.graphics.drawable.ColorDrawable) picker.binding.colorShowView.getBackground()).getColor());
                }
                picker.binding.colorPickerView.layout(0, 0, 360, 100);
                if (touch == 1) {
                    picker.binding.colorPickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 0, 0));
                }
                picker.binding.okBtn.performClick();
                if (touch == 1) {
                    // After confirming, each row's background shows the picked colour.
                    assertEquals(0xFF00FF00, ((android.graphics.drawable.ColorDrawable) rowOf(design, i).getBackground()).getColor());
                }
            }
            // An untouched confirm stores transparent white with alpha 0 but leaves the preset
            // template_color_1 alone; a touched confirm stores opaque green with alpha 255 for all
            // three rows, hence alpha = touch * 255.
            int c = touch == 0 ? 0x00FFFFFF : 0xFF00FF00;
            int alpha = touch * 255;
            assertEquals(Map.of("template_color_0", c, "template_color_alpha_0", alpha, "template_color_1", touch == 0 ? 0x00112233 : c,
                    "template_color_alpha_1", alpha, "icon_color", c), design.style.values);
        }
    }

    @Test
    public void countdownTextAndDesignResultReachTheirCallers() {
        VerifyCodeDialog verify = new VerifyCodeDialog(open(Activity.class));
        // With code 1 the dispatcher maps 15 to 45; with code 2 it builds the countdown text for
        // 15 seconds.
        assertEquals(45L, new CallbackDispatcher(verify, 1).apply(15L));
        assertEquals("15秒后重新获取", new CallbackDispatcher(verify, 2).apply(15L));
        StyleEditorFragment design = design();
        List<ActivityResult> got = new ArrayList<>();
        // startForResult registers the callback, and the shadow then delivers RESULT_OK with the
        // extra k=1 to that same request.
        design.startForResult(new Intent(design.requireContext(), Activity.class), got::add);
        Intent sent = shadowOf(design.requireActivity()).getNextStartedActivityForResult().intent;
        shadowOf(design.requireActivity()).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("k", 1));
        assertEquals(1, got.get(0).getData().getIntExtra("k", 0));
    }

    @Test
    public void multiAppPickerGroupsAndSortScreenKeepsChosenOrder() {
        // Installs four apps with these labels, one of them empty.
        List.of("微信", "Bilibili", "abc", "").forEach(PickersTest::install);
        MultipleAppActivity multi = open(MultipleAppActivity.class);
        // Code 10 emits exactly one list of letter groups without completing, ordered B, W, X,
        // with "#" last.
        assertEquals(List.of("B", "W", "X", "#"), ((List<MultipleAppActivity.AppGroup>) io.reactivex.rxjava3.core.Observable.create(
                e -> new CallbackDispatcher(multi, 10).loadApps(new AppEmitter(e))).test().assertValueCount(1).assertNotComplete().values().get(0))
                .stream().map(g -> "" + g.letter).toList());
        // Choosing the second row and pressing done returns that app's package alone in the "apps"
        // extra.
        row(multi.findViewById(R.id.appRv), 1).performClick();
        multi.findViewById(R.id.doneBtn).performClick();
        assertEquals(List.of("p.8"), shadowOf(multi).getResultIntent().getStringArrayListExtra("apps"));

        SortMultipleAppActivity all = open(SortMultipleAppActivity.class);
        // Without a chosen list, the sort screen holds all five package names.
        assertEquals(5, all.packageNames.size());
        // Code 11 emits nothing and completes on the sort screen.
        io.reactivex.rxjava3.core.Observable.create(e -> new CallbackDispatcher(all, 11).loadApps(new AppEmitter(e))).test().assertNoValues().assertComplete();
        Intent chosen = new Intent().putStringArrayListExtra("apps", new ArrayList<>(List.of("p.3", "p.2")));
        // Given a chosen list, done returns it in the given order, p.3 before p.2, without
        // re-sorting.
        SortMultipleAppActivity sort = Robolectric.buildActivity(SortMultipleAppActivity.class, chosen.setClass(multi, SortMultipleAppActivity.class)).setup().get();
        sort.findViewById(R.id.doneBtn).performClick();
        assertEquals(List.of("p.3", "p.2"), shadowOf(sort).getResultIntent().getStringArrayListExtra("apps"));
    }

    @Test
    public void featureRowsStoreWorkTimeMaxAndTip() {
        StyleEditorFragment design = design("com.raccoon.widget.random.feature.SetRandomNumFeature",
                "com.raccoon.comm.widget.global.feature.CommChooseWorkTimeFeature", "com.raccoon.widget.interesting.feature.KaoGongTip1Feature");
        // The typed maximum "9" is saved as a string, not an int.
        assertFalse(confirm(rowOf(design, 0).findViewById(R.id.maxBtn), "9", R.id.secondlyBtn));
        ((TextView) ((ViewGroup) rowOf(design, 1)).getChildAt(1)).setText("17:30");
        ((ViewGroup) rowOf(design, 1)).getChildAt(2).performClick();
        ((ViewGroup) rowOf(design, 2)).getChildAt(1).performClick();
        // The start time stays at its default "09:00", the edited end time is saved, and tapping
        // the tip row stores false.
        assertEquals(Map.of("random_max", "9", "work_start_time", "09:00", "work_end_time", "17:30", "kgt1_show_tip", false), design.style.values);
    }

    @Test
    public void todoBatchAddTakesOneToThirtyLinesRowsCopyAndDelete() {
        StyleEditorFragment design = design("unnamed.TodoWidgetDesign");
        View add = ((ViewGroup) rowOf(design, 0)).getChildAt(1);
        // Empty input is rejected with a toast and the dialog stays open.
        assertTrue(confirm(add, "", R.id.secondlyBtn));
        assertEquals(design.getString(R.string.please_input_context), ShadowToast.getTextOfLatestToast());
        // Thirty-one lines exceed the limit and are rejected, while exactly thirty lines are
        // accepted.
        assertTrue(confirm(add, "x\n".repeat(31), R.id.secondlyBtn));
        assertEquals(design.getString(R.string.appwidget_todo_multiline_max_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(confirm(add, "x\n".repeat(30), R.id.secondlyBtn));
        assertFalse(confirm(add, "a\n\nb\n", R.id.secondlyBtn));
        // An accepted batch shows the save-success toast.
        assertEquals(design.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertFalse(confirm(add, "   ", R.id.secondlyBtn));
        RecyclerView list = (RecyclerView) ((ViewGroup) rowOf(design, 0)).getChildAt(0);
        // After these additions the list shows 33 rows.
        assertEquals(33, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        // Tapping a row opens the edit dialog; copying its emptied text puts "" on the clipboard
        // and still shows the copied toast.
        TodoEditHost host = (TodoEditHost) ShadowDialog.getLatestDialog();
        host.binding.txtEt.setText("");
        host.binding.copyBtn.performClick();
        assertEquals("", PickersTest.clip(design.requireActivity()));
        assertEquals(design.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        // Both delete and done take the row out of this list, so the count drops from 33 to 32 and
        // then to 31.
        row(list, 0).findViewById(R.id.deleteIv).performClick();
        assertEquals(32, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.doneIv).performClick();
        assertEquals(31, list.getAdapter().getItemCount());
        // Editing the list sends widget notifications for this design's serial id.
        assertEquals(design.viewModel.data.widgetSerialId, ScreensTest.widgetNotifications().get(4).getStringExtra("_widget_serial_id"));
        // After a style reset the rebuilt list still shows 31 rows, so the removals persist
        // outside the style.
        design.resetStyle();
        assertEquals(31, ((RecyclerView) ((ViewGroup) rowOf(design, 0)).getChildAt(0)).getAdapter().getItemCount());
        assertEquals(design.viewModel.data.widgetSerialId, ScreensTest.widgetNotifications().get(3).getStringExtra("_widget_serial_id"));
    }

    @Test
    public void checkInHotWordAndTimeListEntriesEdit() {
        CheckInItem item = new CheckInItem();
        item.serialId = "w1";
        item.title = "跑步";
        // The manager screen loads items by serial id, so the item is stored under "w1" first.
        CheckInDatabase.getInstance().checkInDao().insert(item);
        CheckInManagerActivity manager = Robolectric.buildActivity(CheckInManagerActivity.class,
                new Intent().putExtra("serial_id", "w1")).setup().get();
        // The check-in list is the first child of the content view.
        RecyclerView checkIns = (RecyclerView) ((ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(0);
        row(checkIns, 0).findViewById(R.id.checkInBtn).performClick();
        // A check-in adds its count to the title after two spaces and records a non-zero last
        // check-in time.
        assertEquals("跑步  1", ((TextView) row(checkIns, 0).findViewById(R.id.titleTv)).getText().toString());
        assertTrue(CheckInDatabase.getInstance().checkInDao().list("w1").get(0).lastCheckInTime > 0);
        row(checkIns, 0).findViewById(R.id.undoBtn).performClick();
        item = CheckInDatabase.getInstance().checkInDao().list("w1").get(0);
        // Undo resets both the count and the last check-in time to 0.
        assertEquals(List.of(0L, 0L), List.of((long) item.checkInCount, item.lastCheckInTime));
        row(checkIns, 0).findViewById(R.id.deleteIv).performClick();
        assertTrue(CheckInDatabase.getInstance().checkInDao().list("w1").isEmpty());

        // Hot words are stored in one string, separated by newlines.
        manager.getSharedPreferences("hot_word", 0).edit().putString("words", "上岸\n考研").commit();
        View hot = PickersTest.host(new com.raccoon.widget.interesting.fragment.HotWordManageFragment());
        // Confirming the second row's dialog with new text replaces that word in place.
        assertFalse(confirm(row(hot.findViewById(R.id.hotWordRv), 1).findViewById(R.id.deleteIv), "考公", R.id.secondlyBtn));
        assertEquals("上岸\n考公", manager.getSharedPreferences("hot_word", 0).getString("words", ""));

        // The time list for "w1" is stored as a JSON array of title and time pairs.
        manager.getSharedPreferences("time_list", 0).edit().putString("w1", "[{\"title\":\"a\",\"time\":1},{\"title\":\"b\",\"time\":2}]").commit();
        TimeListEditFragment times = new TimeListEditFragment();
        Bundle args = new Bundle();
        args.putString("serial_id", "w1");
        times.setArguments(args);
        RecyclerView timeRv = (RecyclerView) PickersTest.host(times);
        // Confirming row 0 with the delete button removes entry "a", so row 0 then shows "b",
        // which is renamed to "c" and keeps its time 2.
        assertFalse(confirm(row(timeRv, 0), null, R.id.deleteBtn));
        row(timeRv, 0).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleEt)).setText("c");
        ShadowDialog.getLatestDialog().findViewById(R.id.saveBtn).performClick();
        assertEquals("[{\"title\":\"c\",\"time\":2}]", manager.getSharedPreferences("time_list", 0).getString("w1", ""));
        // The add screen reuses the same serial id arguments.
        TimeListAddFragment add = new TimeListAddFragment();
        add.setArguments(args);
        PickersTest.host(add).performClick();
        // The dialog for a new entry hides its delete button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).getVisibility());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleEt)).setText("d");
        ShadowDialog.getLatestDialog().findViewById(R.id.saveBtn).performClick();
        // The new entry is appended after the existing one; only a prefix is checked because its
        // time is set when it is saved.
        assertTrue(manager.getSharedPreferences("time_list", 0).getString("w1", "").startsWith("[{\"title\":\"c\",\"time\":2},{\"title\":\"d\",\"time\":"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void designSaveOrFavouriteReturnsSerialIdAndCloses() {
        // Each button gets a fresh design, so the result intent and notifications from one run
        // cannot leak into the next.
        for (int button : new int[]{R.id.favBtn, R.id.saveBtn}) {
            StyleEditorFragment design = design();
            Activity activity = design.requireActivity();
            activity.findViewById(button).performClick();
            Intent result = shadowOf(activity).getResultIntent();
            String id = design.viewModel.data.widgetSerialId;
            assertEquals(id, result.getStringExtra("_widget_serial_id"));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
            // Either button returns the serial id with RESULT_OK, finishes the activity and saves
            // the style under that id.
            assertTrue(activity.getSharedPreferences("widget_style", 0).contains(id));
            if (button == R.id.favBtn) {
                assertEquals("add_to_fav", result.getStringExtra("_type"));
                // Favouriting marks the result as add_to_fav, stores "w", the name passed to
                // openDesign, in the favourites array, and sends no widget notification.
                assertEquals("[\"w\"]", activity.getSharedPreferences("favorites", 0).getString("ids", ""));
                assertTrue(ScreensTest.widgetNotifications().isEmpty());
            } else {
                // Saving leaves the type unset, shows the save toast and notifies the widget with
                // the design's serial id.
                assertNull(result.getStringExtra("_type"));
                assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
                assertEquals(id, ScreensTest.widgetNotifications().get(0).getStringExtra("_widget_serial_id"));
            }
        }
    }
}
