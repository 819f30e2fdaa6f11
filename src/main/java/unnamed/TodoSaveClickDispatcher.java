package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.raccoon.comm.widget.global.base.fragment.CommDesignViewModel;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommChooseWorkTimeFeature;
import com.raccoon.comm.widget.sdk.AppWidgetCenter;
import com.raccoon.widget.check.in.activity.CheckInManagerActivity;
import com.raccoon.widget.check.in.activity.CheckInItemAdapter;
import com.raccoon.widget.check.in.data.db.entities.CheckInItem;
import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;
import com.raccoon.widget.interesting.feature.KaoGongTip1Feature;
import com.raccoon.widget.interesting.fragment.HotWordManageAdapter;
import com.raccoon.widget.time.databinding.AppwidgetTimeListActionDialogBinding;
import com.raccoon.widget.time.fragment.TimeListEditFragment;
import com.raccoon.widget.todo.ListTodoWidget;
import com.raccoon.widget.todo.bean.ToDoItemBean;

import java.util.ArrayList;

/** Routes a click to the handler chosen by {@code kind}. */
public final class TodoSaveClickDispatcher implements View.OnClickListener {
    /**
     * 0 to 7 have cases; every other value runs the save-and-close default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TodoSaveClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // All casts happen at click time, so the kind given to the constructor decides which
        // classes target and payload must be.
        switch (kind) {
            case 0: AbsCommLaunchFeature.onLaunchAlertConfirm((AbsCommLaunchFeature) target, (AlertDialog) payload, view); break;
            case 1: CheckInItemAdapter.onItemDelete((CheckInManagerActivity) target, (CheckInItem) payload, view); break;
            case 2: CommAlertDialog.onPrimaryClick((CommAlertDialog) target, (CommAlertDialog.CommAlertDialogClickListener) payload, view); break;
            case 3: CommChooseWorkTimeFeature.onWorkTimeConfirm((CommChooseWorkTimeFeature) target, (FeatureSettings) payload, view); break;
            case 4: {
                CommAlertDialog holder = (CommAlertDialog) target;
                DispatchClickListener listener = (DispatchClickListener) payload;
                TodoWidgetDesign design = (TodoWidgetDesign) listener.target;
                CommAlertDialog inputHolder = (CommAlertDialog) listener.payload;
                // Reads the whole input as one string, line breaks included.
                String text = inputHolder.binding.txtEt.getText().toString();
                ArrayList<ToDoItemBean> list = new ArrayList<>();
                // one todo item per non-empty line
                for (String line : text.split("\n")) {
                    // split drops trailing empty strings, and this check skips empty ones between
                    // lines. So "a", a blank line, "b" and a final newline give two items, "a" and
                    // "b"; a line of only spaces is not empty and is kept.
                    if (!TextUtils.isEmpty(line)) {
                        ToDoItemBean bean = new ToDoItemBean();
                        bean.setTitle(line);
                        // Each item gets its own id from IdGenerator and a creation time read per
                        // line, so items from one save can share the same millisecond.
                        bean.setId(IdGenerator.next());
                        bean.setCreateTime(System.currentTimeMillis());
                        list.add(bean);
                    }
                }
                // Both rejections only show a toast: nothing is stored and the dialog stays open
                // with its text, so the user can correct it.
                if (list.size() == 0) {
                    design.toast(R.string.please_input_context);
                } else if (list.size() > 30) {
                    design.toast(R.string.appwidget_todo_multiline_max_tips);
                } else {
                    // The items are inserted before notifyWidget so the refresh sees them, and the
                    // dialog is dismissed only on this successful path.
                    ListTodoWidget.TodoStoreTool.insert(design.getWidgetStore(), list);
                    design.toast(R.string.save_success);
                    design.notifyWidget();
                    inputHolder.dialog.dismiss();
                }
                break;
            }
            case 5: HotWordManageAdapter.ViewHolder.onEditClick((HotWordManageAdapter) target, (HotWordItem) payload, view); break;
            case 6: KaoGongTip1Feature.onBindingClick((KaoGongTip1Feature) target, (AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) payload, view); break;
            case 7: TimeListEditFragment.onActionDialogClick((TimeListEditFragment) target, (AppwidgetTimeListActionDialogBinding) payload, view); break;
            default: {
                WidgetDesignActivity activity = (WidgetDesignActivity) target;
                CommDesignViewModel.Data data = (CommDesignViewModel.Data) payload;
                // Saving runs before the result intent is built and before AppWidgetCenter is
                // asked to refresh the widget with the same serial id.
                activity.viewModel.saveOrFavorite();
                Intent intent = new Intent();
                intent.putExtra("_widget_serial_id", data.widgetSerialId);
                // The result is set before finishAndRemoveTask so the caller receives it with
                // the saved widget's serial id.
                activity.setResult(Activity.RESULT_OK, intent);
                AppWidgetCenter.get().notifyWidget(data.widgetSerialId);
                activity.finishAndRemoveTask();
                // The toast still runs after finishAndRemoveTask, because finishing only schedules
                // the close and does not end this method.
                activity.toast(R.string.save_success);
                break;
            }
        }
    }
}
