/*
 * Keeps typed references to a layout's icon image, close image and title text as public final
 * fields. Each is set once in the constructor, after the binding component, root and
 * observed-field count go to ViewDataBinding; defaultValue is a shared zero constant.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;

    public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage,
            ImageView closeImage,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage    = iconImage;
        this.closeImage   = closeImage;
        this.titleText    = titleText;
    }


}
