/*
 * Says a file is due for deletion once strictly more than days days have passed since its last
 * change.
 */
package unnamed;

import android.text.format.DateUtils;

import java.io.File;

public class CleanStrategy {

    public final int days;

    public CleanStrategy(int days) {
        this.days = days;
    }

    public boolean shouldClean(File f) {
        return System.currentTimeMillis() - f.lastModified() > days * DateUtils.DAY_IN_MILLIS;
    }
}
