package unnamed;

import android.widget.RemoteViews;

public final class RemoteViewsCreator {

    /** Builds row index of a widget. */
    public interface Factory {
        RemoteViews createRemoteViews(int index, Object options);
    }
}
