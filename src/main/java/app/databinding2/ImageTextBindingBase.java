/*
 * Abstract binding base that exposes a title text view, an icon and an arrow image as public final
 * fields, plus a static inflate helper. inflate asks DataBindingUtil to inflate the item_risk
 * layout and casts the binding it returns to this type, so that layout's binding must be a
 * subclass of this class.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    public ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleText
            , android.widget.ImageView iconView
            , android.widget.ImageView arrowView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.titleText = titleText;
    }
    public static final int defaultValue = 0;

    @NonNull
    public static ImageTextBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, no parent's layout params apply and nothing is attached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.antivirusmaster.oneboostcleaner.R.layout.item_risk, root, attachToRoot);
    }
}
