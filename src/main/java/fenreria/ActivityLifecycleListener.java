/*
 * Shows a floating ad icon over chosen activities by listening to the application's activity
 * lifecycle. Every callback reaches the shared ad state by casting session to FenreRiaManager.
 * When a listed activity is created, a new icon view is built, handed to the session's
 * FloatingIconController and placed in the overlay container at an edge taken from the config.
 * When a listed activity resumes, that container moves into its decor view. When the activity
 * holding the container is destroyed, the container is detached, so the icon follows whichever
 * listed activity was last resumed.
 */
package fenreria;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.antivirusmaster.oneboostcleaner.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.mediation.MediationTask;
import floating.BigFileManagerImpl;
import floatingadconfig.FloatingAdConfig;
import floating.FloatingIconController;
import floating.IconLayoutListener;
import floating.OverlayWindow;

import session.BatterySaverIgnoreDataSource;

import interactive.InteractiveAdView;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * This is an empty marker interface. Every callback casts it to FenreRiaManager, so any other
     * implementation throws ClassCastException, at the latest in onActivityDestroyed.
     */
    public interface SessionTarget {
    }

    /**
     * Classes whose instances, including subclasses, get the overlay; the list is read on every
     * created and resumed callback, so an empty list means no activity ever gets the icon.
     */
    public final List<Class<? extends Activity>> supportedActivities;
    /**
     * Held only to be cast to FenreRiaManager for its adId, adSession and supportAd fields.
     */
    public final SessionTarget session;

    /**
     * Registration happens here, so the listener only sees events after construction; activities
     * created before this call never reach onActivityCreated.
     */
    public ActivityLifecycleListener(Application application, List<Class<? extends Activity>> activities, SessionTarget session) {
        supportedActivities = activities;
        this.session = session;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Like onActivityResumed, every listed class is checked. The test passes when a listed
        // class is the activity's own class or a superclass of it.
        boolean supported = false;
        for (Class<? extends Activity> sa : supportedActivities) {
            if (sa.isAssignableFrom(activity.getClass())) {
                supported = true;
                break;
            }
        }
        if (supported) {
            FenreRiaManager manager = (FenreRiaManager) session;
            Log.d("ad_fly", "onStartSession: " + activity.getClass().getCanonicalName() + ", isSupportAd = " + manager.supportAd);
            if (manager.supportAd) {
                // The session's current ad is dismissed first; each created listed activity then
                // rebuilds the icon from scratch.
                manager.adSession.dismiss();
                BatterySaverIgnoreDataSource adSession = manager.adSession;
                String adId = manager.adId;
                float density = ((Application) adSession.application).getResources().getDisplayMetrics().density;
                BigFileManagerImpl flyView = new BigFileManagerImpl((Application) adSession.application);
                // Icon side in pixels is 64 dp times screen density, truncated; for example
                // density 2.75 gives 176.
                int iconSize = (int) (density * 64.0F);

                // Build the floating ad icon with its (initially hidden) label
                flyView.removeAllViews();
                InteractiveAdView adView = new InteractiveAdView(flyView.getContext());
                adView.loadAd(iconSize, iconSize, true, adId);
                // -1, -1 is MATCH_PARENT, so the ad view fills the floating frame.
                flyView.addView(adView, new FrameLayout.LayoutParams(-1, -1));
                ImageView label = new ImageView(flyView.getContext());
                label.setImageResource(R.drawable.ad_fly_ad_lablel);
                FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-2, -2);
                // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 | 1), which puts the label
                // at the bottom centre of the ad view.
                labelParams.gravity = 81;
                adView.addView(label, labelParams);
                // 4 is View.INVISIBLE: the label keeps its layout space but is not drawn; the
                // layout listener below is handed the label along with flyView.
                label.setVisibility(4);
                (flyView.iconView = adView.getIconView()).setOnTouchListener(flyView);
                flyView.iconView.getViewTreeObserver().addOnGlobalLayoutListener(new IconLayoutListener(flyView, label));

                FloatingIconController controller = (FloatingIconController) adSession.iconController;
                // Called before floatingView is reassigned, so release still acts on the previous
                // view.
                controller.release();
                controller.floatingView = flyView;
                // Touches on the outer frame go to the controller, while touches on the inner icon
                // view go to flyView.
                flyView.setOnTouchListener(controller);
                FloatingAdConfig config = controller.config;
                // Screen size is read again on every build, so it matches the display at the time
                // the icon is created.
                controller.screenWidth = controller.context.getResources().getDisplayMetrics().widthPixels;
                controller.screenHeight = controller.context.getResources().getDisplayMetrics().heightPixels;
                int width = controller.dpToPx(64.0F);
                int height = controller.dpToPx(64.0F);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                FloatingAdConfig.Position anchor = config.position;
                // The configured offset is in dp and sets the distance along the anchored edge.
                int offset = controller.dpToPx(anchor.offset);
                int screenWidth = controller.context.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = controller.context.getResources().getDisplayMetrics().heightPixels;
                // Initial position: 0 = left edge, 1 = top edge, 2 = right edge, 3 = bottom edge
                switch (anchor.ordinal()) {
                    case 0:
                        params.leftMargin = 0;
                        params.topMargin = offset;
                        break;
                    case 1:
                        params.leftMargin = offset;
                        params.topMargin = 0;
                        break;
                    case 2:
                        // Right edge example: a 1080 px wide screen and a 176 px icon give
                        // leftMargin 904, so the icon's right side meets the screen edge.
                        params.leftMargin = screenWidth - params.width;
                        params.topMargin = offset;
                        break;
                    case 3:
                        params.leftMargin = offset;
                        params.topMargin = screenHeight - params.height;
                        break;
                }
                // An ordinal outside 0 to 3 matches no case and leaves both margins at 0, the
                // top-left corner.
                controller.layoutParams = params;

                OverlayWindow overlay = controller.overlayWindow;
                View floatingView = controller.floatingView;
                boolean added = false;
                try {
                    // A View can have only one parent and addView throws IllegalStateException
                    // otherwise, so the view is first removed from any earlier parent.
                    if (floatingView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) floatingView.getParent()).removeView(floatingView);
                    }
                    FrameLayout container = overlay.container;
                    // With no container the icon is built but not shown, and showing is left
                    // unchanged.
                    if (container != null) {
                        container.addView(floatingView, params);
                        // 0 is View.VISIBLE.
                        floatingView.setVisibility(0);
                        added = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // showing becomes true only after a successful add; an exception is printed and
                // also leaves showing as it was.
                if (added) {
                    controller.showing = true;
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Unlike the other callbacks, this one is not filtered by supportedActivities, so every
        // destroyed activity is checked against the overlay.
        FenreRiaManager manager = (FenreRiaManager) session;
        Log.d("ad_fly", "onActivityDestroy: " + activity.getClass().getCanonicalName());
        OverlayWindow overlay = ((FloatingIconController) manager.adSession.iconController).overlayWindow;
        // Only the activity that currently holds the overlay triggers a detach; destroying any
        // other activity leaves the icon in place.
        if (overlay.isAttachedTo(activity)) {
            Log.d("ad_fly", "disAttachTo " + activity.getClass().getSimpleName());
            overlay.detach();
            // Clearing activityRef leaves no link to the destroyed activity, so the next listed
            // activity to resume attaches afresh.
            overlay.activityRef = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        boolean supported = false;
        for (Class<? extends Activity> sa : supportedActivities) {
            if (sa.isAssignableFrom(activity.getClass())) {
                supported = true;
                break;
            }
        }

        if (supported) {
            FenreRiaManager manager = (FenreRiaManager) session;
            Log.d("ad_fly", "onActivityChanged: " + activity.getClass().getCanonicalName());
            if (manager.supportAd) {
                OverlayWindow overlay = ((FloatingIconController) manager.adSession.iconController).overlayWindow;
                // Resuming the activity that already holds the overlay does nothing, so the
                // container is not added twice.
                if (!overlay.isAttachedTo(activity)) {
                    // The container is taken off its previous activity before being added here,
                    // because a view can have only one parent.
                    overlay.detach();
                    // This reads the static FenreRiaManager.instance rather than session, so instance
                    // must be assigned before any supported activity resumes.
                    if (FenreRiaManager.instance.supportAd) {
                        Log.d("ad_fly", "attachTo " + activity.getClass().getSimpleName());
                        // The WeakReference keeps the overlay from holding the activity in memory.
                        overlay.activityRef = new WeakReference<>(activity);
                        View decorView = activity.getWindow().getDecorView();
                        // If the decor view is not a ViewGroup, no container is added, yet
                        // activityRef still points to this activity.
                        if (decorView instanceof ViewGroup) {
                            ((ViewGroup) decorView).addView(overlay.container, new WindowManager.LayoutParams(-1, -1));
                            FrameLayout container = overlay.container;
                            if (container != null) {
                                // post queues the task on the UI thread's message queue, so it
                                // runs after this callback returns and after the container has
                                // been added.
                                container.post(new MediationTask(overlay));
                            }
                        }
                    }
                }
            } else {
                // With ads switched off, a listed activity that resumes dismisses the session's ad
                // instead of attaching the overlay.
                manager.adSession.dismiss();
            }
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // No need
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // No need
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // No need
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // No need
    }

}
