/*
 * A Runnable that calls AdInitManager.startInitIfIdle for its manager wherever a Runnable is
 * accepted.
 */
package fenreria.tracker;

public class AdInitTask implements Runnable {

    public final AdInitManager manager;

    public AdInitTask(AdInitManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdInitManager.startInitIfIdle(manager);
    }
}
