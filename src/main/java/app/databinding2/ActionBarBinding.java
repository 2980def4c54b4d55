/*
 * Declares the abstract data-binding base for an action bar layout; its constructor takes five
 * views but hands only the binding component, root view and local field count on to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftImageView
        , android.widget.ImageView middleImageView
        , android.widget.ImageView rightImageView
        , android.widget.LinearLayout rootBar
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
