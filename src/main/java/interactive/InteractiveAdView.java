/*
 * Frame view that shows a floating icon ad and owns the controller that loads it. loadAd defers
 * itself until the SDK is ready, checks the unit against the SDK's float-icon ids, then reuses or
 * replaces the controller to match randomIconMode. Controller callbacks go through
 * controllerListener, which posts them to the view's queue and replays them to adListener with
 * this view as the widget. Window attach, detach and visibility changes update destroyed and the
 * controller's visibility.
 */
package interactive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.antivirusmaster.oneboostcleaner.R;


import fenreria.tracker.AdFailure;
import android.util.Log;

import tracker.AdWidget;
import app.ads.AdConfig;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.ReadyCallback;
import fenreria.tracker.SdkSettings;

/**
 * Display interactive ad
 */
public class InteractiveAdView extends FrameLayout implements AdWidget {
    public FrameLayout parentLayout;
    public ImageView iconView;
    public ImageView closeView;

    /**
     * Created lazily in loadAd and replaced when its class no longer matches randomIconMode.
     */
    public AdController controller;
    public String unitId;
    /**
     * Set on detach and cleared on attach; reloadCallback and the controller's fetch success check
     * it to drop work for a detached view.
     */
    public boolean destroyed;

    /**
     * Read only by loadAd, so a change takes effect on the next load.
     */
    public boolean randomIconMode = true;

    // active listener
    public AdListener2 adListener;

    // pending parameters
    public int pendingWidth;
    public int pendingHeight;
    /**
     * Holds the close-button flag given to loadAd, replayed as that same argument.
     */
    public boolean pendingRandomIcon;
    public String pendingUnitId;

    public InteractiveAdView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.interactivead_layout, this);
        iconView = findViewById(R.id.interactive_icon);
        closeView = findViewById(R.id.close_img);
        parentLayout = findViewById(R.id.fl_parent);
        // Close button starts hidden; IconAdController shows it only after the icon image loads
        // and the flag asks for it.
        closeView.setVisibility(GONE);
    }

    public void loadAd(int width, int height, boolean isShowIconCloseBtn, String unitId) {
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        // Before SDK init the arguments are saved and reloadCallback registered; a second early
        // call overwrites the saved values, so only the latest request is replayed.
        if (!sdk.initialized) {
            pendingWidth = width;
            pendingHeight = height;
            pendingRandomIcon = isShowIconCloseBtn;
            pendingUnitId = unitId;
            sdk.addListener(reloadCallback);
            return;
        }

        this.unitId = unitId;
        // Once the SDK is running the deferred callback is no longer needed.
        sdk.listeners.remove(reloadCallback);
        // Zero or negative sizes keep the current layout; e.g. loadAd(0, 0, ...) leaves
        // parentLayout untouched.
        if (width > 0 && height > 0) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            parentLayout.setLayoutParams(lp);
        }

        Context context = getContext();
        AdConfig.PlacementWidsConfig placementWids = SdkSettings.Holder.INSTANCE.styleWids;

        // Without placement config every unit is accepted; otherwise only float-icon units load,
        // and any other unit only logs invalidUnitId with no listener callback.
        if (null == placementWids || placementWids.isFloatIconWid(unitId)) {
            if (null != controller) {
                // The controller is reused only when its class matches the mode; e.g. turning
                // randomIconMode off while a RandomIconAdController is in place destroys it and
                // builds an IconAdController.
                if (randomIconMode && !(controller instanceof RandomIconAdController)) {
                    controller.destroy();
                    controller = null;
                } else if (!randomIconMode && !(controller instanceof IconAdController)) {
                    controller.destroy();
                    controller = null;
                }
            }
            if (controller == null) {
                controller = randomIconMode ? new RandomIconAdController(this) : new IconAdController(this);
                // Only a new controller needs the listener; a reused one already has it.
                controller.setListener(controllerListener);
            }
            controller.load(context, isShowIconCloseBtn, unitId);
        } else {
            Log.w("Interactive", new StringBuilder("loadAd fail: ").append(AdError2.invalidUnitId).toString());
        }
    }

    // Wait for sdk initialize
    public final ReadyCallback reloadCallback = new ReadyCallback() {
        @Override
        public void onReady() {
            // A view detached before init finishes never loads.
            if (destroyed) return;
            loadAd(pendingWidth, pendingHeight, pendingRandomIcon, pendingUnitId);
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        destroyed = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroyed = true;
        // Keeps a pending deferred load from replaying after detach.
        AdsSdk.Holder.INSTANCE.listeners.remove(reloadCallback);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The controller is told VISIBLE only when both the window and this view are visible; any
        // other combination sends GONE.
        if (visibility != View.VISIBLE || getVisibility() != View.VISIBLE) {
            if (null != controller) {
                controller.setVisibility(View.GONE);
            }
            return;
        }

        if (null != controller) {
            controller.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility belongs to changedView, which may be an ancestor; it is combined with window
        // visibility as in the method above.
        if(getWindowVisibility() != View.VISIBLE || visibility != View.VISIBLE){
            if (null != controller) {
                controller.setVisibility(View.GONE);
            }
            return;
        }

        if (null != controller) {
            controller.setVisibility(View.VISIBLE);
        }
    }

    public void setRandomIconMode(boolean randomIconMode) {
        this.randomIconMode = randomIconMode;
    }

    public void setAdListener(AdListener2 adListener) {
        this.adListener = adListener;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public String getUnitId() {
        return unitId;
    }

    public View getCloseView() {
        return closeView;
    }

    /**
     * Single bridge handed to every controller this view creates.
     */
    public final ControllerListener controllerListener = new ControllerListener(this);

    // Forwards controller events to the ad listener on the view's handler
    static class ControllerListener implements AdListener2 {
        final InteractiveAdView owner;

        ControllerListener(InteractiveAdView owner) {
            this.owner = owner;
        }

        @Override
        public void onEvent(AdWidget adWidget, AdFailure adError) {
            if (owner.adListener != null) {
                // Events are posted rather than called directly, so adListener runs from the
                // view's queue after the current callback returns; codes map to methods in
                // ListenerEvent and ListenerCallback.
                owner.post(new ListenerEvent(this, adError, 1));
            }
        }

        @Override
        public void onStart(AdWidget adWidget) {
            if (owner.adListener != null) {
                // Code 3 reaches onStart through ListenerCallback's default branch.
                owner.post(new ListenerCallback(this, 3));
            }
        }

        @Override
        public void onStop(AdWidget adWidget) {
            if (owner.adListener != null) {
                owner.getHandler().post(new ListenerCallback(this, 2));
            }
        }

        @Override
        public void onError(AdWidget adWidget, AdFailure adError) {
            if (owner.adListener != null) {
                owner.post(new ListenerEvent(this, adError, 0));
            }
        }

        @Override
        public void onComplete(AdWidget adWidget) {
            if (owner.adListener != null) {
                owner.post(new ListenerCallback(this, 1));
            }
        }

        public void onCloseClick(AdWidget adWidget) {
            if (owner.adListener != null) {
                owner.getHandler().post(new ListenerCallback(this, 0));
            }
        }
    }
}
