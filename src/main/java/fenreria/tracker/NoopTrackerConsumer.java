package fenreria.tracker;

/**
 * Discards the array. dropPendingTracker uses it where the value is not needed.
 */
public class NoopTrackerConsumer implements kh.c_2<String[]> {

    @Override
    public void accept(String[] obj) {}
}
