package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.widget.interesting.feature.KaoGongTip2Feature;
import com.raccoon.widget.random.feature.SetRandomNumFeature;
import com.raccoon.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

/** Switch-based click listener sharing tag usage. */
public final class ActionSwitchClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 to 4 takes the default word-pool branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionSwitchClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AbsCommLaunchFeature.onSecondOptionClick((AbsCommLaunchFeature)target, (AlertDialog)extra, view);
                return;
            case 1:
                CommAlertDialog.onFirstBtnClick(
                        (CommAlertDialog)target,
                        (CommAlertDialog.CommAlertDialogClickListener)extra,
                        view
                );
                return;
            case 2:
                KaoGongTip2Feature.onEditClick(
                        (KaoGongTip2Feature)target,
                        (FeatureSettings)extra,
                        view
                );
                return;
            case 3:
                SetRandomNumFeature.onEditMinClick(
                        (SetRandomNumFeature)target,
                        (FeatureSettings)extra,
                        view
                );
                return;
            case 4:
                TodoEditHost host = (TodoEditHost)target;
                AppwidgetTodoViewEditTodoBinding viewBinding = (AppwidgetTodoViewEditTodoBinding)extra;
                // Reads the field's text at click time, so the clipboard gets exactly what is
                // typed now; the toast only follows a completed copy.
                ClipboardUtils.copyText(host.getContext(), viewBinding.txtEt.getText().toString());
                host.toast(R.string.copied);
                return;
            default:
                WordPoolLayout wordPoolLayout = (WordPoolLayout)target;
                String word = (String)extra;
                WordPoolLayout.OnWordClickListener listener = wordPoolLayout.onWordClickListener;
                // The word pool may have no listener attached, in which case the click is dropped.
                if (null!=listener) {
                    listener.onWordClick(word);
                }
                return;
        }
    }
}
