/*
 * Binding for a layout whose root ConstraintLayout hosts one FragmentContainerView. viewIdMap
 * assigns the container slot 1, and mapBindings fills a two-slot array with the root in slot 0.
 * The private constructor passes both slots to MainHostBindingBase, which keeps the root as
 * rootLayout. With no layout variables, dirtyFlags alone is shared between invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class MainHostBinding extends MainHostBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 0x1 until
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main_host_fragment, 1); } public MainHostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap)); } private MainHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the binding tag that mapBindings used to find the root, reaching it through the
        // rootLayout field filled from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as executeBindings, so a set and a clear never interleave.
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
