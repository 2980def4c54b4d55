/*
 * Binding for a layout whose root ConstraintLayout hosts one FragmentContainerView. A static table
 * maps the container's resource id to slot 1 of the array that mapBindings fills from the inflated
 * tree, and slot 0 holds the root. The constructor hands slot 1 to the FragmentBinding superclass.
 * With no layout variables, dirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class BigFileHostBinding extends FragmentBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bigfile_host_fragment, 1); } public BigFileHostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 for the root and 1 for the mapped container; the null argument means no
        // included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap)); } private BigFileHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
