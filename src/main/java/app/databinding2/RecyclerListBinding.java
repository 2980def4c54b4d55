/*
 * Holds a list container, a RecyclerView, two images and a title TextView as final fields, taken
 * from the eight views a subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView titleText;

    /**
     * txtNotactive, txtSetting and llTitle are accepted but not stored; imageView6 becomes icon
     * and imgEmpty becomes emptyImage.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtCleannotification,
        ImageView imageView6, LinearLayout linearlayoutCleannotification, ImageView imgEmpty,
        RecyclerView recyclerViewCleannotification, TextView txtNotactive, TextView txtSetting,
        LinearLayout llTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = linearlayoutCleannotification;
        this.recyclerView = recyclerViewCleannotification;
        this.icon = imageView6;
        this.emptyImage = imgEmpty;
        this.titleText = txtCleannotification;
    }
}
