package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;

import com.dalsatec.core.utils.ToastUtils;
import com.raccoon.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

/** 待办的编辑框，可复制其文字 */
public class TodoEditHost extends AppCompatDialog {

    public final AppwidgetTodoViewEditTodoBinding binding;

    public TodoEditHost(Context context, String text) {
        super(context);
        // The binding is inflated without a parent, then set as the dialog's whole content.
        binding = AppwidgetTodoViewEditTodoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.txtEt.setText(text);
        binding.copyBtn.setOnClickListener(new ActionSwitchClickListener(4, this, binding));
    }

    public void toast(int resId) {
        ToastUtils.show(resId);
    }
}
