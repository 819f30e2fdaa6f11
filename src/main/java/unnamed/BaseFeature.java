package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;

import java.util.Calendar;
import java.util.Map;
import java.util.function.Function;

/**
 * 设计页的一行设置：自己建行、接自己的点击，值存进小部件的样式
 */
public abstract class BaseFeature {

    /** Set by the fragment before createView. */
    public StyleEditorFragment superFragment;
    /** Redraws this feature's text row or swatch, if it has one, after a value is stored. */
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

    /** A tappable row showing the text of textRes. */
    public static TextView labelRow(ViewGroup parent, int textRes, View.OnClickListener click) {
        TextView row = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        row.setText(textRes);
        row.setOnClickListener(click);
        return row;
    }

    /** A colour block of the stored colour under key; a tap runs click. */
    public View swatch(String key, View.OnClickListener click) {
        View swatch = new View(getContext());
        swatch.setMinimumHeight(96);
        rowRefresh = () -> swatch.setBackgroundColor(getStyle().get(Color.WHITE, int.class, key));
        rowRefresh.run();
        swatch.setOnClickListener(click);
        return swatch;
    }

    /** A check row per exam type, its box tagged key + index; box and row (or null) give its listeners. */
    public LinearLayout examRows(LayoutInflater inflater, String key, Function<CheckBox, View.OnClickListener> box,
            Function<AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding, View.OnClickListener> row) {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        String[] types = getContext().getResources().getStringArray(R.array.kao_gong_exam_types);
        for (int i = 0; i < types.length; i++) {
            AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding binding = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(inflater, rows);
            binding.titleTv.setText(types[i]);
            binding.checkBox.setTag(key + i);
            binding.checkBox.setChecked(getStyle().get(false, Boolean.class, key + i));
            binding.checkBox.setOnClickListener(box.apply(binding.checkBox));
            if (row != null) {
                binding.getRoot().setOnClickListener(row.apply(binding));
            }
            rows.addView(binding.getRoot());
        }
        return rows;
    }

    /** Flips the row's box and stores it under the box's tag. */
    public void toggle(AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding binding) {
        binding.checkBox.toggle();
        notifyStyle((String) binding.checkBox.getTag(), binding.checkBox.isChecked());
    }

    /** A date picker at the stored day under key, else today; a pick stores that day's 00:00 in millis. */
    public void pickDate(String key) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(getStyle().get(day.getTimeInMillis(), Long.class, key));
        new DatePickerDialog(getContext(), (picker, year, month, dayOfMonth) -> {
            day.clear();
            day.set(year, month, dayOfMonth);
            notifyStyle(key, day.getTimeInMillis());
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
    }
}
