/*
 * Abstract ViewDataBinding base for a layout with a FragmentContainerView; the constructor
 * forwards only the binding bookkeeping to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBindingBase extends ViewDataBinding {

    public FragmentBindingBase(Object bindingComponent, View root, int localFieldCount
            , androidx.fragment.app.FragmentContainerView bigfileHostFragment
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
