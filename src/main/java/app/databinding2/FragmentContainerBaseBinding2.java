/*
 * Abstract base binding that passes the binding component, root view and observable-field count to
 * ViewDataBinding. It declares no fields of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBaseBinding2 extends ViewDataBinding {
    public FragmentContainerBaseBinding2(Object bindingComponent, View root, int localFieldCount, FragmentContainerView toolsAppbarContonerFragment) {
        super(bindingComponent, root, localFieldCount);
    }
}
