package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One row of a big-file list (bigfile_video_item_layout): thumbnail or type icon, checkbox, file
 * name and size.
 */
public abstract class BigFileItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ImageView checkbox;
    @NonNull
    public final TextView size;
    @NonNull
    public final ImageView icon;

    public BigFileItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView title, ConstraintLayout itemLayout, ImageView checkbox, TextView size, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.itemLayout = itemLayout;
        this.checkbox = checkbox;
        this.size = size;
        this.icon = icon;
    }
}
