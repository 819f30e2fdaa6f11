/*
 * A shared singleton of default log settings: each call returns a new, empty, mutable map of
 * object formatters, and it logs an Android warning when a logger is replaced.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LogPlatform {

    public static final LogPlatform INSTANCE = new LogPlatform();

    public Map<Class<?>, Object> builtinObjectFormatters() {
        return new HashMap<>();
    }

    public void warnAlreadyInitialized() {
        Log.w("LogManager", "logger already initialized, the new logger replaces it");
    }
}
