/*
 * Abstract data binding base that adds no fields and only forwards the component, root and field
 * count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public ImageBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            ImageView replaceLayout
    ) {
        super(bindingComponent, root, mapBindingsLength);
    }
}
