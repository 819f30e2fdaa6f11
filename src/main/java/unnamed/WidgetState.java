package unnamed;

/** A placed widget whose state changed. */
public class WidgetState {

    public final String widgetSerialId;

    public WidgetState(String widgetSerialId) {
        this.widgetSerialId = widgetSerialId;
    }
}
