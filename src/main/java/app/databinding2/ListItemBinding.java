/*
 * Declares the abstract data-binding base for a list row. Of its four views it stores only the
 * first LinearLayout, as root; the icon, text and listItemRoot arguments are not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout root;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        , android.widget.ImageView listItemIcon
        , android.widget.TextView listItemText
        , android.widget.LinearLayout listItemRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.root = root;
    }

}
