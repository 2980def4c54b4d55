/*
 * Abstract base binding for a layout with a frame container and a linear container, top, content
 * and bottom ConstraintLayouts, four icons, an animated recycler list, title, subtitle and action
 * texts, and a divider. A subclass resolves the views and passes them to the constructor. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores the
 * views in final fields, which callers then use directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public abstract class TallaRixLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The icons are passed in the order four, one, three, two, so match them by name rather than
     * by position.
     */
    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final AnimatedRecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Sixteen views arrive in a fixed order that differs from the field order, with frameContainer
     * first and footerContainer last; a subclass must cast its bindings to match.
     */
    public TallaRixLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, LinearLayout linearContainer, ConstraintLayout bottomLayout, ConstraintLayout contentLayout, ImageView iconFour, ImageView iconOne, ImageView iconThree, ImageView iconTwo, ConstraintLayout topLayout, AnimatedRecyclerView recyclerView, LinearLayout contentContainer, TextView actionText, TextView subtitleText, TextView titleText, View divider, LinearLayout footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.topLayout = topLayout;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }
}
