/*
 * Keeps the root ConstraintLayout as container for subclasses such as DoneHostBinding, which
 * passes it to WindowInsetsBinder.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class RootLayoutBinding extends ViewDataBinding{
    @NonNull
    public final ConstraintLayout container;

    /**
     * fragmentContainerView is accepted but not stored.
     */
    public RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container,
        FragmentContainerView fragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
