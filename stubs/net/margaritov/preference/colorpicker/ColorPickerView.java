package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour-picker view library, which no registry serves: a touch picks an opaque
 * colour, hue across and brightness down, shows it and reports it.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener listener;
    private int color;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener l) {
        listener = l;
    }

    public void setColor(int c) {
        color = c;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = Math.max(0, Math.min(1, e.getX() / getWidth()));
        float y = Math.max(0, Math.min(1, e.getY() / getHeight()));
        setColor(Color.HSVToColor(new float[]{360 * x, 1, 1 - y}));
        listener.onColorChanged(color);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color);
    }
}
