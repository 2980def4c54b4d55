/*
 * Abstract base binding that stores a title, a RelativeLayout content area, a LinearLayout footer
 * and the primary icon as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.ImageView primaryIcon;

    /**
     * secondaryIcon is the first view argument but is not stored; primaryIcon comes second. Both
     * are ImageViews, so a caller that swaps them still compiles.
     */
    public BaseImageTextLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView secondaryIcon, ImageView primaryIcon, TextView titleText, RelativeLayout contentLayout, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    public static final int defaultFlags = 0;
}
