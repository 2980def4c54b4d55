/*
 * Binds a layout whose root holds a single fragment container, giving the base class that
 * container and scheduling a first pass. With nothing bound, executeBindings just clears
 * mDirtyFlags, which invalidateAll sets and hasPendingBindings checks under the same lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public class AutoScanHostBinding extends BaseFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Only the container has an id mapping, at index 1; index 0 is the root.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.autoscan_host_fragment, 1);
    }

    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind runs after the lock is released, so the pass is not scheduled while
        // holding this monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run after the latest invalidateAll.
            return mDirtyFlags != 0;
        }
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

    public AutoScanHostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 fits indices 0 and 1; adding a mapped view needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private AutoScanHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);


        setRootTag(root);
        invalidateAll();
    }
}
