/*
 * Abstract data binding base that keeps two ImageViews, a title TextView and a RecyclerView as
 * final fields, assigned once when a subclass constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageIcon;
    public static final int defaultValue = 0;

    @NonNull
    public final TextView titleTxt;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Parameters map by position: click_back to imageIcon, text_main to titleTxt, side_logo to
     * arrowImage and recyclerView to recyclerList. The two ImageViews share a type and would
     * compile if swapped.
     */
    public RecyclerListBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            ImageView click_back,
            TextView text_main,
            ImageView side_logo,
            RecyclerView recyclerView,
            TextView textView066,
            LinearLayout linearLayout12
    ) {
        super(bindingComponent, root, mapBindingsLength);
        this.imageIcon = click_back;
        this.titleTxt = text_main;
        this.arrowImage = side_logo;
        this.recyclerList = recyclerView;
    }
}
