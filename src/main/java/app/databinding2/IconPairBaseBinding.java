/*
 * Abstract data binding base that stores two ImageViews and a TextView as final fields, each
 * assigned once when a subclass constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mainIcon;
    @NonNull
    public final ImageView displayPic;
    public static final int defaultValue = 0;

    @NonNull
    public final TextView titleText;

    /**
     * The mapping is positional: actionIcon goes to mainIcon, displayPicture to displayPic and
     * bodyLabel to titleText. Swapping the two ImageView arguments would compile but exchange the
     * icons.
     */
    public IconPairBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            ImageView actionIcon,
            ImageView displayPicture,
            LinearLayout linearLayout2123,
            TextView bodyLabel
    ) {
        super(bindingComponent, root, mapBindingsLength);
        this.mainIcon = actionIcon;
        this.displayPic = displayPicture;
        this.titleText = bodyLabel;
    }
}
