/*
 * Abstract ViewDataBinding subtype whose constructor takes a FragmentContainerView and forwards
 * only the binding component, root and observed-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding3 extends ViewDataBinding {


    public FragmentHostBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentContainerView hostFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }


}
