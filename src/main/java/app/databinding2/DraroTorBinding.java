/*
 * Binds a layout whose ConstraintLayout root holds one FragmentContainerView. viewIds maps that
 * container's ID to slot 1, the runtime fills a two-slot array, and the private constructor
 * forwards the container to the superclass. The dirty-flag cycle matches the other bindings in
 * this package: the flag is set to 1 when the binding is built or invalidated, cleared to 0 by
 * executeBindings, and reported by hasPendingBindings.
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

public class DraroTorBinding extends FragmentContainerBindingBase  {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.drarotor_host_fragment, 1);
    }


    public DraroTorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 2 covers slot 0, the root, and slot 1, the fragment host.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private DraroTorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 goes to the superclass; slot 0 is used just to clear the root's tag.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        // Queues a rebind; with no bound expressions, the pass only resets dirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Sets the pending state back to 1 and queues a rebind, in the same way the constructor does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
