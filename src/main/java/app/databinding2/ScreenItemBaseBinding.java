/*
 * Abstract base binding that keeps six views as public final fields: two images, two texts and two
 * RelativeLayouts. The constructor first passes the component, root and observable-field count to
 * ViewDataBinding, then assigns the views in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenItemBaseBinding extends ViewDataBinding {
    public ScreenItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, RelativeLayout contentLayout, TextView subtitleText, ImageView icon, RelativeLayout iconLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage= iconImage;
        this.titleText= titleText;
        this.contentLayout= contentLayout;
        this.subtitleText= subtitleText;
        this.icon= icon;
        this.iconLayout= iconLayout;
    }

    /**
     * Non-null by annotation. The constructor stores each argument as given.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout iconLayout;
}
