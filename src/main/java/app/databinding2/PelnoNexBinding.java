/*
 * Abstract base binding for a screen with a custom action-bar background, a content frame, header,
 * body and footer sections, a bottom bar and a button bar. A subclass resolves the views and
 * passes them to the constructor. The constructor forwards the component, root and local field
 * count to ViewDataBinding and stores the views in final fields, which callers then use directly
 * without any lookup.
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
import com.example.antivirus.applock.clean.ui.memoryboost.PelnoNexActionBarBgView;

public abstract class PelnoNexBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AnimatedRecyclerView itemList;
    @NonNull
    public final PelnoNexActionBarBgView actionBarBg;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View separator;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Views arrive in a fixed parameter order, with the action-bar background first and the button
     * bar last; a subclass must follow this order when casting its bindings array.
     */
    public PelnoNexBinding(Object _bindingComponent, View _root, int _localFieldCount, PelnoNexActionBarBgView actionBarBg, FrameLayout contentFrame, LinearLayout bottomBar, ConstraintLayout headerLayout, ImageView iconView, TextView titleText, View separator, ImageView titleIcon, TextView summaryText, ConstraintLayout bodyLayout, AnimatedRecyclerView itemList, ConstraintLayout footerLayout, View footerDivider, LinearLayout buttonBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarBg = actionBarBg;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.separator = separator;
        this.summaryText = summaryText;
        this.bodyLayout = bodyLayout;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
        this.buttonBar = buttonBar;
    }
}
