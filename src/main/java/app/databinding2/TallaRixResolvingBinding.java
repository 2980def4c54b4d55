/*
 * Abstract data-binding base for a resolving screen. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and exposes only the floating view as a
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.functions.tallarix.screens.ResolvingTallaRixFloatingView;
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView;

public abstract class TallaRixResolvingBinding extends ViewDataBinding {

    public TallaRixResolvingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ResolvingTallaRixFloatingView floatingView
    , Guideline guideline6
    , ImageView iconArrow
    , ImageView iconNoDevice
    , TallaRixResolvingListItemView listItemView
    , TextView textInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingView = floatingView;
    }
    @NonNull
    public final ResolvingTallaRixFloatingView floatingView;
}
