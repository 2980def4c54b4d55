/*
 * Adds nothing to ViewDataBinding except a constructor that forwards its three arguments;
 * EmptyScreenBinding extends it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
