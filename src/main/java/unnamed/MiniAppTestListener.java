/*
 * Opens the picked mini app by its id from a dialog button, changing no stored style.
 */
package unnamed;

import android.view.View;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

/** "测试": opens the picked mini app in Alipay; the dialog stays. */
public class MiniAppTestListener implements CommAlertDialog.CommAlertDialogClickListener {

    private final GroupedListAdapter adapter;
    private final MiniAppCatalog.MiniApp app;

    public MiniAppTestListener(GroupedListAdapter adapter, MiniAppCatalog.MiniApp app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // The URI is the platformapi startapp path with the app id as its appId value, opened
        // through the adapter's context.
        AppUtils.openUri(adapter.getContext(), "alipays://platformapi/startapp?appId=" + app.appId, null);
    }
}
