/*
 * Holds the FragmentContainerView of a host layout in a public final field. The constructor hands
 * the binding component, root and local field count to ViewDataBinding before storing the
 * container.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentHostBinding2 extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public BaseFragmentHostBinding2(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
