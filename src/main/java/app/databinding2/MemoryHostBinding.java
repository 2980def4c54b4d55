/*
 * Binds a layout made of a root ConstraintLayout and one FragmentContainerView. The constructor
 * finds both views, passes the container to the base class, clears the root's tag and attaches
 * this binding to the root. dirtyFlags is guarded by this object's lock and holds 0x1 from
 * construction or invalidateAll until executeBindings clears it. hasPendingBindings reports
 * whether any bit is still set.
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

public class MemoryHostBinding extends FragmentContainerBinding3 {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the fragment container; slot 0, the root, has no id entry.
        viewIdMap.put(R.id.memory_host_fragment, 1);
    }

    public long dirtyFlags = -1L;

    public MemoryHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Two slots: 0 for the root and 1 for the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private MemoryHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , ((FragmentContainerView) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id as set without keeping it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the bit and schedules a pass that only clears it again.
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
