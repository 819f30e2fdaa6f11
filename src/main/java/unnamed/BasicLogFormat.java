package unnamed;

import java.io.File;

/** Backup rule: rotate at 1 MB. */
public class BasicLogFormat extends PlainLogFormat {

    public BasicLogFormat() {
    }

    @Override
    public boolean shouldBackup(File f) {
        return f.length() >= 1_048_576L;
    }
}
