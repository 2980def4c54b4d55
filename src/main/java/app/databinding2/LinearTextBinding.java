/*
 * Abstract binding base that keeps two LinearLayouts and three TextViews as public fields for
 * subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    /**
     * Fixed at 0 in the static block and not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout enableButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Keeps root_, the button and three of the text views. The ConstraintLayout is accepted but not
     * stored.
     */
    public LinearTextBinding(Object bindingComponent, View root, int variableCount, LinearLayout root_, ConstraintLayout constraintLayout, TextView titleText, LinearLayout button, TextView subtitleText, TextView actionText) {
        super(bindingComponent, root, variableCount);
        // root_ becomes this field, while the View root goes only to ViewDataBinding, so the two
        // references are set independently and need not be the same view.
        this.root = root_;
        this.enableButton = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
