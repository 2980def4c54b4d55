/*
 * Binds a layout made of a root ConstraintLayout holding one FragmentContainerView. The
 * constructor finds both views through ViewDataBinding.mapBindings and passes them to
 * RootLayoutBinding, which keeps the root as container. executeBindings calls
 * WindowInsetsBinder.applyPaddingInsets on container whenever bit 1 of pendingFlags is set, which
 * invalidateAll does; no variable or observable field is involved.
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

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class DoneHostBinding extends RootLayoutBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long pendingFlags;
    /**
     * Read before it is set in executeBindings, so the first inset call receives false and every
     * later call receives true.
     */
    public boolean dirtyFlag;

    public DoneHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root, and slot 1 is done_host_fragment, the only viewIdIndexMap
        // entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndexMap));
    }
    private DoneHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[1]);
        this.container.setTag(null);
        this.pendingFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            // Clearing inside the lock keeps an invalidateAll made during the pass for the next
            // pass.
            this.pendingFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            WindowInsetsBinder.applyPaddingInsets(this.container, false, this.dirtyFlag, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 1L) != 0L) {
            this.dirtyFlag = true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.done_host_fragment, 1);
    }
}
