/*
 * Holds four views of a layout with many views as public final fields: the content layout, two
 * dividers and an overlay view. The constructor takes every view of that layout in a fixed order.
 * It forwards the component, root and local field count to ViewDataBinding and copies the four
 * kept views from their arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLargeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * Filled from the headerSpacer argument.
     */
    @NonNull
    public final View overlayView;

    /**
     * The parameter list is positional, and many neighbors share a type (ImageView, TextView,
     * ConstraintLayout, CardView). A subclass must pass views in exactly this order: a swap still
     * compiles but puts the wrong view in a field.
     */
    public BaseLargeLayoutBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView topIcon, TextView topTitle, ImageView backIcon, ImageView menuIcon, ConstraintLayout contentLayout, LinearLayout headerLayout, LinearLayout actionLayout, ImageView closeIcon, View topDivider, View bottomDivider, TextView headerText, ImageView headerIcon, TextView primaryText, TextView secondaryText, Guideline guideline, ImageView actionIcon, ConstraintLayout bottomLayout, LinearLayout footerLayout, NestedScrollView scrollView, ImageView footerIcon, TextView footerText, ImageView shareIcon, TextView shareText, TextView rateText, TextView moreText, TextView growthText, ConstraintLayout growthContainer, ConstraintLayout infoContainer, CardView infoCard, ConstraintLayout infoHeader, CardView secondInfoCard, TextView infoText, View headerSpacer, ImageView headerImage, TextView permissionText, LinearLayout searchContainer) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.overlayView = headerSpacer;
    }
}
