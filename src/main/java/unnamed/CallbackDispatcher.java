/*
 * Routes callbacks from several listener interfaces to one handler object, choosing the handler by
 * the integer kind fixed at construction and casting target to the type that handler expects.
 * apply, onClick, applyColor and loadApps branch on kind. onActivityResult, onColorChanged and
 * onSentenceClick ignore kind and always cast target to one fixed type. A kind paired with a
 * target of the wrong type fails with a ClassCastException on the first call, not at construction.
 * The loadApps branches read the launcher apps through AppUtils and build app records. One branch
 * passes letter groups to the emitter; the other fills lists held by the sorting activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.raccoon.comm.widget.global.activity.MultipleAppActivity;
import com.raccoon.comm.widget.global.activity.SortMultipleAppActivity;
import com.raccoon.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.raccoon.comm.widget.global.dialog.ActivityHolder;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.CommTemplateColor1Feature;
import com.raccoon.comm.widget.global.feature.CommTemplateColor2Feature;
import com.raccoon.comm.widget.global.view.ColorListPickerView;
import com.raccoon.widget.sentence.activity.LyricsActivity;
import com.raccoon.widget.sentence.activity.LyricsViewModel;
import com.dalsatec.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import net.margaritov.preference.colorpicker.ColorPickerView;

/**
 * Each instance serves exactly one role, so target and kind must be chosen together by whoever
 * creates it.
 */
public final class CallbackDispatcher implements ActivityResultCallback, CommAlertDialog.CommAlertDialogClickListener, ResultMapper, ColorPickerView.OnColorChangedListener, ColorListPickerView.OnColorPickListener, ItemListener.OnItemClickListener, ListListener, ViewModelObserver {

    /**
     * Values with their own branch are 2 in apply, 1, 7 and 9 in onClick, 4 in applyColor and 10
     * in loadApps; any other value takes the default branch of that method.
     */
    public final int kind;
    /**
     * Runtime type must match what the branch for kind casts it to; it is never reassigned.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument must be a Long, since both branches unbox it and a null would throw. For
     * example, an interval of 60 and an argument of 5 returns 55.
     */
    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 2:
                Dialog dialog = (VerifyCodeDialog) this.target;
                // The string resource is used as a format pattern in the device's default locale,
                // with the tick value as its only argument.
                return String.format(Locale.getDefault(), dialog.getContext().getString(com.example.raccoon.dialogwidget.R.string.verify_code_countdown_1_format), (Long) o);
            default:
                // Remaining count: total minus the elapsed ticks
                return ((VerifyCodeDialog) this.target).sendInterval - (Long) o;
        }
    }

    /**
     * Passes the result on unchanged to the stored Kotlin function and discards what it returns;
     * kind plays no part here.
     */
    @Override
    public void onActivityResult(Object result) {
        ((Function1) this.target).invoke(result);
    }

    /**
     * Every branch returns right after handling, so only one handler runs per click.
     */
    @Override
    public void onClick(CommAlertDialog widgetDialog, View view) {
        switch (this.kind) {
            case 1:
                // Copies the store link so it can be opened in the system browser
                ClipboardUtils.copyText((BaseMainActivity) this.target, "https://appgallery.huawei.com/app/detail?id=com.example.sampleapp.dialogwidget&channelId=SHARE&source=appshare");
                ToastUtils.show("\u5df2\u590d\u5236\uff0c\u8bf7\u7528\u7cfb\u7edf\u6d4f\u89c8\u5668\u6253\u5f00");
                // Dismissed only after the copy and the toast, so the confirmation still shows
                // when the dialog closes.
                widgetDialog.dismiss();
                return;
            case 7:
                LyricsActivity.handleClick((CommAlertDialog) this.target, widgetDialog, view);
                return;
            case 9:
                MainFavoriteFragment.handleClick((MainFavoriteFragment) this.target, widgetDialog, view);
                return;
            default: {
                // Default branch: any kind other than 1, 7 or 9 expects an ActivityHolder.
                ActivityHolder holder = (ActivityHolder) this.target;
                widgetDialog.dismiss();
                // finishAndRemoveTask closes the holder's activity and also removes its task from
                // the recent-tasks list.
                holder.activity.finishAndRemoveTask();
                return;
            }
        }
    }

    /**
     * Kind 4 writes the color into style keys, while any other kind hands the color straight to
     * the second template feature.
     */
    @Override
    public void applyColor(int color) {
        switch (this.kind) {
            case 4: {
                CommTemplateColor1Feature feature = (CommTemplateColor1Feature) this.target;
                // A fully transparent color also stores alpha 0, any other color alpha 255
                if (Color.alpha(color) == 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    // Each call builds a new map, so notifyStyle receives only this one color
                    // entry and its alpha entry.
                    ResponseFeatureHandler.putPair(color, map, "template_color_1", 0, "template_color_alpha_1");
                    feature.notifyStyle(map);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    ResponseFeatureHandler.putPair(color, map, "template_color_1", 255, "template_color_alpha_1");
                    feature.notifyStyle(map);
                }
                return;
            }
            default:
                ((CommTemplateColor2Feature) this.target).setColor(color);
                return;
        }
    }

    /**
     * Runs on each color change in the picker, updating the preview and the code field together.
     */
    @Override
    public void onColorChanged(int color) {
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;
        // The log uses at least six hex digits, so a color with a nonzero alpha prints all eight,
        // e.g. 0xff336699 logs as ff336699.
        AppLog.log(String.format("%06x", color));
        CommDialogColorPickerBinding binding = colorPickerDialog.binding;
        // OR-ing in 0xff000000 makes the preview opaque, e.g. 0x00336699 is shown as 0xff336699.
        binding.colorShowView.setBackgroundColor(0xff000000 | color);
        binding.colorCodeEt.setText(ColorPickerDialog.formatColor(color));
    }

    @Override
    public void onSentenceClick(Object item, View view, int position) {
        // Casts the list item to a sentence item and passes it on with the view and position
        // unchanged.
        LyricsActivity.handleSentenceClick((LyricsActivity) this.target, view, (LyricsViewModel.SentenceItem) item, position);
    }

    /**
     * Kind 10 emits letter groups through onNext; any other kind fills the sorting activity's own
     * lists and signals only onComplete.
     */
    @Override
    public void loadApps(AppEmitter appEmitter) {
        switch (this.kind) {
            case 10:
                MultipleAppActivity multipleAppActivity = (MultipleAppActivity) this.target;
                ArrayList<ResolveInfo> launcherApps = AppUtils.getLauncherApps(multipleAppActivity);
                ArrayList appInfos = new ArrayList();
                for (ResolveInfo resolveInfo : launcherApps) {
                    try {
                        // An exception anywhere in this block skips just that app; the loop then
                        // continues with the next one.
                        String label = resolveInfo.activityInfo.applicationInfo.loadLabel(multipleAppActivity.getPackageManager()).toString();
                        MultipleAppActivity.AppInfo appInfo = new MultipleAppActivity.AppInfo();
                        appInfo.label = label.trim();
                        appInfo.packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                        StringBuilder sb = new StringBuilder();
                        // Each character of the label is converted on its own and the results are
                        // joined; the first character of that string becomes the index letter.
                        for (int i = 0; i<label.length(); i++) {
                            sb.append(PinyinUtils.convert(label.charAt(i)));
                        }
                        // An empty label gives an empty string here, so charAt(0) throws and that
                        // app is skipped by the catch.
                        char letter = sb.toString().charAt(0);
                        // Only uppercase A to Z are kept as index letters; anything else,
                        // including a lowercase letter or a digit, becomes '#'.
                        if (letter<'A' || letter>'Z') {
                            letter = '#';
                        }
                        appInfo.letter = letter;
                        appInfos.add(appInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The loop below opens a new group whenever the letter changes, so it yields one
                // group per letter only if this order keeps equal letters next to each other.
                Collections.sort(appInfos, new ComparatorDispatcher(1));
                // Groups the sorted apps by their index letter
                ArrayList groups = new ArrayList();
                ArrayList currentGroup = new ArrayList();
                // A space can never be an index letter, because letters are only A to Z or '#', so
                // the first app always opens a group.
                char currentLetter = ' ';
                Iterator iterator = appInfos.iterator();
                while (iterator.hasNext()) {
                    MultipleAppActivity.AppInfo item = (MultipleAppActivity.AppInfo) iterator.next();
                    char letter = item.letter;
                    // For example, letters A, A, B, # give three groups: A with two apps, then B
                    // and # with one each.
                    if (letter!=currentLetter) {
                        ArrayList group = new ArrayList();
                        group.add(item);
                        MultipleAppActivity.AppGroup appGroup = new MultipleAppActivity.AppGroup();
                        appGroup.letter = item.letter;
                        appGroup.apps = group;
                        groups.add(appGroup);
                        // currentGroup always points at the group being filled.
                        currentGroup = group;
                        currentLetter = letter;
                    } else {
                        currentGroup.add(item);
                    }
                }
                appEmitter.onNext(groups);
                return;
            default: {
                SortMultipleAppActivity sortActivity = (SortMultipleAppActivity) this.target;
                // The activity's lists are filled in place, so its contents come from these calls
                // and not from the emitter.
                ArrayList appItems = sortActivity.appItems;
                ArrayList<String> packageNames = sortActivity.packageNames;
                ArrayList<ResolveInfo> installedApps = AppUtils.getLauncherApps(sortActivity);
                for (ResolveInfo info : installedApps) {
                    try {
                        String packageName = info.activityInfo.applicationInfo.packageName;
                        // An empty selection means every app is listed
                        if (!packageNames.isEmpty() && !packageNames.contains(packageName)) {
                            continue;
                        }
                        // The label is loaded before the icon, so an app whose label fails to load
                        // is skipped entirely.
                        String label = info.activityInfo.applicationInfo.loadLabel(sortActivity.getPackageManager()).toString();
                        PackageManager packageManager = sortActivity.getPackageManager();
                        Drawable applicationIcon;
                        try {
                            // A failed icon lookup leaves the icon null, but the app is still listed.
                            applicationIcon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            applicationIcon = null;
                        }
                        SortMultipleAppActivity.AppItem appItem = new SortMultipleAppActivity.AppItem();
                        appItem.label = label;
                        appItem.icon = applicationIcon;
                        appItem.packageName = packageName;
                        appItems.add(appItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With no selection, packageNames is filled with every listed app in launcher
                // order, before the sort below.
                if (packageNames.isEmpty()) {
                    for (Object item : appItems) {
                        packageNames.add(((SortMultipleAppActivity.AppItem) item).packageName);
                    }
                }
                // Only appItems is sorted; packageNames keeps the order it had before this call.
                Collections.sort(appItems, new AppOrderComparator(sortActivity));
                appEmitter.onComplete();
                return;
            }
        }
    }
}
