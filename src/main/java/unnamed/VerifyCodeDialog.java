/*
 * Plain dialog with a settable resend interval, 60 seconds unless changed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** 验证码框 */
public class VerifyCodeDialog extends Dialog {

    /** Seconds between two sends. */
    public int sendInterval = 60;

    public VerifyCodeDialog(Context context) {
        super(context);
    }
}
