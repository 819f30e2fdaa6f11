package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommTemplateColor3Feature;
import com.raccoon.comm.widget.sdk.AppWidgetCenter;
import com.raccoon.widget.random.feature.SetRandomNumFeature;
import com.raccoon.widget.todo.db.WidgetTodoDatabase;
import com.raccoon.widget.todo.db.entities.ToDoItem;

/** Multi-case click listener using an integer tag. */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AbsCommLaunchFeature.onFirstOptionClick((AbsCommLaunchFeature)target, (AlertDialog)extra, view);
                return;
            case 1: {
                TodoListAdapter host = (TodoListAdapter)target;
                ToDoItem item = (ToDoItem)extra;
                // The database delete runs on the calling thread and completes before the reload.
                // The reload then reads data that no longer contains the item, using the item's
                // calendar time and serial id.
                WidgetTodoDatabase.getInstance().todoDao().delete(item);
                host.reload(item.calendarTime, item.serialId);
                host.notifyDataSetChanged();
                // 通知桌面小部件列表有改变
                AppWidgetCenter.get().notifyWidget(host.widgetId);
                return;
            }
            case 2: {
                BaseFeature host = (CommTemplateColor3Feature)target;
                FeatureSettings featureSettings = (FeatureSettings)extra;
                // When "template_color_3" is not yet stored, the picker starts from the default
                // 0x00FFFFFF. The result is reported to a FeatureCallback with code 7.
                new ColorPickerDialog(host.getContext(),
                        (Integer) featureSettings.get(0x00FFFFFF, int.class, "template_color_3"),
                        new FeatureCallback(host,7)).show();
                return;
            }
            default:
                SetRandomNumFeature.onEditMaxClick((SetRandomNumFeature)target, (FeatureSettings)extra, view);
                return;
        }
    }
}
