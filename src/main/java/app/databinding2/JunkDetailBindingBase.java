package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of junk_detail_dialog: one junk item's name, path and size, the "add to ignore
 * list" box and the two buttons.
 */
public abstract class JunkDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView pkgText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;

    public JunkDetailBindingBase(Object bindingComponent, View root, int localFieldCount, TextView nameText,
            TextView pkgText, TextView sizeText, ImageView checkBox, TextView cancelButton, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.pkgText = pkgText;
        this.sizeText = sizeText;
        this.checkBox = checkBox;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
