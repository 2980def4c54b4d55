package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public abstract class AnimatedListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View body;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AnimatedRecyclerView recyclerView;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textOptimize;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Fields follow argument position, not parameter names. The 2nd argument becomes body, the
     * 4th container, the 5th recyclerView and the 6th icon. The 7th and 8th become textDescription
     * and textOptimize. The 1st, 3rd and 9th are dropped.
     */
    public AnimatedListBinding(Object bindingComponent, View root, int variableCount, ConstraintLayout constraintLayout, View guideline, Guideline linearLayout, LinearLayout animatedRecyclerView, AnimatedRecyclerView imageView, ImageView textView, TextView imageView2, TextView textView2, TextView textView3) {
        super(bindingComponent, root, variableCount);
        this.body = guideline;
        this.container = animatedRecyclerView;
        this.recyclerView = imageView;
        this.icon = textView;
        this.textDescription = imageView2;
        this.textOptimize = textView2;
    }
}
