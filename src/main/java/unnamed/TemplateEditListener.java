/*
 * Serves as a dialog click listener, a remote-view factory and a weather loader, depending on the
 * interface it is called through. The two object fields mean different things for each role. For
 * dialog clicks, the text typed into the clicked dialog is saved as a template style value and the
 * stored input dialog is closed. For remote views they are widget data and a string array. For
 * weather they are two strings passed to the weather fetch.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommTemplateFloat0Feature;
import com.raccoon.comm.widget.global.feature.CommTemplateString1Feature;
import com.raccoon.comm.widget.global.feature.CommTemplateTextAndDate1Feature;
import com.raccoon.widget.system.panel.NetworkStatsWidget;
import com.raccoon.widget.weather.feature.SeniverseFeature;

import java.io.IOException;

/** Listener for template edit callbacks via tag. */
public final class TemplateEditListener implements CommAlertDialog.CommAlertDialogClickListener, RemoteViewsCreator.Factory, WeatherCallback {
    public final int kind;
    public final Object feature;
    /**
     * Despite its name, this field holds a CommAlertDialog only for dialog clicks. It holds a
     * String[] for createRemoteViews and a String for loadWeatherData.
     */
    public final Object dialog;

    public TemplateEditListener(int kind, Object feature, Object dialog) {
        this.kind = kind;
        this.feature = feature;
        this.dialog = dialog;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        switch (kind) {
            case 0:
                AbsCommLaunchFeature.onInputDialogConfirm((AbsCommLaunchFeature)feature, (CommAlertDialog)this.dialog, dialog, view);
                return;
            case 1: {
                BaseFeature featureHost = (CommTemplateFloat0Feature)feature;
                CommAlertDialog inputDialog = (CommAlertDialog)this.dialog;
                // The text comes from the dialog that was clicked, while the dismissal below goes
                // to the dialog stored in the field.
                String newText = dialog.getEditText().getText().toString();
                // Empty input leaves the dialog open and stores nothing, so the user must type
                // something or cancel.
                if (!TextUtils.isEmpty(newText)) {
                    inputDialog.dismiss();
                    featureHost.notifyStyle("float_0", newText);
                }
                return;
            }
            case 2: {
                BaseFeature featureHost = (CommTemplateString1Feature)feature;
                CommAlertDialog inputDialog = (CommAlertDialog)this.dialog;
                String newText = dialog.getEditText().getText().toString();
                if (!TextUtils.isEmpty(newText)) {
                    inputDialog.dismiss();
                    featureHost.notifyStyle("string_1", newText);
                }
                return;
            }
            default: {
                BaseFeature featureHost = (CommTemplateTextAndDate1Feature)feature;
                CommAlertDialog inputDialog = (CommAlertDialog)this.dialog;
                String newText = dialog.getEditText().getText().toString();
                if (!TextUtils.isEmpty(newText)) {
                    inputDialog.dismiss();
                    // Any kind other than 0, 1 or 2 lands here and saves under
                    // "template_t_a_d_text_1".
                    featureHost.notifyStyle("template_t_a_d_text_1", newText);
                }
                return;
            }
        }
    }

    @Override
    public RemoteViews createRemoteViews(int index, Object options) {
        // The index and options pass through unchanged; feature and dialog give the widget data
        // and the string array for the item view.
        return NetworkStatsWidget.createItemView((WidgetData)feature, (String[])dialog, index, (WidgetOptions)options);
    }

    @Override
    public void loadWeatherData(WidgetState widgetState) throws IOException {
        // An IOException from the fetch reaches the caller through this method's throws clause.
        SeniverseFeature.Companion.fetchWeather(
                (String)feature,
                (String)dialog,
                widgetState
        );
    }
}
