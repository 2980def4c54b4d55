/*
 * Holds typed references to views of one inflated layout as public final fields, so callers can
 * reach them without lookups. A subclass finds and casts the views, then calls this constructor.
 * The constructor passes the binding component, root view and observed-field count up to
 * ViewDataBinding before storing six of the views.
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
import androidx.viewpager.widget.ViewPager;

public abstract class AppManagerBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout linearContainer;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView apkFileTab;
    @NonNull
    public final TextView uninstallTab;

    /**
     * The subclass casts each argument before this runs, so a layout whose view types differ fails
     * there with ClassCastException, not here.
     */
    public AppManagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout  linearContainer
            , ImageView backImage
            , ConstraintLayout contentLayout
            , ViewPager viewPager
            , TextView apkFileTab
            , LinearLayout tabLayout
            , TextView uninstallTab
            , LinearLayout linearLayout2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearContainer = linearContainer;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.apkFileTab = apkFileTab;
        this.uninstallTab = uninstallTab;
    }


}
