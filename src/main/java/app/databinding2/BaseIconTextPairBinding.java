/*
 * Abstract base binding that keeps one ImageView and one TextView out of its three view arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTextPairBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * statusText sits between iconView and titleText in the parameter list but is not stored.
     * titleText comes last.
     */
    public BaseIconTextPairBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView statusText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }

    public static final int defaultFlags = 0;
}
