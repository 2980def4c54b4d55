package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one permission row in the risk detail dialog.
 */
public abstract class PermissionItemBinding extends ViewDataBinding {
    @NonNull public final TextView subtitleTxt;
    @NonNull public final TextView lineTxt;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView titleTxt;

    protected PermissionItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView subtitleTxt, TextView lineTxt, ImageView iconImage, TextView titleTxt) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleTxt = subtitleTxt;
        this.lineTxt = lineTxt;
        this.iconImage = iconImage;
        this.titleTxt = titleTxt;
    }
}
