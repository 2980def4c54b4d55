/*
 * Abstract binding base that holds thirteen views of one layout as public final fields. These are
 * the root and two inner ConstraintLayouts, frame, linear and footer containers, an
 * AnimatedRecyclerView card list, a MyTemporary view, a divider, a title text and three images. A
 * subclass finds the views in the inflated tree and passes the fourteen constructor arguments by
 * position. The constructor hands the binding bookkeeping to ViewDataBinding and then assigns each
 * stored field once.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TallaRixBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView cardList;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.example.antivirus.applock.clean.ui.tallarix.MyTemporary temporaryView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout scanLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Parameters do not follow field order, and several share a type: three ConstraintLayouts,
     * three ImageViews and two text views. A misordered argument compiles but binds the wrong
     * view.
     */
    public TallaRixBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout frameLayout
            , android.widget.LinearLayout linearLayout
            , android.widget.ImageView arrowImage
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.ImageView imageView
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , androidx.constraintlayout.widget.ConstraintLayout scanLayout
            , com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView cardList
            , android.widget.ImageView iconView
            , com.example.antivirus.applock.clean.ui.tallarix.MyTemporary temporaryView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.view.View divider
            , android.widget.LinearLayout footerLayout
    ) {
        // Must precede the field assignments; every final field below needs exactly one assignment
        // for the class to compile.
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.cardList = cardList;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.temporaryView = temporaryView;
        this.scanLayout = scanLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }
    /**
     * Compile-time constant, so readers have 0 built in and must be rebuilt if it changes.
     */
    public static final int defaultValue = 0;
}
