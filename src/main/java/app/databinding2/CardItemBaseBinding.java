/*
 * Abstract base binding that forwards the component, root and observable-field count to
 * ViewDataBinding. It exposes a card view, its content layout and a title text as public final
 * fields, each set once from the subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {
    public CardItemBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, LinearLayout contentLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView= cardView;
        this.contentLayout= contentLayout;
        this.titleText= titleText;
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
}
