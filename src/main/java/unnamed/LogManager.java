/*
 * A static holder for the shared logger and its initialized flag; the private constructor blocks
 * instances.
 */
package unnamed;

public final class LogManager {

    public static boolean initialized;
    public static Logger logger;

    private LogManager() {
    }
}
