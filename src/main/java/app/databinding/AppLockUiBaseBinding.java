/*
 * Abstract binding base that keeps one FrameLayout container, which a subclass hands in and the
 * constructor stores after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppLockUiBaseBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout container;

    public AppLockUiBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);


        this.container = container;
    }

}
