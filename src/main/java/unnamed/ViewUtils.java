package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** View helpers. */
public final class ViewUtils {

    /** Focuses editText and shows the keyboard for it once it is laid out. */
    public static void showSoftInput(EditText editText) {
        editText.post(() -> {
            editText.requestFocus();
            editText.getContext().getSystemService(InputMethodManager.class).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }
}
