package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** One clipboard history row (clipboardmanager_item_clipboard): checkbox, text and time. */
public abstract class ClipboardItemBindingBase extends ViewDataBinding {
    @NonNull public final ImageView imageIcon;
    @NonNull public final TextView titleTxt;
    @NonNull public final TextView subtitleTxt;

    public ClipboardItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView imageIcon, TextView titleTxt, TextView subtitleTxt) {
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.titleTxt = titleTxt;
        this.subtitleTxt = subtitleTxt;
    }
}
