/*
 * Abstract base for a card layout with one text view; its constructor sends only the binding
 * component, root and field count to ViewDataBinding and keeps neither view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class CardTextBindingBase extends ViewDataBinding  {

    public CardTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView root
        , android.widget.TextView txt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
