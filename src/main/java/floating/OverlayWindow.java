package floating;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The full-window layer that holds the floating icon ad; it lives on one activity's decor view
 * at a time.
 */
public class OverlayWindow {
    public FrameLayout container;
    public WeakReference<Activity> activityRef;

    public OverlayWindow(FrameLayout container) {
        this.container = container;
    }

    public boolean isAttachedTo(Activity activity) {
        return activityRef != null && activityRef.get() == activity;
    }

    /** Takes the layer off whatever window holds it. */
    public void detach() {
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
