/*
 * Abstract base binding that accepts a FragmentContainerView without storing it, passing only the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentBinding extends ViewDataBinding {

    public BaseFragmentBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView container) {
        super(bindingComponent, root, localFieldCount);
    }
}
