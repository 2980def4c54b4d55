/*
 * Abstract data binding base that exposes no view fields; its constructor only forwards the
 * component, root and observable field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public CardBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            CardView cv_os_logo,
            TextView tv_os
    ) {
        super(bindingComponent, root, mapBindingsLength);
    }
}
