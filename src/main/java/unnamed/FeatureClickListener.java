/*
 * Dispatches a view click to one of nine actions picked by the construction-time kind, casting
 * target and extra to whatever that kind needs. Most kinds forward to a static handler together
 * with the view. Kind 3 opens a color picker seeded from the stored font color. The default kind
 * closes a popup and asks for confirmation before resetting a widget's configuration. Each
 * listener instance is fixed to one kind, so one class can serve many different buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommFontColorFeature;
import com.raccoon.comm.widget.sdk.WidgetEntry;
import com.raccoon.widget.clock.feature.ClockTextFormatFeature;
import com.raccoon.widget.interesting.feature.KaoGongTip3Feature;
import com.raccoon.widget.interesting.feature.KaoGongTip4Feature;
import com.raccoon.widget.interesting.feature.MuYuColorFeature;

/** Click listener that dispatches based on instance-specific tag. */
public final class FeatureClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select specific branches; every other value, such as 8, falls into the
     * reset-confirmation default.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public FeatureClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AbsCommLaunchFeature.onThirdOptionClick((AbsCommLaunchFeature)target, (AlertDialog)extra, view);
                return;
            case 1:
                ClockTextFormatFeature.onFormatClick(
                        (ClockTextFormatFeature)target,
                        (FeatureSettings)extra,
                        view
                );
                return;
            case 2:
                CommAlertDialog.onSecondlyBtnClick(
                        (CommAlertDialog)target,
                        (CommAlertDialog.CommAlertDialogClickListener)extra,
                        view
                );
                return;
            case 3: {
                // The target is cast to CommFontColorFeature but held as BaseFeature, which
                // supplies the context and is handed to the callback.
                BaseFeature host = (CommFontColorFeature)target;
                FeatureSettings settings = (FeatureSettings)extra;
                // The picker starts from the saved font color, with 0 passed as the second
                // argument to getFontColor. The chosen color goes back through a
                // FeatureActionCallback created with code 5 for this host.
                new ColorPickerDialog(host.getContext(),
                        CommFontColorFeature.getFontColor(settings, 0),
                        new FeatureActionCallback(host,5)).show();
                return;
            }
            case 4:
                FavoriteFragmentAdapter.onItemClick((FavoriteFragmentAdapter)target, (WidgetEntry)extra, view);
                return;
            case 5:
                KaoGongTip3Feature.onEditClick(
                        (KaoGongTip3Feature)target,
                        (FeatureSettings)extra,
                        view
                );
                return;
            case 6:
                KaoGongTip4Feature.onEditClick(
                        (KaoGongTip4Feature)target,
                        (FeatureSettings)extra,
                        view
                );
                return;
            case 7:
                MuYuColorFeature.onColorClick(
                        (MuYuColorFeature)target,
                        (FeatureSettings)extra,
                        view
                );
                return;
            default: {
                WidgetDesignActivity host = (WidgetDesignActivity)target;
                PopupWindow pw = (PopupWindow)extra;
                // The popup is dismissed first, so it does not stay on screen behind the
                // confirmation dialog.
                pw.dismiss();

                // Cancel gets a DialogActionHandler with code 10, and only the reset button
                // triggers the host's action through ActionDispatcher code 15. Passing false to
                // the dialog constructor is part of this dialog's setup.
                new CommAlertDialog(host, false)
                        .setTitleText(R.string.reset_widget_config)
                        .setMsgText(R.string.reset_widget_config_tip)
                        .setFirstBtnText(R.string.cancel)
                        .setFirstBtnOnClickEvent(new DialogActionHandler(10))
                        .setSecondlyBtnText(R.string.reset)
                        .setSecondlyBtnOnClickEvent(new ActionDispatcher(host, 15))
                        .show();
                return;
            }
        }
    }
}
