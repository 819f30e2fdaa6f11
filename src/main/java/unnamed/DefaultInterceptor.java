package unnamed;

/** Passes every log entry. */
public class DefaultInterceptor {

    public DefaultInterceptor() {
    }
}
