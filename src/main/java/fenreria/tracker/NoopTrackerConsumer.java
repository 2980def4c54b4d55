/*
 * An onNext consumer that ignores the array, because dropPendingTracker saves in doOnNext.
 */
package fenreria.tracker;

import io.reactivex.functions.Consumer;

public class NoopTrackerConsumer implements Consumer<String[]> {

    @Override
    public void accept(String[] obj) {}
}
