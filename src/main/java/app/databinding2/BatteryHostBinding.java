/*
 * Wraps a layout that holds one fragment container inside a constraint root, handing the container
 * to its parent and binding no values. The constructor maps two slots, clears the root tag and
 * sets dirtyFlags to 1. executeBindings only zeroes the flags, so each pass just ends the pending
 * state that hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class BatteryHostBinding extends FragmentContainerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // The container is found by id into slot 1; slot 0 is the root.
        sViewIds.put(R.id.battery_host_fragment, 1);
    }

    public BatteryHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }
    private BatteryHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1, so hasPendingBindings reports true until the first pass.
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
        // No observed fields exist, matching the 0 passed as the field count to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, zeroing the flags under the lock is the whole pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
