/*
 * Checks three logging rules with JUnit and a temporary folder. A LogPattern flattens a timestamp
 * and message through its fillers, and AppLog's file name comes from the same timestamp. A
 * FileBackupStrategy backs up a file only once it reaches 1,048,576 bytes and only with
 * BasicLogFormat, overwriting the old .bak. A FileLogPrinter removes files older than ten days
 * when it prints. Each test builds its objects by setting public fields directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

public class LogRulesTest {

    /**
     * TemporaryFolder gives each test a fresh directory that is deleted afterwards, so the backup
     * and age tests never see each other's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void patternFillsDateAndMessage() {
        LogPattern p = new LogPattern();
        // The first argument is the placeholder exactly as it appears in pattern; the second is
        // the date format it is rendered with.
        p.fillers = List.of(new LogPattern.DateFiller("{d yyyy-MM-dd HH:mm:ss.SSS}", "yyyy-MM-dd HH:mm:ss.SSS"),
                new LogPattern.MessageFiller("{m}"));
        p.pattern = "{d yyyy-MM-dd HH:mm:ss.SSS} {m}";
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence JANUARY. Both setting and formatting use the local
        // zone, so the expected text holds in any zone.
        c.set(2025, Calendar.JANUARY, 31, 8, 15, 2);
        c.set(Calendar.MILLISECOND, 123);
        assertEquals("2025-01-31 08:15:02.123 hello", p.flatten(c.getTimeInMillis(), 4, "tag", "hello"));
        assertEquals("2025-01-31.log", AppLog.fileNameGenerator.generateFileName(4, c.getTimeInMillis()));
    }

    @Test
    public void fullFileIsBackedUpOverTheOldBackup() throws Exception {
        File f = tmp.newFile("day.log");
        File bak = tmp.newFile("day.log.bak");
        // One byte under 1,048,576 gives no backup and exactly 1,048,576 gives one, so the limit
        // is inclusive.
        Files.write(f.toPath(), new byte[1_048_575]);
        FileBackupStrategy strategy = new FileBackupStrategy(new BasicLogFormat());
        assertFalse(strategy.shouldBackup(f));
        Files.write(f.toPath(), new byte[1_048_576]);
        assertTrue(strategy.shouldBackup(f));
        // The same full file with PlainLogFormat is not backed up, so the decision depends on the
        // format as well as the size.
        assertFalse(new FileBackupStrategy(new PlainLogFormat()).shouldBackup(f));
        strategy.backup(f);
        assertFalse(f.exists());
        assertEquals(1_048_576, bak.length());
    }

    @Test
    public void printerCleansFilesOlderThanTenDays() throws Exception {
        File old = tmp.newFile("old.log");
        File recent = tmp.newFile("recent.log");
        // Ten days plus one minute puts this file just past the limit, while nine days keeps the
        // other one.
        old.setLastModified(System.currentTimeMillis() - 10 * 86_400_000L - 60_000);
        recent.setLastModified(System.currentTimeMillis() - 9 * 86_400_000L);
        FileLogPrinter.Builder b = new FileLogPrinter.Builder();
        b.folderPath = tmp.getRoot().getPath();
        b.fileNameGenerator = new SimpleLogFormat();
        b.backupStrategy = new FileBackupStrategy(new BasicLogFormat());
        b.cleanStrategy = new CleanStrategy(10);
        b.flattener = new LogPattern();
        b.flattener.fillers = List.of(new LogPattern.MessageFiller("{m}"));
        b.flattener.pattern = "{m}";
        new FileLogPrinter(b).println(4, "t", "line");
        assertFalse(old.exists());
        assertTrue(recent.exists());
        // The file is named "log", and it holds only the message because the pattern is just {m}.
        assertEquals(List.of("line"), Files.readAllLines(new File(tmp.getRoot(), "log").toPath()));
    }
}
