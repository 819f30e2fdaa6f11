/*
 * Appends each log line in UTF-8 to a file in folderPath, named by fileNameGenerator from the
 * level and the current time. When that name differs from the last call's, every file in the
 * folder is offered to cleanStrategy for deletion, so cleaning runs once per name change rather
 * than once per line. Before each write, backupStrategy may move the file aside, so the append
 * starts a new file. println is synchronized, which keeps lastFileName and the writes consistent
 * across threads.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 写日志文件：按文件名生成器换文件，换文件时清理旧文件，过大时备份
 */
public class FileLogPrinter implements LogPrinter {

    public final String folderPath;
    public final FileNameGenerator fileNameGenerator;
    public final FileBackupStrategy backupStrategy;
    public final CleanStrategy cleanStrategy;
    public final LogPattern flattener;
    /**
     * Null until the first println, so the first call always runs the cleaning pass.
     */
    private String lastFileName;

    public FileLogPrinter(Builder b) {
        folderPath = b.folderPath;
        fileNameGenerator = b.fileNameGenerator;
        backupStrategy = b.backupStrategy;
        cleanStrategy = b.cleanStrategy;
        flattener = b.flattener;
    }

    @Override
    public synchronized void println(int level, String tag, String msg) {
        long now = System.currentTimeMillis();
        String name = fileNameGenerator.generateFileName(level, now);
        File folder = new File(folderPath);
        // Called on every line, so a folder removed while the app runs is made again; if that
        // fails, only the write below fails.
        folder.mkdirs();
        if (!name.equals(lastFileName)) {
            lastFileName = name;
            File[] files = folder.listFiles();
            // listFiles returns null when the folder can't be listed, and that case is treated as
            // an empty folder.
            for (File f : files == null ? new File[0] : files) {
                if (cleanStrategy.shouldClean(f)) {
                    f.delete();
                }
            }
        }
        File file = new File(folder, name);
        if (backupStrategy.shouldBackup(file)) {
            backupStrategy.backup(file);
        }
        // The true flag opens in append mode, so earlier lines stay in the file.
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((flattener.flatten(now, level, tag, msg) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // dropped: logging never breaks the caller
        }
    }

    public static class Builder {
        public String folderPath;
        public FileNameGenerator fileNameGenerator;
        public FileBackupStrategy backupStrategy;
        public CleanStrategy cleanStrategy;
        public LogPattern flattener;

        public Builder() {
        }
    }
}
