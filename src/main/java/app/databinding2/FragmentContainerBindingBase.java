/*
 * Abstract base whose constructor takes a fragment container but keeps it nowhere, sending only
 * the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class FragmentContainerBindingBase extends ViewDataBinding  {

    public FragmentContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView batteryHostFragment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
