/*
 * An error consumer that discards the throwable, used by TrackerManager.dropPendingTracker.
 */
package fenreria.tracker;

import io.reactivex.functions.Consumer;

public class NoopErrorConsumer implements Consumer {

    @Override
    public void accept(Object obj) {}
}
