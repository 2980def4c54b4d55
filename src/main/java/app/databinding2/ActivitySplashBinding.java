package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_splash: the motion root, the native-ad container and the skip button.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final MotionLayout rootLayout;
    @NonNull
    public final FrameLayout nativeContainer;
    @NonNull
    public final TextView shipButton;

    public ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount,
            MotionLayout rootLayout, FrameLayout nativeContainer, TextView shipButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nativeContainer = nativeContainer;
        this.shipButton = shipButton;
    }
}
