/*
 * Passes the binding component, root and local field count of the language dialog binding to
 * ViewDataBinding. It exposes no view fields to callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLanguageDialogBinding extends ViewDataBinding {

    public BaseLanguageDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelButton, Guideline guideline11, TextView okButton, RecyclerView languageList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
