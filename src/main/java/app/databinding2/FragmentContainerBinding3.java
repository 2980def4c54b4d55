/*
 * Abstract binding base for a single fragment-container layout. The constructor passes the binding
 * component, root view and local field count straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding3 extends ViewDataBinding {

    public FragmentContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
