/*
 * Declares the abstract data-binding base for a titled list layout with an empty-state icon and a
 * bottom area. The constructor receives eight views but keeps just one, storing the listRoot
 * argument under the name contentLayout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.LinearLayout listBottomRoot
        , android.widget.TextView listBottomTitle
        , android.widget.ImageView listEmptyIcon
        , android.widget.LinearLayout listRoot
        , android.widget.TextView listTitle
        , android.widget.TextView listTitleAction
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.contentLayout = listRoot;
    }

}
