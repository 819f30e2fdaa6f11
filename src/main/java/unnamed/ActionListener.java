/*
 * A callback taking MainRequest events and WidgetState updates through separate methods.
 */
package unnamed;

public interface ActionListener {

    void onEvent(MainRequest req);

    void onState(WidgetState state);
}
