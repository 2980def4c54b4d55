/*
 * Abstract binding base for a scanning layout that exposes eleven views as public final fields.
 * These are the root ConstraintLayout, header, frame, result and bottom containers, a task
 * RecyclerView, a title, and background, icon, back and close images. A subclass finds the views
 * and passes them by position. The constructor first hands the binding bookkeeping to
 * ViewDataBinding, then assigns each field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScanLayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageBg;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout resultLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView taskList;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The parameter order differs from the field order, so a subclass must pass its views in
     * exactly this sequence; swapping two ImageView or LinearLayout arguments would still compile
     * but bind the wrong view.
     */
    public ScanLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageBg
            , android.widget.LinearLayout resultLayout
            , android.widget.TextView titleText
            , android.widget.ImageView iconImage
            , android.widget.LinearLayout bottomLayout
            , androidx.recyclerview.widget.RecyclerView taskList
            , android.widget.RelativeLayout headerLayout
            , android.widget.TextView subtitleText
            , android.widget.ImageView secondaryImage
            , android.widget.ImageView backImage
            , android.widget.ImageView closeImage
            , android.widget.FrameLayout frameLayout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // ViewDataBinding's constructor must run first, and each final field below must be
        // assigned exactly once here or the class will not compile.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.frameLayout = frameLayout;
        this.imageBg = imageBg;
        this.iconImage = iconImage;
        this.resultLayout = resultLayout;
        this.taskList = taskList;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
    }
}
