/*
 * Sends a View click to a handler chosen by an integer kind; for each case, target and payload are
 * cast to the receiver and data that handler needs. Twelve kinds are routed. Ten go straight to
 * static methods on features, adapters and dialogs. Kind 1 builds a confirm dialog for picking an
 * app from AppListActivity, and kind 5 opens a color picker preloaded from the feature's settings.
 * The only state is the three constructor values, which are read each time a click arrives.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter;
import com.raccoon.comm.widget.global.activity.AppListActivity;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommChooseWorkTimeFeature;
import com.raccoon.comm.widget.global.feature.CommTemplateColor2Feature;
import com.raccoon.comm.widget.sdk.WidgetInfo;
import com.raccoon.widget.check.in.fragment.CheckInDetailAdapter;
import com.raccoon.widget.interesting.feature.KaoGongTip1Feature;
import com.raccoon.widget.interesting.feature.ZiTie4NumFeature;
import com.raccoon.widget.interesting.fragment.HotWordManageAdapter;
import com.raccoon.widget.system.panel.feat.DynamicIslandEmojiFeature;
import com.raccoon.widget.time.feature.TargetDateFeature;

/** Routes a click to the handler chosen by {@code kind}. */
public final class FeatureClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 10 have cases; any other value, such as 11 or -1, runs the ZiTie4NumFeature
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public FeatureClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts on entry, so a target or payload of the wrong class only shows up as a
        // ClassCastException when the view is clicked.
        switch (kind) {
            case 0: AbsCommLaunchFeature.onLaunchAlertClick((AbsCommLaunchFeature) target, (AlertDialog) payload, view); break;
            case 1: {
                // Only the handler's activity field is used, and this branch ignores the clicked
                // view; it mirrors the music-app dialog built in DiscoverClickDispatcher.
                AppListActivity.AppClickHandler handler = (AppListActivity.AppClickHandler) target;
                AppListActivity.AppInfo appInfo = (AppListActivity.AppInfo) payload;
                Context context = handler.activity;
                CommAlertDialog dialog = new CommAlertDialog(context, false).setTitle(appInfo.appName);
                String format = context.getString(R.string.sure_pick_app_format);
                // Bold is set on the message view returned after show();
                // done hands the same context and appInfo to DispatchClickListener kind 0.
                dialog.setMessage(String.format(format, appInfo.appName)).setCancelable(true).setCanceledOnTouchOutside(true)
                        .setSecondlyBtn(R.string.done, new DispatchClickListener(0, context, appInfo)).show().getMsgTextView()
                        .setTypeface(null, Typeface.BOLD);
                break;
            }
            case 2: CheckInDetailAdapter.onItemClick((CheckInDetailAdapter) target, (CheckInRowHolder) payload, view); break;
            case 3: CommAlertDialog.onSecondaryClick((CommAlertDialog) target, (CommAlertDialog.CommAlertDialogClickListener) payload, view); break;
            case 4: CommChooseWorkTimeFeature.onWorkTimeClick((CommChooseWorkTimeFeature) target, (FeatureSettings) payload, view); break;
            case 5: {
                // The cast rejects any target other than CommTemplateColor2Feature. The feature is
                // then held as BaseFeature, for getContext and for the callback.
                BaseFeature feature = (CommTemplateColor2Feature) target;
                FeatureSettings settings = (FeatureSettings) payload;
                Context context = feature.getContext();
                // The stored color is read under the key "template_color_2", with 16777215 as the
                // first argument and int.class as the type; the returned Object is cast to Integer
                // and unboxed into the int the picker takes.
                Class<Integer> type = int.class;
                int color = (Integer) settings.get(16777215, type, "template_color_2");
                // ColorChosenDispatcher kind 6 holds the same feature, so the color picked in the
                // dialog is routed back to the feature whose setting opened it.
                ColorChosenDispatcher callback = new ColorChosenDispatcher(feature, 6);
                new ColorPickerDialog(context, color, callback).show();
                break;
            }
            // Here target is the settings and payload the feature, which is the reverse of kinds 4
            // and 10; kind 9 likewise passes the CheckBox first.
            case 6: DynamicIslandEmojiFeature.onEmojiClick((FeatureSettings) target, (DynamicIslandEmojiFeature) payload, view); break;
            case 7: FavoriteFragmentAdapter.onFavoriteClick((FavoriteFragmentAdapter) target, (WidgetInfo) payload, view); break;
            case 8: HotWordManageAdapter.ViewHolder.onDeleteClick((HotWordManageAdapter) target, (HotWordItem) payload, view); break;
            case 9: KaoGongTip1Feature.onCheckBoxClick((CheckBox) target, (KaoGongTip1Feature) payload, view); break;
            case 10: TargetDateFeature.onDateClick((TargetDateFeature) target, (FeatureSettings) payload, view); break;
            // ZiTie4NumFeature receives a TextView as payload, separate from the clicked view
            // passed as the third argument.
            default: ZiTie4NumFeature.onNumberClick((ZiTie4NumFeature) target, (TextView) payload, view); break;
        }
    }
}
