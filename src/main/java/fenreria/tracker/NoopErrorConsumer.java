package fenreria.tracker;

/**
 * Discards whatever it receives. dropPendingTracker uses it for errors.
 */
public class NoopErrorConsumer implements kh.c_2 {

    @Override
    public void accept(Object obj) {}
}
