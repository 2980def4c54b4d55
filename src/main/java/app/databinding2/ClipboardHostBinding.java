/*
 * Concrete binding for a layout whose ConstraintLayout root hosts a single FragmentContainerView.
 * The public constructor collects the views with mapBindings and hands the container to
 * FragmentContainerBaseBinding2. The private constructor then marks the binding dirty and
 * schedules a rebind. dirtyFlags is the only state: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero, all under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.antivirusmaster.oneboostcleaner.R;

public class ClipboardHostBinding extends FragmentContainerBaseBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Sends the container's id to slot 1 of the bindings array. Slot 0 holds the root, so the
        // array passed to mapBindings needs 2 entries.
        sViewsWithIds.put(R.id.clipboard_host_fragment, 1);
    }

    public long dirtyFlags = -1L;

    public ClipboardHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ClipboardHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Overwrites the field's initial -1 with 1, so the first scheduled pass has exactly one
        // bit to clear.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No expressions are bound here, so a pass only clears the dirty state.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
