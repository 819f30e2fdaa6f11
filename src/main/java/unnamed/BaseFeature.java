package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * 设计页的一行设置：自己建行、接自己的点击，值存进小部件的样式
 */
public abstract class BaseFeature {

    /** Set by the fragment before createView. */
    public StyleEditorFragment superFragment;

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
        superFragment.notifyStyleChanged();
    }

    public void notifyStyle(Map<String, ?> values) {
        getStyle().values.putAll(values);
        superFragment.notifyStyleChanged();
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);
}
