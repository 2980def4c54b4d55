/*
 * Abstract base that takes four text views and keeps two of them, primaryText and secondaryText,
 * as public fields; the secondary and subText parameters are not stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class TwoTextBindingBase extends ViewDataBinding  {

    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;

    public TwoTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView primaryText
        , android.widget.TextView secondary
        , android.widget.TextView subText
        , android.widget.TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only these two references outlive the constructor; subclasses reach the other two views
        // only through their own fields.
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
