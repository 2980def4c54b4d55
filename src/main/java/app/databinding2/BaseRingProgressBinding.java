/*
 * Abstract base binding for a screen that combines a ring progress view, a RecyclerView, an action
 * button and an enable switch inside header, content and footer layouts. Each stored view is kept
 * in a final public field, assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.antivirus.applock.clean.ui.duplicateimage.ColorfulRingProgressView;

/**
 * Ten of the thirteen view arguments are stored. Two are ConstraintLayouts and the RelativeLayouts
 * come in a pair, so the argument positions decide which view lands in which field.
 */
public abstract class BaseRingProgressBinding extends ViewDataBinding {

    @NonNull
    public final com.example.antivirus.applock.clean.ui.duplicateimage.ColorfulRingProgressView ringProgress;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    @NonNull
    public final android.widget.FrameLayout containerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * headerView, size and expand are accepted but kept nowhere. contentLayout is the first
     * ConstraintLayout and footerLayout the second, so swapping them compiles.
     */
    public BaseRingProgressBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerLayout, ImageView iconView, Button actionButton, SwitchCompat enableSwitch, RelativeLayout headerLayout, TextView titleText, ConstraintLayout contentLayout, ColorfulRingProgressView ringProgress, RecyclerView itemsList, RelativeLayout headerView, ConstraintLayout footerLayout, TextView size, TextView expand) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.enableSwitch = enableSwitch;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.ringProgress = ringProgress;
        this.itemsList = itemsList;
        this.footerLayout = footerLayout;
    }

    public static final int defaultFlags = 0;
}
