/*
 * Turns a confirm tap on a mini app into three launch style values (type, app id, app name) and
 * hands them to the adapter's feature in one notifyStyle call.
 */
package unnamed;

import android.view.View;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import java.util.HashMap;
import java.util.Map;

/** Done: the picked mini app becomes the feature's launch target; both dialogs close. */
public class MiniAppDoneListener implements CommAlertDialog.CommAlertDialogClickListener {

    private final GroupedListAdapter adapter;
    private final MiniAppCatalog.MiniApp app;

    public MiniAppDoneListener(GroupedListAdapter adapter, MiniAppCatalog.MiniApp app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        Map<String, Object> values = new HashMap<>();
        values.put("launch_type", 2);
        values.put("launch_alipay_app_id", app.appId);
        values.put("launch_alipay_app_name", app.name);
        // The feature gets the values before either dialog is dismissed.
        adapter.feature.notifyStyle(values);
        dialog.dismiss();
        adapter.dismiss();
    }
}
