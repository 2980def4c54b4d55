/*
 * Abstract binding base that exposes a title text view and the root ConstraintLayout as public
 * final fields, set once in the constructor after ViewDataBinding is initialised.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    public TitleBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    /**
     * Compile-time constant; code that reads it has 0 built in.
     */
    public static final int defaultValue = 0;
}
