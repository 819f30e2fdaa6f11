package unnamed;

import android.app.Application;
import android.content.Context;

import com.dalsatec.core.BaseApplication;

/**
 * 全局 Context
 */
public final class AppContext {

    public static Context context;
    /** Its own Resources carry the 400-dp density. */
    public static ThemedContext themedContext;

    private AppContext() {
    }

    public static Application getApplication() {
        return BaseApplication.instance;
    }
}
