/*
 * Abstract data binding base for a layout with a MotionLayout root. It keeps three views as final
 * fields: the root, a FrameLayout container and an AppCompatTextView button. A subclass resolves
 * the views and calls the constructor, which forwards the component, root and count to
 * ViewDataBinding before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    @NonNull
    public final MotionLayout rootLayout;
    @NonNull
    public final FrameLayout nativeContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shipButton;

    /**
     * The three stored fields come from the last three parameters, so callers must keep that
     * order. The MotionLayout argument becomes rootLayout.
     */
    public NativeAdBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsCount,
            androidx.appcompat.widget.AppCompatTextView contentTxt,
            androidx.appcompat.widget.AppCompatTextView copyright,
            androidx.appcompat.widget.AppCompatImageView iconIv,
            MotionLayout rootLayout,
            FrameLayout nativeContainer,
            androidx.appcompat.widget.AppCompatTextView shipButton
    ) {
        super(bindingComponent, root, mapBindingsCount);
        this.rootLayout = rootLayout;
        this.nativeContainer = nativeContainer;
        this.shipButton = shipButton;
    }
}
