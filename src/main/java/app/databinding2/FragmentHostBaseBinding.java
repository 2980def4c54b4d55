/*
 * Abstract base for bindings around a FragmentContainerView. The constructor hands the component,
 * root and observable-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBaseBinding extends ViewDataBinding {
    public FragmentHostBaseBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView hostFragment) {
        super(bindingComponent, root, localFieldCount);
    }
}
