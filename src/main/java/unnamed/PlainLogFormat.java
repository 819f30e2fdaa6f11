package unnamed;

import java.io.File;

/** Backup rule: never rotate. */
public class PlainLogFormat {

    public PlainLogFormat() {
    }

    public boolean shouldBackup(File f) {
        return false;
    }
}
