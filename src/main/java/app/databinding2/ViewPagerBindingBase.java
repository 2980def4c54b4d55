/*
 * Abstract binding base for a layout with a ViewPager flanked by left, center and right icons, a
 * divider and a root ConstraintLayout. Each is exposed as a public final field. The constructor
 * hands the binding bookkeeping to ViewDataBinding and then stores the views it is given.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView centerIcon;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View divider;
    /**
     * The three ImageView parameters share a type, so passing them in the wrong order compiles but
     * swaps the icons.
     */
    public ViewPagerBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView centerIcon
            , android.widget.ImageView leftIcon
            , android.widget.ImageView rightIcon
            , androidx.viewpager.widget.ViewPager pager
            , android.view.View divider
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.centerIcon = centerIcon;
        this.leftIcon = leftIcon;
        this.pager = pager;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
        this.divider = divider;
    }
}
