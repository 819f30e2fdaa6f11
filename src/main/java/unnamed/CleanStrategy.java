package unnamed;

import java.io.File;

public class CleanStrategy {

    public final int days;

    public CleanStrategy(int days) {
        this.days = days;
    }

    public boolean shouldClean(File f) {
        return System.currentTimeMillis() - f.lastModified() > days * 86_400_000L;
    }
}
