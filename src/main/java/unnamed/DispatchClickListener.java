package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raccoon.comm.widget.global.activity.MusicAppActivity;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

/** A dialog button whose work kind picks. */
public class DispatchClickListener implements CommAlertDialog.CommAlertDialogClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // For kind 3, target must be an Activity and payload a MusicAppActivity.AppInfo, or the
        // casts throw.
        if (kind == 3) {
            dialog.dismiss();
            Activity activity = (Activity) target;
            MusicAppActivity.AppInfo info = (MusicAppActivity.AppInfo) payload;
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("package_name", info.packageName).putExtra("app_name", info.appName));
            activity.finish();
        } else {
            new TodoSaveClickDispatcher(4, dialog, this).onClick(view);
        }
    }
}
