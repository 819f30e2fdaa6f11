/*
 * Routes callbacks from several unrelated interfaces to screen-specific handlers, using an integer
 * kind fixed at construction to decide which handler runs and which type the stored target is cast
 * to. Each kind-aware method reads kind and casts target to the type that branch expects, so a
 * dispatcher built with a mismatched pair fails with ClassCastException only when the callback
 * fires. A few methods ignore kind entirely and always assume one target type. The subscribe
 * method does real work itself: it builds either a filtered, initial-grouped list of launcher apps
 * or a filtered list of time zones and pushes the result to the emitter.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.activity.search.ClearSearchHistory;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.raccoon.comm.widget.global.activity.AppListActivity;
import com.raccoon.comm.widget.global.activity.TimeZoneList;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.CommHeadPictureFeature;
import com.raccoon.comm.widget.global.view.ColorListPickerView;
import com.raccoon.widget.check.in.fragment.CheckInDetailFragment;
import com.raccoon.widget.interesting.fragment.HotWordManageFragment;
import com.raccoon.widget.love.feature.PickUserFeature;
import com.raccoon.widget.sentence.activity.LyricsActivity;
import com.raccoon.widget.sentence.activity.LyricsViewModel;
import com.dalsatec.core.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Shared callback whose behaviour is selected by {@link #kind}.
 */
public final class ActionDispatcher implements AsyncSource.Producer, ViewModelObserver, CommAlertDialog.CommAlertDialogClickListener, ResultMapper, ListListener, ColorListPickerView.OnColorSelectedListener, DialogListener, ItemListener.Callback {
    /**
     * Selects the branch each callback takes; the same number means different things in different
     * methods, for example 7 only matters to onColorSelected while 5 only matters to onItemClick.
     */
    public final int kind;
    /**
     * Object the callback acts on; its runtime type must match what the chosen kind casts it to,
     * such as a WidgetDesignActivity for the default onClick branch or a String query for the
     * default subscribe branch.
     */
    public final Object target;

    /**
     * Note the argument order: target first, kind second.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object data) throws IOException {
        // Ignores kind and always treats target as the check-in settings fragment and data as
        // CheckInData, returning what the fragment's transform produces; an IOException from it
        // propagates to the caller.
        return CheckInDetailFragment.SettingsFragment.transformCheckInData((CheckInDetailFragment.SettingsFragment) this.target, (CheckInData) data);
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Stays null unless the fragment tagged design exists, so the default branch skips the
        // reset when no such fragment is attached.
        StyleEditorFragment styleEditorFragment = null;
        switch (kind) {
            case 2: {
                BaseAccountActivity baseAccountActivity = (BaseAccountActivity) target;
                String nickname = commAlertDialog.getEditText().getText().toString();
                // Accepted nicknames are 2 to 10 characters, each a letter, digit, underscore or
                // from the Unicode range in the pattern; a one-character or an 11-character name
                // fails and only shows the tip.
                if (!Pattern.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9_]{2,10}", nickname)) {
                    ToastUtils.show(com.example.raccoon.dialogwidget.R.string.user_nick_limit_tip);
                } else {
                    // The request runs on the I/O scheduler, its response is mapped by
                    // ResponseActionHandler(4), and the result reaches NicknameUpdateObserver on
                    // the main thread with the activity and new name; this method dismisses the
                    // dialog in neither branch.
                    AccountApi.service.updateNickname(nickname).subscribeOn(RxSchedulers.ioScheduler).map(new ResponseActionHandler(4)).observeOn(AndroidSchedulers.mainThread()).subscribe(new NicknameUpdateObserver(baseAccountActivity, nickname));
                }
                return;
            }
            case 3:
                BaseProfileFragment.onConfirmDialogClick((BaseProfileFragment) target, commAlertDialog, view);
                return;
            case 8:
                HotWordManageFragment.onConfirmDialogClick((HotWordManageFragment) target, commAlertDialog, view);
                return;
            case 10: {
                Context context = (Context) target;
                // Opens a store details URI built from this app's own package name, then closes
                // the dialog.
                AppUtils.openUri(context, "market://details?id=" + context.getPackageName(), null);
                commAlertDialog.dismiss();
                return;
            }
            case 11:
                PickUserFeature.onConfirmDialogClick((PickUserFeature) target, commAlertDialog, view);
                return;
            case 12:
                ClearSearchHistory.onConfirmDialogClick((SearchActivity) target, commAlertDialog, view);
                return;
            default: {
                // Any kind not listed above lands here; the cast to StyleEditorFragment assumes
                // the design tag only ever holds that type.
                FragmentActivity fragmentActivity = (WidgetDesignActivity) target;
                Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("design");
                if (fragment != null) {
                    styleEditorFragment = (StyleEditorFragment) fragment;
                }
                if (styleEditorFragment != null) {
                    styleEditorFragment.resetStyle();
                }
                commAlertDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public void onColorSelected(int color) {
        switch (this.kind) {
            case 7:
                // Kind 7 goes to the dark-setting screen; every other kind is treated as the test
                // screen.
                DarkSettingActivity.onColorPicked((DarkSettingActivity) this.target, color);
                return;
            default:
                TestActivity.onColorPicked((TestActivity) this.target, color);
                return;
        }
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        GroupedListAdapter groupedListAdapter = (GroupedListAdapter) this.target;
        // Resolves the clicked mini app by group index then child index, so both positions must be
        // in range for the adapter's current groups; kind is ignored here.
        MiniAppCatalog.MiniApp miniApp = groupedListAdapter.groups.get(groupPosition).items.get(childPosition).app;
        CommAlertDialog commAlertDialog = new CommAlertDialog(groupedListAdapter.getContext(), false);
        // The dialog offers a test action and a done action, each given the adapter and the chosen
        // app, and its message embeds the app name.
        commAlertDialog.setCancelable(true).setMessage("\u9009\u62e9\u300c" + miniApp.name + "\u300d?")
                .setFirstBtn("\u6d4b\u8bd5", new MiniAppTestListener(groupedListAdapter, miniApp))
                .setSecondlyBtn(com.example.raccoon.dialogwidget.R.string.done, new MiniAppDoneListener(groupedListAdapter, miniApp));
        commAlertDialog.show();
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        switch (this.kind) {
            case 5: {
                ColorListPickerView colorListPickerView = (ColorListPickerView) this.target;
                ColorItem colorItem = (ColorItem) item;
                ColorListPickerView.OnColorSelectedListener listener = colorListPickerView.onColorSelectedListener;
                if (listener != null) {
                    // Color.parseColor accepts forms such as #RRGGBB and throws
                    // IllegalArgumentException for an unrecognized string; the parsed value is
                    // forwarded only when the picker has a listener, otherwise the tap is dropped.
                    listener.onColorSelected(Color.parseColor(colorItem.color));
                }
                return;
            }
            default:
                ((CommHeadPictureFeature) this.target).selectPicture((File) item);
                return;
        }
    }

    @Override
    public void onItemLongClick(Object item, View view, int position) {
        // Ignores kind; every long press goes to the lyrics screen with the sentence item, its
        // view and position.
        LyricsActivity.onSentenceLongClick((LyricsActivity) this.target, view, (LyricsViewModel.SentenceItem) item, position);
    }

    @Override
    public void subscribe(AppEmitter emitter) {
        // Shared counter used as the loop index of whichever branch runs.
        int index = 0;
        switch (kind) {
            case 1: {
                AppListActivity appListActivity = (AppListActivity) target;
                // Lowercasing with Locale.ROOT keeps matching independent of the device language's
                // case rules.
                String keyword = appListActivity.keyword.toLowerCase(Locale.ROOT);
                ArrayList apps = AppUtils.getLauncherApps(appListActivity);
                ArrayList appItems = new ArrayList<>();
                int accentColor = UiUtils.resolveColorAttr(appListActivity, com.example.raccoon.dialogwidget.R.attr.colorAccent);
                int size = apps.size();
                int appIndex = 0;
                while (appIndex < size) {
                    Object element = apps.get(appIndex);
                    appIndex++;
                    ResolveInfo resolveInfo = (ResolveInfo) element;
                    String label = resolveInfo.activityInfo.applicationInfo.loadLabel(appListActivity.getPackageManager()).toString();
                    String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                    // An empty keyword keeps every app; otherwise an app is kept if its label or
                    // package name contains the keyword case-insensitively, so keyword cam keeps
                    // an app whose package contains camera even when its label does not match.
                    if (!TextUtils.isEmpty(keyword) && !label.toLowerCase(Locale.ROOT).contains(keyword)
                            && !packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
                        continue;
                    }
                    AppListActivity.AppItem appItem = new AppListActivity.AppItem();
                    // Both texts get the keyword highlighted in the theme accent color.
                    appItem.label = UiUtils.highlight(accentColor, label, keyword);
                    appItem.packageName = UiUtils.highlight(accentColor, packageName, keyword);
                    // The first character of the label's spelling becomes the index initial, and
                    // anything outside A to Z collapses to #, so every initial is a capital letter
                    // or #.
                    char initial = SpellingUtils.toSpelling(label).charAt(0);
                    if (initial < 'A' || initial > 'Z') {
                        initial = '#';
                    }
                    appItem.initial = initial;
                    appItems.add(appItem);
                }
                Collections.sort(appItems, new ComparatorDispatcher(0));
                ArrayList groups = new ArrayList<>();
                ArrayList groupItems = new ArrayList<>();
                int itemCount = appItems.size();
                // A space can never equal an initial, so the first item always opens the first
                // group.
                char currentInitial = ' ';
                // Items are sorted, so a new group starts whenever the initial changes
                while (index < itemCount) {
                    Object element = appItems.get(index);
                    index++;
                    AppListActivity.AppItem appItem = (AppListActivity.AppItem) element;
                    char initial = appItem.initial;
                    // Sorted initials A, A, B yield a group A with two items and a group B with
                    // one; equal initials that were not adjacent would produce a second group with
                    // the same initial.
                    if (initial != currentInitial) {
                        groupItems = new ArrayList<>();
                        groupItems.add(appItem);
                        AppListActivity.AppGroup appGroup = new AppListActivity.AppGroup();
                        appGroup.initial = appItem.initial;
                        appGroup.apps = groupItems;
                        groups.add(appGroup);
                        currentInitial = initial;
                        continue;
                    }
                    groupItems.add(appItem);
                }
                emitter.onNext(groups);
                return;
            }
            default: {
                // In this branch the target is the search text itself rather than a screen.
                String query = (String) target;
                TimeZoneList timeZoneList = new TimeZoneList();
                String[] availableIDs = TimeZone.getAvailableIDs();
                int length = availableIDs.length;
                for (; index < length; index++) {
                    String id = availableIDs[index];
                    // Only IDs containing a slash, such as region/city names, are listed; bare IDs
                    // like UTC are skipped.
                    if (id.matches(".*/.*")) {
                        TimeZone timeZone = TimeZone.getTimeZone(id);
                        String displayName = timeZone.getDisplayName();
                        // Offsets come from the raw offset in milliseconds, which excludes
                        // daylight saving: for -19800000, hours is 19800000/3600000 = 5, minutes
                        // is 330 % 60 = 30 and the sign is -, giving (UTC -5:30) followed by the
                        // display name.
                        int hours = Math.abs(timeZone.getRawOffset()) / 3600000;
                        int minutes = Math.abs(timeZone.getRawOffset() / 60000) % 60;
                        String sign = timeZone.getRawOffset() >= 0 ? "+" : "-";
                        String label = String.format(Locale.getDefault(), "(UTC %s%d:%02d) %s", sign,
                                hours, minutes, displayName);
                        // Matching is case-insensitive against the whole label, so a query can hit
                        // the offset text or the display name; an empty query keeps every listed
                        // zone.
                        if (label.toUpperCase().contains(query.toUpperCase())) {
                            TimeZoneList.Zone zone = new TimeZoneList.Zone(id, label);
                            timeZoneList.zones.add(zone);
                        }
                    }
                }
                // The finished list is emitted once and the stream then completed.
                emitter.onNext(timeZoneList);
                emitter.onComplete();
                return;
            }
        }
    }
}
