/*
 * Abstract base binding that exposes a single RelativeLayout root, stored once by the constructor,
 * and passes the component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding3 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public RootLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
