/*
 * Abstract binding base for a row with texts, images and a divider. The constructor forwards the
 * binding component, root and field count to ViewDataBinding and exposes only the divider.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends ViewDataBinding {

    public ViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView secondaryText
        , TextView primaryText
        , ImageView iconImageView
    , TextView size
        , ImageView imageView12
        , View line3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The divider field takes line3, the last view parameter.
        this.dividerView = line3;
    }
    @NonNull
    public final View dividerView;
}
