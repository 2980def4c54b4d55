/*
 * Abstract binding base that stores the pattern dot view of the pattern lock layout in a final
 * field, set in the constructor after the ViewDataBinding constructor returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.applocker.applockui.screens.ui.pattern.PatternDotLockView;

public abstract class PatternLockBaseBinding extends ViewDataBinding {


    @NonNull
    public final PatternDotLockView patternLockView;

    public PatternLockBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,PatternDotLockView patternLockView) {
        super(_bindingComponent, _root, _localFieldCount);


        this.patternLockView = patternLockView;
    }

}
