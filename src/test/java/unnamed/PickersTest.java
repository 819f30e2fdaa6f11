/*
 * Robolectric tests that drive pickers, dialogs and lists through real clicks. Each test opens an
 * activity or hosts a fragment, taps a view, fills and confirms the resulting dialog with confirm,
 * and then checks preferences, clipboard, started intents, toasts or the design style map. open
 * swaps the IO scheduler for a trampoline before creating an activity, and row lays out a
 * RecyclerView at a fixed size so its holders exist. Where a click posts work to the main looper,
 * the looper is idled before anything is read.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.raccoon.comm.widget.global.activity.AppListActivity;
import com.raccoon.comm.widget.global.activity.MusicAppActivity;
import com.raccoon.comm.widget.global.activity.TimeZoneList;
import com.raccoon.comm.widget.global.activity.TimeZoneListActivity;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.widget.check.in.fragment.CheckInDetailFragment;
import com.raccoon.widget.interesting.fragment.HotWordManageFragment;
import com.raccoon.widget.sentence.activity.LyricsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * With a trampoline as ioScheduler, work the activity schedules on it during setup runs on the
     * calling thread and is done before get returns. The swap must come before buildActivity for
     * that to hold.
     */
    static <T extends Activity> T open(Class<T> type) {
        RxSchedulers.ioScheduler = Schedulers.trampoline();
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Taps view, types text into the dialog that opens (when not null), presses button; tells whether it stays open. */
    static boolean confirm(View view, String text, int button) {
        view.performClick();
        // Takes the most recently shown dialog, so the tap must open one. If no dialog was ever
        // shown, getLatestDialog is null and this throws.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (text != null) {
            ((TextView) dialog.findViewById(R.id.txtEt)).setText(text);
        }
        // button is a view id inside that dialog, such as R.id.secondlyBtn or R.id.firstBtn.
        dialog.findViewById(button).performClick();
        // Idling runs posted dismissals and callbacks first; otherwise a dialog that closes
        // through the looper would still report showing.
        shadowOf(getMainLooper()).idle();
        // true means the dialog stayed open, which the tests read as rejected input.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    static String clip(Activity a) {
        // Reads item 0 of the primary clip as text; this throws if nothing was copied.
        return ((ClipboardManager) a.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // A detached RecyclerView has no size and binds no holders, so it is measured and laid out
        // at 1000 by 2000 pixels. A position outside that area still has no holder and gives null
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View host(Fragment fragment) {
        // commitNow adds the fragment synchronously into a new activity's content, so requireView
        // works at once. Each call opens a separate activity.
        open(FragmentActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void nicknameMustMatchRuleBeforeServerSavesIt() {
        BaseAccountActivity account = open(BaseAccountActivity.class);
        // One character, eleven characters, and a name with punctuation must all keep the dialog
        // open.
        for (String bad : List.of("a", "abcdefghijk", "名字!")) {
            assertTrue(confirm(account.findViewById(R.id.nickname_tv), bad, R.id.secondlyBtn));
        }
        // Only the latest toast is checked, which is the limit tip.
        assertEquals(account.getString(R.string.user_nick_limit_tip), ShadowToast.getTextOfLatestToast());
        // The server was never called for the bad names, so its stored nickname is still null.
        assertEquals(null, ((AccountServerStub) AccountApi.service).nickname);
        // A name mixing Chinese, an underscore and a digit closes the dialog. It then shows in the
        // view, is stored in the "account" preferences and gets a success toast.
        assertFalse(confirm(account.findViewById(R.id.nickname_tv), "小明_1", R.id.secondlyBtn));
        assertEquals("小明_1", ((TextView) account.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("小明_1", account.getSharedPreferences("account", 0).getString("nickname", ""));
        assertEquals(account.getString(R.string.nickname_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileClearsCacheAndOpensStoreAndListsClear() throws Exception {
        BaseMainActivity main = open(BaseMainActivity.class);
        main.findViewById(R.id.tabProfile).performClick();
        // Puts a file in the cache directory so clearing has something to remove; afterwards the
        // directory must be empty.
        new File(main.getCacheDir(), "x").createNewFile();
        assertFalse(confirm(main.findViewById(R.id.clear_cache), null, R.id.secondlyBtn));
        assertEquals(0, main.getCacheDir().list().length);
        assertFalse(confirm(main.findViewById(R.id.rate_app), null, R.id.secondlyBtn));
        // Rating starts an activity whose data is the market URI built from the package name.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        main.getSharedPreferences("hot_word", 0).edit().putString("words", "上岸").commit();
        // The hot-word fragment runs in its own activity but shares the app's "hot_word"
        // preferences, so its clear removes the key written just above.
        assertFalse(confirm(host(new HotWordManageFragment()).findViewById(R.id.clear_btn), null, R.id.secondlyBtn));
        assertFalse(main.getSharedPreferences("hot_word", 0).contains("words"));

        // History is one newline-separated string. Child 1 of historyPool is the second entry, and
        // tapping it fills the search box with that text.
        main.getSharedPreferences("search", 0).edit().putString("history", "天气\n时钟").commit();
        SearchActivity search = open(SearchActivity.class);
        search.historyPool.getChildAt(1).performClick();
        assertEquals("时钟", ((TextView) search.findViewById(R.id.search_et)).getText().toString());
        // Confirming the clear empties the chip pool.
        assertFalse(confirm(search.findViewById(R.id.clear_history_btn), null, R.id.secondlyBtn));
        assertEquals(0, search.historyPool.getChildCount());
    }

    @Test
    public void swatchesReachDarkSettingAndTestScreens() {
        DarkSettingActivity dark = open(DarkSettingActivity.class);
        // Row 2 of the dark-setting list stores its colour as the dark_color int, while row 1 of
        // the test screen shows its colour as text.
        row(dark.findViewById(R.id.color_list), 2).performClick();
        assertEquals(0xFFF44336, dark.getSharedPreferences("dark_setting", 0).getInt("dark_color", 0));
        TestActivity test = open(TestActivity.class);
        row(test.findViewById(R.id.color_list), 1).performClick();
        assertEquals("#FF000000", ((TextView) test.findViewById(R.id.color_tv)).getText().toString());
    }

    @Test
    public void featureRowsStoreValuesAndResetClearsThem() throws Exception {
        // The first design screen only provides a context for the files directory, so that a.png
        // exists before the second screen builds the head-picture row.
        StyleEditorFragment design = ScreensTest.openDesign("w", null);
        File picture = new File(design.requireContext().getFilesDir(), "head_picture/a.png");
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        design = ScreensTest.openDesign("w", null, "com.raccoon.widget.love.feature.PickUserFeature",
                "com.raccoon.widget.interesting.feature.KaoGongTip2Feature", "com.raccoon.widget.random.feature.SetRandomNumFeature",
                "com.raccoon.comm.widget.global.feature.CommHeadPictureFeature");
        // The test relies on the rows following the order of the class names: user pick, tip text,
        // random number, then a picture list at child 3.
        ViewGroup rows = design.rootView.findViewById(R.id.featureList);
        confirm(rows.findViewById(R.id.pickBtn), "阿花", R.id.secondlyBtn);
        // The tip row is reached through its first child rather than an id.
        confirm(((ViewGroup) rows.getChildAt(1)).getChildAt(0), "必过", R.id.secondlyBtn);
        // Only the minimum's result is asserted: "5" is accepted and that dialog closes.
        assertFalse(confirm(rows.findViewById(R.id.minBtn), "5", R.id.secondlyBtn));
        row((RecyclerView) rows.getChildAt(3), 0).performClick();
        assertEquals(5, (int) design.style.get(1, int.class, "random_min"));
        // The expected text fixes the key order, which matches the order the rows were used, with
        // head_picture holding the file's path.
        assertEquals("{love_user_name=阿花, kao_gong_tip2_text=必过, random_min=5, head_picture=" + picture + "}", design.style.values.toString());

        CommAlertDialog dialog = new CommAlertDialog(design.requireContext(), false).show();
        Activity activity = design.requireActivity();
        // Code 15 on the activity holding the design screen empties style.values and dismisses the
        // given dialog.
        new ActionDispatcher(activity, 15).onClick(dialog, null);
        assertTrue(design.style.values.isEmpty());
        assertFalse(dialog.dialog.isShowing());
        // After the design fragment is removed, the same action on the shown-again dialog still
        // dismisses it.
        design.getParentFragmentManager().beginTransaction().remove(design).commitNow();
        new ActionDispatcher(activity, 15).onClick(dialog.show(), null);
        assertFalse(dialog.dialog.isShowing());
    }

    /** A launcher and music app labelled label, in package "p." + its length. */
    static void install(String label) {
        // Only the package name and label are set. The package is "p." plus the label length, so
        // "1Password" gets "p.9" and "酷狗音乐" gets "p.4".
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "p." + label.length();
        info.activityInfo.applicationInfo.nonLocalizedLabel = label;
        for (String category : List.of(Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_APP_MUSIC)) {
            // Registering for both categories makes the same app appear in the app list and in the
            // music picker.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(category), info);
        }
    }

    @Test
    public void appPickerGroupsByInitialFiltersAndFailsOnEmptyLabel() {
        List.of("微信", "1Password", "Bilibili").forEach(PickersTest::install);
        AppListActivity list = open(AppListActivity.class);
        // Code 1 with the app list makes AsyncSource emit the grouped apps. Their initials are
        // joined into one string, and # comes after the letters.
        assertEquals("BWX#", ((List<AppListActivity.AppGroup>) AsyncSource.create(new ActionDispatcher(list, 1)).blockingFirst())
                .stream().map(g -> "" + g.initial).reduce("", String::concat));
        ((TextView) list.findViewById(R.id.search_et)).setText("P.9");
        // Idling lets the search run. "P.9" matches package "p.9" despite its case, and the
        // adapter then holds two items.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.appList.getAdapter().getItemCount());
        install("");
        // An app with an empty label makes loading fail; the failure is expected as a toast naming
        // StringIndexOutOfBounds.
        open(AppListActivity.class);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("StringIndexOutOfBounds"));
    }

    @Test
    public void timeZonesSkipPlainIdsAndMatchOffsetText() {
        // Code 14 with a query makes AsyncSource emit one TimeZoneList. "utc -3:30" matches the
        // label's offset text, as in "(UTC -3:30) ".
        List<TimeZoneList.Zone> zones = ((TimeZoneList) AsyncSource.create(new ActionDispatcher("utc -3:30", 14)).toList().blockingGet().get(0)).zones;
        assertTrue(zones.stream().anyMatch(z -> z.id.equals("America/St_Johns") && z.label.startsWith("(UTC -3:30) ")));
        // Every listed id contains a slash, so ids with no region part are skipped.
        assertTrue(zones.stream().allMatch(z -> z.id.contains("/")));
        // test() subscribes a TestObserver. The query "utc +8" must emit a non-empty list and
        // complete.
        AsyncSource.create(new ActionDispatcher("utc +8", 14)).test().assertValue(l -> ((TimeZoneList) l).zones.size() > 0).assertComplete();
        // The activity's own list shows more than 300 zones.
        assertTrue(((RecyclerView) open(TimeZoneListActivity.class).findViewById(R.id.zone_list)).getAdapter().getItemCount() > 300);
    }

    @Test
    public void launchOptionPicksMiniAppToTestOrKeep() {
        StyleEditorFragment design = ScreensTest.openDesign("w", null, "com.raccoon.comm.widget.global.feature.CommLaunchAppFeature");
        ((ViewGroup) ListsTest.rowOf(design, 0)).getChildAt(0).performClick();
        ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(2).performClick();
        // Opening the launch row and choosing the alert's third option shows the picker as a
        // dialog fragment tagged "mini_app". Idling lets that fragment commit.
        shadowOf(getMainLooper()).idle();
        GroupedListAdapter picker = (GroupedListAdapter) design.getChildFragmentManager().findFragmentByTag("mini_app");
        // Tapping row 1 opens a confirm dialog. firstBtn tries the mini app with an alipays URI
        // carrying its id, and the dialog stays open.
        assertTrue(confirm(row(picker.requireView().findViewById(R.id.recycler_view), 1), null, R.id.firstBtn));
        assertEquals("alipays://platformapi/startapp?appId=1", shadowOf(design.requireActivity()).getNextStartedActivity().getDataString());
        // secondlyBtn keeps the choice: name, id and launch_type 2 go into the style, and both
        // dialogs close.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondlyBtn).performClick();
        assertEquals(Map.of("launch_alipay_app_name", "小程序一", "launch_type", 2, "launch_alipay_app_id", "1"), design.style.values);
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || picker.getDialog().isShowing());
    }

    @Test
    public void musicAppConfirmReturnsPickedAppAndBackReturnsNone() {
        install("酷狗音乐");
        MusicAppActivity music = open(MusicAppActivity.class);
        // The first app row is tapped and confirmed. The dialog names the app in bold, and the
        // activity finishes with RESULT_OK and the package and label as extras.
        assertFalse(confirm(((ViewGroup) ((ViewGroup) music.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0), null, R.id.secondlyBtn));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.msgTv);
        assertEquals("确定选择「酷狗音乐」吗？", message.getText().toString());
        assertEquals(android.graphics.Typeface.BOLD, message.getTypeface().getStyle());
        Intent result = shadowOf(music).getResultIntent();
        assertEquals(List.of("p.4", "酷狗音乐"), List.of(result.getStringExtra("package_name"), result.getStringExtra("app_name")));
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        assertTrue(music.isFinishing());
        music = open(MusicAppActivity.class);
        // Backing out without a pick ends with RESULT_CANCELED.
        music.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(music).getResultCode());
    }

    @Test
    public void exportAndLyricAreCopied() {
        CheckInDetailFragment.SettingsFragment settings = new CheckInDetailFragment.SettingsFragment();
        Bundle args = new Bundle();
        args.putString("name", "跑步");
        args.putLongArray("days", new long[]{1, 2});
        settings.setArguments(args);
        // Export copies the arguments as JSON: name first, then the days array.
        host(settings).findViewById(R.id.export_btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("{\"name\":\"跑步\",\"days\":[1,2]}", clip(settings.requireActivity()));

        LyricsActivity lyrics = open(LyricsActivity.class);
        // A long press on the second lyric copies its line to the clipboard.
        row(lyrics.findViewById(R.id.sentence_list), 1).performLongClick();
        assertEquals("也穿过人山人海", clip(lyrics));
    }
}
