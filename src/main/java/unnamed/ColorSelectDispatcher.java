package unnamed;

import android.graphics.Color;

import com.raccoon.comm.widget.global.view.ColorListPickerView;

import java.util.HashMap;

/** A picked colour for the feature in target, stored as template colour 0 with its alpha. */
public class ColorSelectDispatcher implements ColorListPickerView.OnColorPickListener {

    public final Object target;
    public final int kind;

    public ColorSelectDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void applyColor(int color) {
        HashMap<String, Object> map = new HashMap<>();
        ResponseFeatureHandler.putPair(color, map, "template_color_0", Color.alpha(color) == 0 ? 0 : 255, "template_color_alpha_0");
        ((BaseFeature) target).notifyStyle(map);
    }
}
