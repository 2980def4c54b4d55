/*
 * Binds a layout that hosts a fragment container. The constructor maps two slots: the
 * ConstraintLayout root at 0 and the container found by id at 1. It hands the container to
 * BaseFragmentHostBinding2, clears the root tag and schedules a rebind. With no variables or
 * observed fields, executeBindings only resets pendingFlags. hasPendingBindings therefore turns
 * false after the first pass and true again after invalidateAll.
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

public class VirusScanHostBinding extends BaseFragmentHostBinding2 {

    public long pendingFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.virus_scan_host_fragment, 1);
    }

    public VirusScanHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and virus_scan_host_fragment at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private VirusScanHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted, without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; a pass only clears the dirty bits.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
