/*
 * Abstract base binding that exposes a title, a SwitchCompat, a divider View, a ConstraintLayout
 * and a description as public final fields. They are assigned after ViewDataBinding receives the
 * component, root and observable-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant. It cannot be a switch case label, and other classes read it at run time instead of
     * inlining it.
     */
    public static final int flag_0;

    static {
        flag_0 = 0;
    }

    public SwitchItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, SwitchCompat switchView, View dividerView, ConstraintLayout contentLayout, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText= titleText;
        this.switchView= switchView;
        this.dividerView= dividerView;
        this.contentLayout= contentLayout;
        this.descriptionText= descriptionText;
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView descriptionText;
}
