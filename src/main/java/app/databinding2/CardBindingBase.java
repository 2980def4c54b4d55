/*
 * Abstract binding base that exposes a CardView and, inside it, a linear layout with title and
 * description text views as public final fields. A subclass passes the views it finds to the
 * constructor, which hands the binding bookkeeping to ViewDataBinding and then stores them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * The parameter order differs from the field order, so callers must match arguments to this
     * list by position.
     */
    public CardBindingBase(Object bindingComponent, View root, int localFieldCount
            , androidx.cardview.widget.CardView cardView
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView titleText
            , android.widget.TextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
        this.titleText = titleText;
    }
}
