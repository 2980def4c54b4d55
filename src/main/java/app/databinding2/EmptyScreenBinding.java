/*
 * Binds a layout whose only bound view is its root ConstraintLayout, so there are no view fields
 * and no binding work. invalidateAll sets the pending flag, executeBindings clears it, and nothing
 * else changes.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyScreenBinding extends EmptyLayoutBinding {
    public long pendingFlags;

    public EmptyScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map, so the array holds only the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private EmptyScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pendingFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass, after which hasPendingBindings returns false.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
