/*
 * Maps a log level and a time in milliseconds to a file name.
 */
package unnamed;

public interface FileNameGenerator {

    String generateFileName(int level, long timeMillis);
}
