/*
 * Concrete binding for a layout whose only view is a RelativeLayout root and which has no bound
 * expressions. The constructor maps a one-slot array, passes slot 0 to RootLayoutBinding3, clears
 * that view's tag and requests a rebind. executeBindings only resets the dirty flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeBinding extends RootLayoutBinding3 {

    public RelativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.rootLayout.setTag(null);
        // Records this binding on the root view, after the root's mapping tag has been cleared
        // above.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    @Override
    public void executeBindings() {
        // No view is updated, and clearing the flags under the lock makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
            return;
        }
    }

    /**
     * Narrowed to 1 by the constructor and reset to 0 by executeBindings, and any nonzero value
     * means a bind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
