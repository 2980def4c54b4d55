/*
 * Concrete binding for the app lock screen layout, which has no variables or expressions. The
 * constructor maps the view tree, gives the container to the base class and schedules a first
 * pass. executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class AppLockUiBinding extends AppLockUiBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with this id go to slot 1 of the bindings array, which the constructor casts to
        // FrameLayout for the container field.
        sViewsWithIds.put(R.id.app_lock_ui_container, 1);
    }

    public AppLockUiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 2-slot array; slot 0, which has no id entry, is cast to
        // RelativeLayout and has its tag cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private AppLockUiBinding(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0 ,(FrameLayout) bindings[1]
);
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Nothing is bound in this class, so clearing the flags is all a pass needs to do before
        // hasPendingBindings returns false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
