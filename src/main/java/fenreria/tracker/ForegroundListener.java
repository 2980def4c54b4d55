/*
 * ActivityLifecycleTracker calls these when the first activity starts and when the last started
 * one stops.
 */
package fenreria.tracker;

public interface ForegroundListener {

    public void onForeground();

    public void onBackground();
}
