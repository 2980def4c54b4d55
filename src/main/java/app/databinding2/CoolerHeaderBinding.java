/*
 * Binds a header layout whose single text view, found by id, goes to the parent; there are no
 * variables or expressions. Construction maps two slots, clears the constraint root's tag and sets
 * dirtyFlags to 1. executeBindings only clears it, ending the pending state that
 * hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class CoolerHeaderBinding extends TitleBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // The text view fills slot 1; slot 0 is the root.
        sViewIds.put(R.id.header_txt, 1);
    }

    public CoolerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the header text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }
    private CoolerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and requests the first pass.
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
        // No observed fields, matching the count of 0 given to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass is just clearing the flags under the lock.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
