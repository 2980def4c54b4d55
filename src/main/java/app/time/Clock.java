package app.time;

/**
 * The system clock, as one shared instance.
 */
public final class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
