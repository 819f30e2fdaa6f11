/*
 * Gives every log file the same name, whatever the level or time.
 */
package unnamed;

/** Fallback file name. */
public class SimpleLogFormat implements FileNameGenerator {

    public SimpleLogFormat() {
    }

    @Override
    public String generateFileName(int level, long timeMillis) {
        return "log";
    }
}
