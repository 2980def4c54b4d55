/*
 * Binds the PIN entry layout. Its ConstraintLayout root holds a dot indicator and a PIN pad, which
 * mapBindings places in slots 1 and 2. The constructor passes them to PinPasswordBindingBase and
 * marks the binding dirty. The rebind path then only resets mDirtyFlags, since the binding has no
 * variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PinPasswordBinding extends PinPasswordBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.pin_password_dot, 1);
        // Slot order matters: the constructor casts slot 1 to IndicatorDots and slot 2 to
        // PinLockView.
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.pin_password_pin_lock_view, 2);
    }

    public PinPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root, the dots and the PIN pad.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PinPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.example.applocker.applockui.screens.ui.pin.IndicatorDots) bindings[1]
                , (com.example.applocker.applockui.screens.ui.pin.PinLockView) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // After the root's tag is cleared, this binding is stored there as the view's tag.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind.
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
        // No variable is kept for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here. It is guarded by the same lock used by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
