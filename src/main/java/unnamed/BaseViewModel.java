package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * 应用级 ViewModel 的基类（BaseApplication.getViewModel）
 */
public abstract class BaseViewModel extends ViewModel {
}
