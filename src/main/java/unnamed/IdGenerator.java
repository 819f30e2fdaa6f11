package unnamed;

public final class IdGenerator {

    private static long last;

    /** The time in ms, but always above the last id given. */
    public static synchronized long next() {
        last = Math.max(System.currentTimeMillis(), last + 1);
        return last;
    }
}
