/*
 * Holds a close icon and three text views of a layout as public final fields. The constructor
 * forwards the component, root and local field count to ViewDataBinding. It then copies closeIcon,
 * titleText, subtitleText and actionText from its arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCloseActionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    /**
     * Arguments are positional. titleText, subtitleText, headerSubtitle and actionText are all
     * TextView, so a subclass that passes them out of order still compiles but fills the wrong
     * fields.
     */
    public BaseCloseActionBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  AppCompatImageView closeIcon,
                                  TextView titleText,
                                  TextView subtitleText,
                                  AppCompatImageView backIcon,
                                  TextView headerSubtitle,
                                  TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
