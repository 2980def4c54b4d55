/*
 * Ties foreground changes to ad-config loading. Returning to the foreground after start-up, while
 * no response has arrived, schedules a retry. Going to the background resets the retry.
 */
package fenreria.tracker;

public class AdLifecycleListener implements ForegroundListener {
    public final Initializer manager;


    /**
     * Instantiates a new AdLifecycleListener.
     *
     * @param manager the manager
     */
    public AdLifecycleListener(Initializer manager) {
        this.manager = manager;
    }

    @Override
    public void onForeground() {
        if (manager.started && !manager.loader.hasResponse()) {
            manager.loader.scheduleRetry();
        }
    }

    @Override
    public void onBackground() {
        manager.loader.resetRetry();
    }
}
