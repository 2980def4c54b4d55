/*
 * Holds a switch, a divider, the row's container layout and a label as public final fields. The
 * constructor forwards the component, root and local field count to ViewDataBinding. It then
 * stores each of the four views once from the argument in the same position.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToggleRowBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final TextView labelText;

    public BaseToggleRowBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat toggleSwitch, View divider, ConstraintLayout rowLayout, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.divider = divider;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
    }

    public static final int DEFAULT_VALUE = 0;
    
}
