package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.sdk.AppWidgetCenter;
import com.raccoon.widget.todo.ListTodoWidget;

import java.util.Calendar;

/** 待办清单：今天的待办，可一次添加多条（每行一条） */
public class TodoWidgetDesign extends BaseFeature {

    private TodoListAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        RecyclerView todoRv = new RecyclerView(getContext());
        todoRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the widget serial id that getWidgetStore reads back, so createView
        // must run before getWidgetStore or notifyWidget.
        adapter = new TodoListAdapter(getSuperFragment().viewModel.data.widgetSerialId);
        adapter.reload(getWidgetStore().calendarTime, null);
        todoRv.setAdapter(adapter);
        Button batchAddBtn = new Button(getContext());
        batchAddBtn.setText(R.string.todo_batch_add);
        batchAddBtn.setOnClickListener(v -> {
            CommAlertDialog d = new CommAlertDialog(getContext(), true).showEditText(true);
            d.getEditText().setHint(R.string.todo_multiline_hint);
            d.setSecondlyBtn(R.string.save, new DispatchClickListener(1, this, d)).show();
        });
        row.addView(todoRv);
        row.addView(batchAddBtn);
        return row;
    }

    public void toast(int resId) {
        ToastUtils.show(resId);
    }

    /** This widget's list of today (00:00). */
    public ListTodoWidget.WidgetStore getWidgetStore() {
        // Clearing hour down to millisecond gives local midnight: 15:42:10.500 becomes
        // 00:00:00.000 of that day, so every call on one day gives the same key.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return new ListTodoWidget.WidgetStore(adapter.widgetId, today.getTimeInMillis());
    }

    public void notifyWidget() {
        adapter.reload(getWidgetStore().calendarTime, null);
        adapter.notifyDataSetChanged();
        AppWidgetCenter.get().notifyWidget(adapter.widgetId);
    }
}
