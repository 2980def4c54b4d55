/*
 * Holds three icons, a divider view and a message text as public final fields. The constructor
 * passes the component, root and local field count to ViewDataBinding, then assigns each field
 * once from its argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMessageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;

    /**
     * contentLayout sits between thirdIcon and divider. Subclasses must still pass it there to
     * keep the later positions aligned.
     */
    public BaseMessageBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout contentLayout, View divider, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.divider = divider;
        this.messageText = messageText;
    }

    public static final int DEFAULT_VALUE = 0;
}
