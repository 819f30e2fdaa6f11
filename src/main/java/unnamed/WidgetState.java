/*
 * Mutable weather fields of a widget known by serial id; the no-argument form leaves the id null.
 */
package unnamed;

/** A placed widget whose state changed. */
public class WidgetState {

    public final String widgetSerialId;
    public String weatherText;
    public String temperature;

    public WidgetState() {
        this(null);
    }

    public WidgetState(String widgetSerialId) {
        this.widgetSerialId = widgetSerialId;
    }
}
