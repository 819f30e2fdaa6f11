package unnamed;

/** Asks the main screen to show a tab. */
public class MainRequest {

    public final int tab;

    public MainRequest(int tab) {
        this.tab = tab;
    }
}
