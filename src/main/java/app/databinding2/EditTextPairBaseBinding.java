/*
 * Abstract base binding that exposes two AppCompatEditText fields and two TextView fields. All
 * four are final and are set once in the constructor, after ViewDataBinding receives the
 * component, root and observable-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextPairBaseBinding extends ViewDataBinding {
    public EditTextPairBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText imageline, AppCompatEditText number, TextView type, TextView typeLabel) {
        super(bindingComponent, root, localFieldCount);
        this.imageline= imageline;
        this.number= number;
        this.type= type;
        this.typeLabel= typeLabel;
    }

    /**
     * Non-null by annotation. The constructor assigns the argument as passed, without a check.
     */
    @NonNull
    public final AppCompatEditText imageline;
    @NonNull
    public final AppCompatEditText number;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView typeLabel;
}
