/*
 * Abstract data binding base that keeps final references to a CardView, a ConstraintLayout and a
 * title TextView, each assigned once by the constructor a subclass calls.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    /**
     * Static compile-time constant equal to zero, shared by the class rather than held per
     * instance.
     */
    public static final int defaultValue = 0;

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView titleTxt;

    /**
     * The parameter names differ from the fields: contentLayout is stored in cardView and
     * text_app_lock in titleTxt. Callers must therefore pass views by position, not by matching
     * names.
     */
    public CardRowBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            CardView contentLayout,
            ConstraintLayout constraintLayout,
            TextView text_app_lock
    ) {
        super(bindingComponent, root, mapBindingsLength);
        this.cardView = contentLayout;
        this.constraintLayout = constraintLayout;
        this.titleTxt = text_app_lock;
    }
}
