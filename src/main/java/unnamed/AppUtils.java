/*
 * Helpers to open a URI with ACTION_VIEW and to list the activities that appear in the launcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;

public final class AppUtils {

    /** Opens uri, in the app pkg when it is given. */
    public static void openUri(Context context, String uri, String pkg) {
        // A null pkg leaves the intent open to any app that handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static ArrayList<ResolveInfo> getLauncherApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return new ArrayList<>(context.getPackageManager().queryIntentActivities(intent, 0));
    }
}
