package unnamed;

import android.view.View;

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
        new TodoSaveClickDispatcher(4, dialog, this).onClick(view);
    }
}
