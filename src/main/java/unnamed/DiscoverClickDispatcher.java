/*
 * Turns one View click into a call on one of many handlers. The constructor fixes a kind number
 * and two untyped objects, and onClick switches on that number, casts both objects to the types
 * its branch expects and passes them on with the clicked view. Kinds 0 to 8 call static methods on
 * other classes. The default branch builds a confirm dialog for picking a music app and hands the
 * choice to DispatchClickListener. The three fields are final and public, so a listener's routing
 * cannot change after it is created.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter;
import com.raccoon.comm.widget.global.activity.MusicAppActivity;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.widget.check.in.activity.CheckInManagerActivity;
import com.raccoon.widget.check.in.activity.CheckInItemAdapter;
import com.raccoon.widget.check.in.data.db.entities.CheckInItem;
import com.raccoon.widget.chronometer.feature.IconColorFeature;
import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;
import com.raccoon.widget.interesting.feature.AirConditionTempFeature;
import com.raccoon.widget.interesting.feature.KaoGongTip10Feature;
import com.raccoon.widget.interesting.feature.KaoGongTip2Feature;
import com.raccoon.widget.interesting.feature.KaoGongTip3Feature;

/** Routes a click to the handler chosen by {@code kind}. */
public final class DiscoverClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 8 have their own case, and every other int, including
     * negative ones, falls to the default branch.
     */
    public final int kind;
    /**
     * target and payload are stored untyped, and their real classes must match what the chosen
     * kind casts them to; for example, kind 4 needs a DiscoverFragmentAdapter and a
     * WidgetPreviewBean, otherwise the click throws ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public DiscoverClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The argument order varies by case: kinds 1, 6 and 7 pass the settings or CheckBox first
        // and the feature second, while the rest pass the feature, adapter or dialog first.
        switch (kind) {
            case 0: AbsCommLaunchFeature.onLaunchAlertOk((AbsCommLaunchFeature) target, (AlertDialog) payload, view); break;
            case 1: AirConditionTempFeature.onTempSelect((FeatureSettings) target, (AirConditionTempFeature) payload, view); break;
            case 2: CheckInItemAdapter.onItemUndo((CheckInManagerActivity) target, (CheckInItem) payload, view); break;
            case 3: CommAlertDialog.onNeutralClick((CommAlertDialog) target, (CommAlertDialog.CommAlertDialogClickListener) payload, view); break;
            case 4: DiscoverFragmentAdapter.onPreviewClick((DiscoverFragmentAdapter) target, (DiscoverMoreWidgetAdapter.WidgetPreviewBean) payload, view); break;
            case 5: IconColorFeature.onColorClick((IconColorFeature) target, (FeatureSettings) payload, view); break;
            case 6: KaoGongTip10Feature.onCheckBoxClick((CheckBox) target, (KaoGongTip10Feature) payload, view); break;
            case 7: KaoGongTip2Feature.onCheckBoxClick((CheckBox) target, (KaoGongTip2Feature) payload, view); break;
            case 8: KaoGongTip3Feature.onBindingClick((KaoGongTip3Feature) target, (AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) payload, view); break;
            // Any kind outside 0 to 8 lands here, so target must be a
            // MusicAppActivity.AppClickHandler and payload an AppInfo; this branch ignores the
            // clicked view.
            default: {
                MusicAppActivity.AppClickHandler handler = (MusicAppActivity.AppClickHandler) target;
                MusicAppActivity.AppInfo appInfo = (MusicAppActivity.AppInfo) payload;
                // The handler's activity is the Context for building the dialog and resolving the
                // format string, and the done button also receives it.
                Context context = handler.activity;
                CommAlertDialog dialog = new CommAlertDialog(context, false).setTitle(appInfo.appName);
                // The format is filled with the app name, which also serves as the dialog title,
                // so both name the same app.
                String format = context.getString(R.string.sure_pick_app_format);
                // The message is bold. done passes context and appInfo to
                // DispatchClickListener kind 3; back or an outside touch closes the dialog without
                // picking.
                dialog.setMessage(String.format(format, appInfo.appName)).setCancelable(true).setCanceledOnTouchOutside(true)
                        .setSecondlyBtn(R.string.done, new DispatchClickListener(3, context, appInfo)).show().getMsgTextView()
                        .setTypeface(null, Typeface.BOLD);
                break;
            }
        }
    }
}
