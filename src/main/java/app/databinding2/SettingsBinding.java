/*
 * Abstract ViewDataBinding subtype whose constructor takes one TextView and forwards only the
 * binding component, root and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class  SettingsBinding extends ViewDataBinding {

    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvSettings
    ) {
        super(_bindingComponent, _root, _localFieldCount);


    }


}
