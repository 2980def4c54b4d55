/*
 * Abstract base binding for a layout with a header and a RecyclerView list. It keeps the list, the
 * header layout, the title, a leading icon and a close icon as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final RecyclerView itemsList;

    /**
     * Ten view arguments arrive, but only five become fields. statusText, extraIcon, headerView,
     * sizeText and footerLayout are accepted and not stored. iconView, extraIcon and closeIcon are
     * all ImageViews, so getting their order wrong still compiles.
     */
    public BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView statusText, ImageView extraIcon, RelativeLayout headerLayout, RecyclerView itemsList, LinearLayout headerView, TextView titleText, ImageView closeIcon, TextView sizeText, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
    }

    public static final int defaultFlags = 0;
}
