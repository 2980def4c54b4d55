/*
 * Binds the login PIN screen layout. A static id table lets mapBindings find the dot indicator and
 * the PIN pad. These views are handed to PinLockBaseBinding, and the binding is then marked dirty
 * so that a rebind is scheduled. With no variables or observed fields, the rebind only clears
 * mDirtyFlags, and hasPendingBindings reports that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginPinPasswordBinding extends PinLockBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.login_pin_password_dot, 1);
        // The PIN pad takes slot 2 and the dots take slot 1. Slot 0 is the root.
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.login_pin_password_pin_lock_view, 2);
    }

    public LoginPinPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 3 holds the root and the two mapped children.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoginPinPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require the two ids to point at an IndicatorDots and a PinLockView. Any other
        // view class makes the constructor throw ClassCastException.
        super(bindingComponent, root, 0
                , (com.example.applocker.applockui.screens.ui.pin.IndicatorDots) bindings[1]
                , (com.example.applocker.applockui.screens.ui.pin.PinLockView) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all bits set to 0x1 and asks for a rebind.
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
            // Any set bit, including the all-ones value before the constructor finishes, counts as
            // pending.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions exist, so a rebind only zeroes the flags. After that,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
