/*
 * Stores insertion-ordered key-value pairs and converts them on read. Strings come back via
 * toString, the four numeric types come from any Number or numeric text, and any other type is
 * cast unchecked.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * 小部件的样式：键值对，按需要的类型读出
 */
public class FeatureSettings {

    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /** The value as type (numbers from a Number or a numeric String); absent or unparsable gives defaultValue. */
    @SuppressWarnings("unchecked")
    public <T> T get(T defaultValue, Class<T> type, String key) {
        Object value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        // A String read never fails; e.g. a stored 12 reads as "12".
        if (type == String.class) {
            return (T) value.toString();
        }
        try {
            if (type == int.class || type == Integer.class) {
                return (T) Integer.valueOf(number(value).intValue());
            } else if (type == long.class || type == Long.class) {
                return (T) Long.valueOf(number(value).longValue());
            } else if (type == float.class || type == Float.class) {
                return (T) Float.valueOf(number(value).floatValue());
            } else if (type == double.class || type == Double.class) {
                return (T) Double.valueOf(number(value).doubleValue());
            }
        } catch (NumberFormatException e) {
            // Text such as "abc" fails BigDecimal parsing, so the default is returned. "12.7" read
            // as int gives 12, because intValue truncates.
            return defaultValue;
        }
        // Other types, e.g. Boolean, are returned with no runtime check, so a wrong stored type
        // throws ClassCastException at the caller.
        return (T) value;
    }

    private static Number number(Object value) {
        // trim lets " 42 " parse; BigDecimal also accepts forms such as "1e3".
        return value instanceof Number ? (Number) value : new BigDecimal(value.toString().trim());
    }
}
