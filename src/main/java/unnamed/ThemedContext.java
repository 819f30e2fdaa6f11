/*
 * Theme wrapper whose getResources and getClassLoader return the constructor's objects instead of
 * the base context's; everything else, theme included, comes from the wrapper and its base.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/**
 * 带独立 Resources 的 Context，改它的密度不影响应用本身的 Resources
 */
public class ThemedContext extends ContextThemeWrapper {

    private final ClassLoader loader;
    private final Resources res;

    public ThemedContext(Context base, int themeResId, ClassLoader loader, Resources res) {
        super(base, themeResId);
        this.loader = loader;
        this.res = res;
    }

    @Override
    public Resources getResources() {
        return res;
    }

    @Override
    public ClassLoader getClassLoader() {
        return loader;
    }
}
