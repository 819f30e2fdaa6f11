package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.other.OpenSourceActivity;
import com.raccoon.comm.widget.global.base.fragment.CommDesignViewModel;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommTemplateColor1Feature;
import com.raccoon.comm.widget.global.feature.CommTemplateTextAndDate1Feature;
import com.raccoon.comm.widget.sdk.AppWidgetCenter;
import com.raccoon.widget.check.in.activity.CheckInManagerActivity;
import com.raccoon.widget.check.in.activity.CheckInItemAdapter;
import com.raccoon.widget.check.in.data.db.entities.CheckInItem;
import com.raccoon.widget.interesting.feature.AirConditionTempFeature;
import com.raccoon.widget.interesting.feature.KaoGongTip1Feature;
import com.raccoon.widget.interesting.feature.KaoGongTip3Feature;
import com.raccoon.widget.todo.db.WidgetTodoDatabase;
import com.raccoon.widget.todo.db.entities.ToDoItem;

/** Routes a click to the handler chosen by {@code kind}. */
public final class WidgetFavoriteClickDispatcher implements View.OnClickListener {
    /**
     * 0 to 9 select a case; any other value runs the add-to-favorites default.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public WidgetFavoriteClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case assumes target and payload match its casts; a mismatch throws
        // ClassCastException when the click arrives.
        switch (kind) {
            case 0: AbsCommLaunchFeature.onLaunchAlertCancel((AbsCommLaunchFeature) target, (AlertDialog) payload, view); break;
            case 1: AirConditionTempFeature.onTempClick((FeatureSettings) target, (AirConditionTempFeature) payload, view); break;
            case 2: {
                TodoListAdapter adapter = (TodoListAdapter) target;
                ToDoItem item = (ToDoItem) payload;
                // The order is the database row, then the adapter entry matched by serialId, then
                // a full list redraw, and last the refresh of the widget named by
                // adapter.widgetId. So the widget is rebuilt after the item is already gone from
                // storage.
                WidgetTodoDatabase.getInstance().todoDao().delete(item);
                adapter.remove(item.serialId);
                adapter.notifyDataSetChanged();
                AppWidgetCenter.get().notifyWidget(adapter.widgetId);
                break;
            }
            case 3: CheckInItemAdapter.onItemCheck((CheckInManagerActivity) target, (CheckInItem) payload, view); break;
            case 4: CommAlertDialog.onCancelClick((CommAlertDialog) target, (CommAlertDialog.CommAlertDialogClickListener) payload, view); break;
            case 5: {
                // The cast rejects any target other than CommTemplateColor1Feature. The feature is
                // kept as BaseFeature for getContext and is passed on to the callback.
                BaseFeature feature = (CommTemplateColor1Feature) target;
                FeatureSettings settings = (FeatureSettings) payload;
                // CallbackDispatcher kind 4 receives the picked color for this feature.
                new ColorPickerDialog(feature.getContext(), CommTemplateColor1Feature.getColor(settings, 16777215), new CallbackDispatcher(feature, 4)).show();
                break;
            }
            case 6: {
                // The feature supplies the Context, the hint and the text passed to get, and
                // settings supplies the saved text.
                CommTemplateTextAndDate1Feature feature = (CommTemplateTextAndDate1Feature) target;
                FeatureSettings settings = (FeatureSettings) payload;
                CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitle(R.string.edit_text);
                dialog.showEditText(true);
                dialog.getEditText().setHint(feature.textHint);
                // The field is prefilled with the text stored under "template_t_a_d_text_1", with
                // feature.defaultText passed as the first argument of get.
                dialog.getEditText().setText((String) settings.get(feature.defaultText, String.class, "template_t_a_d_text_1"));
                dialog.setFirstBtn(R.string.cancel, new WidgetHelper(15));
                // done hands the feature and this dialog to TemplateEditListener kind 3; cancel
                // uses WidgetHelper kind 15.
                dialog.setSecondlyBtn(R.string.done, new TemplateEditListener(3, feature, dialog));
                dialog.show();
                // Requested after show() so the soft keyboard targets a field in a dialog that is
                // already on screen.
                ViewUtils.showSoftInput(dialog.getEditText());
                break;
            }
            case 7: KaoGongTip1Feature.onSettingsClick((KaoGongTip1Feature) target, (FeatureSettings) payload, view); break;
            case 8: KaoGongTip3Feature.onCheckBoxClick((CheckBox) target, (KaoGongTip3Feature) payload, view); break;
            case 9: OpenSourceActivity.Adapter.onItemClick((OpenSourceActivity) target, (OpenSourceActivity.OpenSourceItem) payload, view); break;
            default: {
                WidgetDesignActivity activity = (WidgetDesignActivity) target;
                CommDesignViewModel.Data data = (CommDesignViewModel.Data) payload;
                activity.viewModel.saveOrFavorite();
                Intent intent = new Intent();
                intent.putExtra("_type", "add_to_fav");
                intent.putExtra("_widget_serial_id", data.widgetSerialId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finishAndRemoveTask();
                // The report uses widgetInfo.widgetId, not the serial id put in the result. It
                // still runs after finishAndRemoveTask, because finishing does not end this
                // method.
                activity.reporter.reportFavoriteWidgetId(data.widgetInfo.widgetId);
                break;
            }
        }
    }
}
