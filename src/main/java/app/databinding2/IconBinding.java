/*
 * Declares the abstract data-binding base holding a single ImageView, exposed as the public
 * iconView field, plus a STATE_NONE constant fixed at 0.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
    public static final int STATE_NONE = 0;

    @NonNull
    public final android.widget.ImageView iconView;

    public IconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.iconView = iconView;
    }

}
