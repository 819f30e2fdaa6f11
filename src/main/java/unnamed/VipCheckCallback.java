package unnamed;

import android.content.Context;

/** What the VIP check is asked with. */
public class VipCheckCallback {

    public final Context context;
    public final int kind;

    public VipCheckCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
