package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the battery scan screen; subclasses hand in the already-mapped views, and this
 * keeps them as public final fields.
 */
public abstract class BatteryScanBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * There are two ConstraintLayout fields, rootLayout and this one, filled from separate
     * arguments.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout screenFrameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final android.view.View bottomLineView;

    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.widget.ImageView iconIv;
    @NonNull
    public final android.widget.ImageView imageView050;
    @NonNull
    public final com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView recyclerView;
    @NonNull
    public final com.example.antivirus.applock.clean.ui.savebattery.MyBattery myBattery;
    @NonNull
    public final android.widget.TextView textView105;
    @NonNull
    public final android.widget.TextView textView106;

    /**
     * Parameter order differs from field order; a subclass must pass views in this parameter
     * order, with the root third.
     */
    public BatteryScanBaseBinding(
            Object componentOrNull, View root,
            int contentViewLayout,
            FrameLayout screenFrameLayout,
            LinearLayout linearLayout,
            ConstraintLayout rootLayout,
            android.widget.ImageView iconIv,
            android.widget.TextView textProgress000,
            com.example.antivirus.applock.clean.ui.savebattery.MyBattery myBattery,
            android.widget.TextView textView105,
            android.widget.TextView textView106,
            android.view.View divider3,
            android.widget.ImageView imageView050,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView recyclerView,
            android.view.View bottomLineView,
            LinearLayout contentLayout
    ) {
        // The third argument reaches ViewDataBinding as its count of observed local fields.
        super(componentOrNull, root, contentViewLayout);
        // Each @NonNull field is assigned as given; a null argument would still be stored.
        this.screenFrameLayout = screenFrameLayout;
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
        this.iconIv = iconIv;
        this.myBattery = myBattery;
        this.textView105 = textView105;
        this.textView106 = textView106;
        this.divider3 = divider3;
        this.imageView050 = imageView050;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.bottomLineView = bottomLineView;
    }
}
