package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the app cache list (item_app_cache): icon, name, cache size, date, checkbox and the
 * clickable area over the row.
 */
public abstract class AppCacheItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView cacheSizeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final ImageView checkboxImage;
    @NonNull
    public final View clickArea;

    public AppCacheItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView cacheSizeText, TextView dateText, ImageView appIcon, TextView appNameText,
            ImageView checkboxImage, View clickArea) {
        super(bindingComponent, root, localFieldCount);
        this.cacheSizeText = cacheSizeText;
        this.dateText = dateText;
        this.appIcon = appIcon;
        this.appNameText = appNameText;
        this.checkboxImage = checkboxImage;
        this.clickArea = clickArea;
    }
}
