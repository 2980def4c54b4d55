/*
 * Abstract binding base for the confirm layout that keeps five views in final fields. The
 * constructor takes six views; descriptionLabel goes into no field, and each other view goes into
 * the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmBaseBinding extends ViewDataBinding {


    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout contentLayout;

    public ConfirmBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView icon
        ,TextView descriptionLabel
        ,FrameLayout frame
        ,TextView titleText
        ,TextView descriptionText
        ,LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);


        // Assignments follow parameter names, so a subclass must pass its views in the declared
        // order.
        this.icon = icon;
        this.frame = frame;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
    }

}
