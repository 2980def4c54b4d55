/*
 * Holds the PIN screen's dot indicator and PIN pad as public final fields. They are filled once by
 * the constructor after it forwards the component, the root and the observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class PinPasswordBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.example.applocker.applockui.screens.ui.pin.IndicatorDots passwordDots;
    @NonNull
    public final com.example.applocker.applockui.screens.ui.pin.PinLockView pinLockView;

    public PinPasswordBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.example.applocker.applockui.screens.ui.pin.IndicatorDots passwordDots, com.example.applocker.applockui.screens.ui.pin.PinLockView pinLockView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordDots = passwordDots;
        this.pinLockView = pinLockView;
    }

}
