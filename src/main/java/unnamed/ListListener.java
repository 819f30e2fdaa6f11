/*
 * Both callbacks do nothing by default, so an implementer overrides only what it needs.
 */
package unnamed;

public interface ListListener {

    default void onChildClick(int groupPosition, int childPosition) {
    }

    default void loadApps(AppEmitter emitter) {
    }
}
