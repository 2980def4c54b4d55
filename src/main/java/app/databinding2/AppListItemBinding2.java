package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the uninstall list (item_app_list): icon, name, size, date, checkbox and the
 * clickable area over the row.
 */
public abstract class AppListItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView checkboxImage;
    @NonNull
    public final View clickArea;

    public AppListItemBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView dateText, ImageView appIcon, TextView appNameText, TextView sizeText,
            ImageView checkboxImage, View clickArea) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.appIcon = appIcon;
        this.appNameText = appNameText;
        this.sizeText = sizeText;
        this.checkboxImage = checkboxImage;
        this.clickArea = clickArea;
    }
}
