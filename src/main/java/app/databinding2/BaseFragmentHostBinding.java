/*
 * Abstract base binding that keeps the given FragmentContainerView in a final public field.
 * Subclasses and callers can then reach the fragment host directly instead of searching the view
 * tree for it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentHostBinding extends ViewDataBinding {

    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public BaseFragmentHostBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
