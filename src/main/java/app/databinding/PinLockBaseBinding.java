/*
 * Abstract binding base for a PIN layout that keeps the indicator dots view and the PIN entry view
 * in final fields. The constructor stores them after the ViewDataBinding setup, so callers pass
 * the dots first and the PIN view second.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.applocker.applockui.screens.ui.pin.IndicatorDots;
import com.example.applocker.applockui.screens.ui.pin.PinLockView;

public abstract class PinLockBaseBinding extends ViewDataBinding {


    @NonNull
    public final IndicatorDots indicatorDots;

    @NonNull
    public final PinLockView pinLockView;

    public PinLockBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,IndicatorDots indicatorDots
        ,PinLockView pinLockView) {
        super(_bindingComponent, _root, _localFieldCount);


        this.indicatorDots = indicatorDots;
        this.pinLockView = pinLockView;
    }

}
