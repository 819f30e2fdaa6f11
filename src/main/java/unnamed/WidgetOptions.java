package unnamed;

import android.graphics.Color;

/** How a widget row is drawn. */
public class WidgetOptions {

    public int textColor = Color.WHITE;
}
