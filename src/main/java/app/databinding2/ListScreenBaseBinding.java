/*
 * Holds final references to fifteen views of one screen so code can reach them without looking
 * them up. A subclass resolves the views and passes them in. The constructor forwards the
 * component, root and field count to ViewDataBinding, then stores each view, so the fields are
 * fixed from then on.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

/**
 * Base binding of the virus scanner result screen: a coloured header with the issue counts, an
 * animated list and a resolve-all button.
 */
public abstract class ListScreenBaseBinding extends ViewDataBinding {

    /**
     * One of three LinearLayouts, with belriLioActionbarLl and footerLayout; the constructor tells
     * them apart only by position.
     */
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView headerTxt;
    @NonNull
    public final View divider;
    /**
     * Typed as AnimatedRecyclerView so its own members are available without a cast.
     */
    @NonNull
    public final AnimatedRecyclerView recyclerView;
    @NonNull
    public final LinearLayout belriLioActionbarLl;
    /**
     * leftIcon, rightIcon, actionIcon and dangerIcon are all ImageViews, so swapping their
     * arguments would compile unnoticed.
     */
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView dangerIcon;
    @NonNull
    public final TextView dangerTxt;
    /**
     * contentRoot and bottomLayout are both ConstraintLayouts and are told apart only by argument
     * position.
     */
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final TextView belriLioResultRiskTxt;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView belriLioResultVirusTxt;

    /**
     * Unlike some other bases, the parameters follow the field declaration order one to one, so a
     * new field must be added in the same place in both lists.
     */
    public ListScreenBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            LinearLayout topLayout,
            TextView headerTxt,
            View divider,
            AnimatedRecyclerView recyclerView,
            LinearLayout belriLioActionbarLl,
            ImageView leftIcon,
            ImageView rightIcon,
            LinearLayout footerLayout,
            ImageView actionIcon,
            ImageView dangerIcon,
            TextView dangerTxt,
            ConstraintLayout contentRoot,
            TextView belriLioResultRiskTxt,
            ConstraintLayout bottomLayout,
            TextView belriLioResultVirusTxt
    ) {
        super(bindingComponent, root, mapBindingsLength);
        this.topLayout = topLayout;
        this.headerTxt = headerTxt;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.belriLioActionbarLl = belriLioActionbarLl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerLayout = footerLayout;
        this.actionIcon = actionIcon;
        this.dangerIcon = dangerIcon;
        this.dangerTxt = dangerTxt;
        this.contentRoot = contentRoot;
        this.belriLioResultRiskTxt = belriLioResultRiskTxt;
        this.bottomLayout = bottomLayout;
        this.belriLioResultVirusTxt = belriLioResultVirusTxt;
    }
}
