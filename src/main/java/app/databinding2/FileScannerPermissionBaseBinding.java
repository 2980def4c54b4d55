/*
 * Abstract base binding for the file scanner permission layout. Its constructor forwards the
 * binding component, root view and observable-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FileScannerPermissionBaseBinding extends ViewDataBinding {
    public FileScannerPermissionBaseBinding(Object bindingComponent, View root, int localFieldCount, Button aut, ImageView close, TextView description, ImageView image, TextView title) {
        super(bindingComponent, root, localFieldCount);
    }
}
