/*
 * Binds the unlock-state layout. An image and a text view are mapped into slots 1 and 2, under a
 * ConstraintLayout root in slot 0. The constructor gives them to UnlockStateBindingBase, stores
 * the binding on the root and marks it dirty. The later rebind resets mDirtyFlags and applies
 * nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UnlockStateBinding extends UnlockStateBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.imageView, 1);
        // Slot numbers match the casts in the constructor: 1 is the ImageView and 2 is the
        // TextView.
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.tv_unlock_state, 2);
    }

    public UnlockStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots are needed: the root and the two mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UnlockStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Lowers mDirtyFlags from all bits set to 0x1 and requests a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id is accepted, and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags under the lock is the only work a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
