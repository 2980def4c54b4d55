/*
 * Holds the battery screen's views as public final fields for a subclass to supply. The
 * constructor hands the binding component, root and local field count to ViewDataBinding. It then
 * copies each of its six view arguments into the field of the same name, so every field is set
 * exactly once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.savebattery.AnimationBatteryView;

public abstract class BaseBatteryBinding extends ViewDataBinding {

    @NonNull
    public final View actionBarView;
    @NonNull
    public final ImageView actionButton;
    /**
     * A custom view type. The layout must use this exact class, or the subclass cast of its slot
     * fails at runtime.
     */
    @NonNull
    public final AnimationBatteryView batteryView;
    @NonNull
    public final ConstraintLayout body;
    /**
     * Filled from the argument after body, not the one after actionButton.
     */
    @NonNull
    public final View iconBatteryView;
    @NonNull
    public final TextView batteryInfo;

    /**
     * Subclasses must pass views in this parameter order. actionBarView and iconBatteryView are both
     * plain View, so swapping them would still compile.
     */
    public BaseBatteryBinding(Object bindingComponent, View root, int localFieldCount, View actionBarView, ImageView actionButton, AnimationBatteryView batteryView, ConstraintLayout body, View iconBatteryView, TextView batteryInfo) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarView = actionBarView;
        this.actionButton = actionButton;
        this.batteryView = batteryView;
        this.body = body;
        this.iconBatteryView = iconBatteryView;
        this.batteryInfo = batteryInfo;
    }

    public static final int DEFAULT_VALUE = 0;
}
