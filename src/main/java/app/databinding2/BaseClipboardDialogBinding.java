/*
 * Passes the binding component, root and local field count of the clipboard dialog binding to
 * ViewDataBinding, and exposes no view fields to callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseClipboardDialogBinding extends ViewDataBinding {

    public BaseClipboardDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView popupButton, CardView dialogCard) {
        super(bindingComponent, root, localFieldCount);
    }

}
