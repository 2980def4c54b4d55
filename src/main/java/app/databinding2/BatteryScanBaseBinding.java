/*
 * Holds final references to thirteen views of one inflated layout, including a MyBattery view and
 * an AnimatedRecyclerView, so screen code can reach them without looking them up. A concrete
 * subclass resolves the views and passes them to the constructor. The constructor first hands the
 * component, root and observable field count to ViewDataBinding, then stores each view once, so no
 * field changes after construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BatteryScanBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout resolvingContainer;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final android.view.View headerLayout;

    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView imageView050;
    /**
     * Typed as AnimatedRecyclerView, not plain RecyclerView, so callers can use that class's own
     * members without a cast.
     */
    @NonNull
    public final com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView resultList;
    @NonNull
    public final com.example.antivirus.applock.clean.ui.savebattery.MyBattery myBattery;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView headerSubtitle;
    @NonNull
    public final android.widget.TextView actionButton;

    /**
     * The parameter order differs from the field order, so a subclass must pass each view in the
     * slot named here. Views of the same type, such as the two ConstraintLayouts or the three
     * TextViews, still compile if swapped and would then land in the wrong field.
     */
    public BatteryScanBaseBinding(
            Object componentOrNull, View root,
            int contentViewLayout,
            FrameLayout resolvingContainer,
            LinearLayout header,
            ConstraintLayout rootLayout,
            android.widget.ImageView backButton,
            android.widget.TextView headerSubtitle,
            com.example.antivirus.applock.clean.ui.savebattery.MyBattery myBattery,
            android.widget.TextView statusText,
            android.widget.TextView actionButton,
            android.view.View divider3,
            android.widget.ImageView imageView050,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView resultList,
            android.view.View headerLayout,
            LinearLayout contentLayout
    ) {
        // This call must come first; the fields are assigned only after ViewDataBinding has taken
        // the root view and the observable field count.
        super(componentOrNull, root, contentViewLayout);
        this.resolvingContainer = resolvingContainer;
        this.header = header;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.myBattery = myBattery;
        this.statusText = statusText;
        this.headerSubtitle = headerSubtitle;
        this.actionButton = actionButton;
        this.divider3 = divider3;
        this.imageView050 = imageView050;
        this.constraintLayout = constraintLayout;
        this.resultList = resultList;
        this.headerLayout = headerLayout;
    }
}
