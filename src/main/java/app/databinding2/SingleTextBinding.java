/*
 * Binds a layout made of one text view that is itself the root, so there is no id table and the
 * parent gets no views. The constructor maps one slot, clears the root's tag and sets dirtyFlags
 * to 1. executeBindings only clears the flags again.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends EmptyBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root; null is passed for the id table because no child is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
    }
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.TextView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only zeroes the flags under the lock.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
