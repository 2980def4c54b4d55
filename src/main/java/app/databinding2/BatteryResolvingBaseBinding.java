/*
 * Abstract base for a binding with a ResolvingBatteryFloatingView. It passes the binding
 * component, root view and observable-field count to ViewDataBinding and keeps the floating view
 * as a public field. A subclass supplies every view from its mapped bindings array.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.functions.batterysaver.screeens.ResolvingBatteryFloatingView;
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView;

public abstract class BatteryResolvingBaseBinding extends ViewDataBinding {
    public BatteryResolvingBaseBinding(Object bindingComponent, View root, int localFieldCount, ResolvingBatteryFloatingView batteryFloatingView, LinearLayout countAppGroup, TextView countAppTxt, TextView desTxt, Guideline guideline15, AppCompatImageView imgSnowflakesBig, TallaRixResolvingListItemView resolvinglist, TextView separator, TextView titleTxt, TextView totalAppTxt) {
        super(bindingComponent, root, localFieldCount);
        this.batteryFloatingView = batteryFloatingView;
    }

    /**
     * Set once in the constructor. It is marked non-null, so subclasses must pass a real view.
     */
    @NonNull
    public final ResolvingBatteryFloatingView batteryFloatingView;
}
