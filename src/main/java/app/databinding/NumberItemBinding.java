/*
 * Binds a one-button number item whose root is a LinearLayout. mapBindings collects the single
 * mapped TextView into slot 1 of a two-slot array, and the constructor hands it to
 * NumberItemBindingBase. invalidateAll marks the binding dirty and asks for a rebind.
 * executeBindings only clears the flag, because no variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NumberItemBinding extends NumberItemBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This is the only mapped id, so it takes slot 1, after the root in slot 0.
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.layout_number_item_btn, 1);
    }

    public NumberItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 covers the root and the one TextView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NumberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the binding's monitor, the same lock that invalidateAll and
            // executeBindings hold when they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is nothing to observe, so every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
