/*
 * Thin abstract ViewDataBinding subtype that only forwards the binding component, root view and
 * observed-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    public DataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
