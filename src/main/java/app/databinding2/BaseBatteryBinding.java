package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.savebattery.AnimationBatteryView;

/**
 * Base for the battery screen bindings. It holds the six views that subclasses pass in.
 */
public abstract class BaseBatteryBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AnimationBatteryView batteryView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView percentText;

    /**
     * Subclasses must pass views in this parameter order. backgroundView and divider are both
     * plain View, so swapping them would still compile.
     */
    public BaseBatteryBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, ImageView iconView, AnimationBatteryView batteryView, ConstraintLayout rootLayout, View divider, TextView percentText) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.iconView = iconView;
        this.batteryView = batteryView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.percentText = percentText;
    }

    public static final int DEFAULT_VALUE = 0;
}
