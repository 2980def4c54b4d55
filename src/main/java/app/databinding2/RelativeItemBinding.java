/*
 * Binds a layout whose only view is its RelativeLayout root. It has no id table and no variables.
 * The constructor just clears the root tag, marks the binding dirty and requests a rebind, and
 * executeBindings only zeroes the flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeItemBinding extends EmptyContentBinding {

    public long mDirtyFlags = -1;

    public RelativeItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // One slot and a null id table, so only the root at slot 0 is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RelativeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views.
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        setRootTag(root);
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound; the pass only ends the pending state.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
