package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import java.util.Map;

/**
 * 设计页的一行设置：自己建行、接自己的点击，值存进小部件的样式
 */
public abstract class BaseFeature {

    /** Set by the fragment before createView. */
    public StyleEditorFragment superFragment;
    /** Redraws this feature's text row, if it has one, after a value is stored. */
    private Runnable rowRefresh;

    public Context getContext() {
        return superFragment.requireContext();
    }

    public FeatureSettings getStyle() {
        return superFragment.style;
    }

    public StyleEditorFragment getSuperFragment() {
        return superFragment;
    }

    public void notifyStyle(String key, Object value) {
        getStyle().put(key, value);
        styleChanged();
    }

    public void notifyStyle(Map<String, ?> values) {
        getStyle().values.putAll(values);
        styleChanged();
    }

    private void styleChanged() {
        if (rowRefresh != null) {
            rowRefresh.run();
        }
        superFragment.notifyStyleChanged();
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    /** A row: its label and the stored value; a tap runs click. */
    public View textRow(LayoutInflater inflater, ViewGroup parent, int labelRes, String key, String defaultValue, View.OnClickListener click) {
        TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        rowRefresh = () -> row.setText(getContext().getString(labelRes) + "：" + getStyle().get(defaultValue, String.class, key));
        rowRefresh.run();
        row.setOnClickListener(click);
        return row;
    }

    /** The edit dialog of a text value, shown with the stored value; the caller sets its Done. */
    public CommAlertDialog editDialog(String key, String defaultValue, int inputType, CommAlertDialog.CommAlertDialogClickListener cancel) {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true).setCancelable(true).setCanceledOnTouchOutside(true)
                .setTitle(R.string.edit_text).showEditText(true);
        dialog.getEditText().setText(getStyle().get(defaultValue, String.class, key));
        dialog.setFirstBtn(R.string.cancel, cancel).show();
        dialog.getEditText().setInputType(inputType);
        return dialog;
    }

    /** The edit dialog whose Done closes it and stores the text under key. */
    public void editText(String key, String defaultValue, int inputType, CommAlertDialog.CommAlertDialogClickListener cancel) {
        editDialog(key, defaultValue, inputType, cancel).setSecondlyBtn(R.string.done, (d, v) -> {
            d.dismiss();
            notifyStyle(key, d.getEditText().getText().toString());
        });
    }
}
