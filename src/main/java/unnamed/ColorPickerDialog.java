/*
 * Shows a colour-picker dialog that starts at initialColor and reports every colour change to a
 * CallbackDispatcher of kind 3 built on this dialog. OK hands the picker's current colour to
 * listener and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.raccoon.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.raccoon.comm.widget.global.view.ColorListPickerView;

import net.margaritov.preference.colorpicker.ColorPickerView;

/** 取色框：预览和色值跟着手指，确定把颜色交给 listener */
public class ColorPickerDialog extends Dialog {

    public final CommDialogColorPickerBinding binding;

    public ColorPickerDialog(Context context, int initialColor, ColorListPickerView.OnColorPickListener listener) {
        super(context);
        binding = CommDialogColorPickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        ColorPickerView.OnColorChangedListener preview = new CallbackDispatcher(this, 3);
        binding.colorPickerView.setOnColorChangedListener(preview);
        binding.colorPickerView.setColor(initialColor);
        // Calls the change listener directly with the starting colour, so it reflects initialColor
        // before any touch.
        preview.onColorChanged(initialColor);
        binding.okBtn.setOnClickListener(v -> {
            listener.applyColor(binding.colorPickerView.getColor());
            dismiss();
        });
    }

    /**
     * Formats as eight upper-case hex digits with alpha first, e.g. 0xFF00FF00 gives "#FF00FF00";
     * %X prints a negative int as its unsigned bit pattern.
     */
    public static String formatColor(int color) {
        return String.format("#%08X", color);
    }
}
