package unnamed;

import com.raccoon.comm.widget.global.view.ColorListPickerView;

/** A picked colour for the feature in target, stored as template colour 3. */
public class FeatureCallback implements ColorListPickerView.OnColorPickListener {

    public final Object target;
    public final int kind;

    public FeatureCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void applyColor(int color) {
        ((BaseFeature) target).notifyStyle("template_color_3", color);
    }
}
