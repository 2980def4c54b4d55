/*
 * Tracks Android activity lifecycle callbacks in lists of created and started activities, plus a
 * weak handle to the last resumed one. The started list drives foreground and background
 * transitions. The start that makes the list hold one activity calls onForeground on each
 * registered ForegroundListener. A stop that leaves the list empty calls onBackground on each of
 * them. Other code registers listeners by adding to the public list, as TrackerManager does.
 */
package fenreria.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so this field does not keep a finished activity alive. The referent is cleared
     * on any pause, so it is set only between a resume and the next pause.
     */
    public WeakReference<Activity> resumedActivity;

    /**
     * Entries are strong references that stay until onActivityDestroyed removes them.
     */
    public final List<Activity> createdActivities = new LinkedList<>();
    public final List<Activity> startedActivities = new LinkedList<>();

    public final List<ForegroundListener> listeners = new LinkedList<>();

    public ActivityLifecycleTracker(Context context) {
        context.getApplicationContext();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        System.currentTimeMillis();

        this.createdActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.createdActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        System.currentTimeMillis();

        this.startedActivities.add(activity);
        System.currentTimeMillis();

        int size = this.startedActivities.size();
        // A size of exactly one after the add means the list was empty before, so this start moves
        // the app from no started activity to one.
        if (size == 1) {
            // Listeners are copied to an array first, so a listener that adds or removes listeners
            // during the loop does not disturb the iteration.
            ForegroundListener[] listeners = this.listeners.toArray(new ForegroundListener[0]);

            int len = listeners.length;
            for (int i = 0; i < len; i++) {
                listeners[i].onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.resumedActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        WeakReference<Activity> resumedActivity = this.resumedActivity;
        if (resumedActivity != null) {
            // The pausing activity is not compared with the stored one, so whatever referent is
            // held is cleared.
            resumedActivity.clear();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        System.currentTimeMillis();

        this.startedActivities.remove(activity);
        // This fires on every stop that leaves the list empty.
        boolean empty = this.startedActivities.size() <= 0;
        if (empty) {
            System.currentTimeMillis();

            ForegroundListener[] listeners = this.listeners.toArray(new ForegroundListener[0]);
            int len = listeners.length;
            for (int i = 0; i < len; i++) {
                listeners[i].onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
