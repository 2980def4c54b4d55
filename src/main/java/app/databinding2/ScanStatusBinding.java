/*
 * Abstract ViewDataBinding subtype whose constructor accepts seven views, in the order subclasses
 * must pass them, and forwards only the binding component, root and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScanStatusBinding extends ViewDataBinding {


    public ScanStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView one,
            TextView two,
            ImageView three,
            ImageView four,
            TextView five,
            TextView six,
            TextView seven) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
