/*
 * Abstract base binding for an icon-and-title layout. Its constructor forwards the component, root
 * and observable-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding2 extends ViewDataBinding {
    public ImageTextBaseBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
