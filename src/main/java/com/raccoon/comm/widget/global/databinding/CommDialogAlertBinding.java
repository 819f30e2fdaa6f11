/*
 * Inflates the alert dialog layout and keeps direct references to its title, message, input field,
 * custom container and two buttons, so callers never look these views up themselves.
 */
package com.raccoon.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/** Binding of comm_dialog_alert.xml. */
public final class CommDialogAlertBinding {

    private final View root;
    public final TextView titleTv;
    public final TextView msgTv;
    public final EditText txtEt;
    public final FrameLayout customLayout;
    public final Button firstBtn;
    public final Button secondlyBtn;

    /**
     * Private, so instances come only from inflate, which ensures root is the alert layout these
     * ids are looked up in.
     */
    private CommDialogAlertBinding(View root) {
        this.root = root;
        titleTv = root.findViewById(R.id.titleTv);
        msgTv = root.findViewById(R.id.msgTv);
        txtEt = root.findViewById(R.id.txtEt);
        customLayout = root.findViewById(R.id.customLayout);
        firstBtn = root.findViewById(R.id.firstBtn);
        secondlyBtn = root.findViewById(R.id.secondlyBtn);
    }

    public static CommDialogAlertBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is left unattached; the dialog attaches it when it sets
        // it as its content view.
        return new CommDialogAlertBinding(inflater.inflate(R.layout.comm_dialog_alert, null, false));
    }

    public View getRoot() {
        return root;
    }
}
