package unnamed;

import java.io.File;

public class FileBackupStrategy {

    public final PlainLogFormat rule;

    public FileBackupStrategy(PlainLogFormat rule) {
        this.rule = rule;
    }

    public boolean shouldBackup(File f) {
        return rule.shouldBackup(f);
    }

    /** The file becomes {@code <name>.bak}, replacing an older one. */
    public void backup(File f) {
        File bak = new File(f.getPath() + ".bak");
        bak.delete();
        f.renameTo(bak);
    }
}
