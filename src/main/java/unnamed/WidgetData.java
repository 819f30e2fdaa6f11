package unnamed;

/** The values a widget shows, one per row. */
public class WidgetData {

    public final String[] values;

    public WidgetData(String[] values) {
        this.values = values;
    }
}
