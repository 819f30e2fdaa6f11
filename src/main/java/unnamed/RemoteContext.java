package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

/** A widget's RemoteViews being built, with its context. */
public class RemoteContext {

    public final Context context;
    public final RemoteViews views;

    public RemoteContext(Context context, RemoteViews views) {
        this.context = context;
        this.views = views;
    }
}
