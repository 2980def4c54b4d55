/*
 * Binds a layout with a ConstraintLayout in slot 0 and a FragmentContainerView in slot 1. It has
 * no variables, so its binding pass only clears dirtyFlags. The constructor maps both slots,
 * passes the container to the superclass, clears the slot 0 tag, registers the binding on the root
 * and schedules one pass.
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

public class MidaFenBinding extends FragmentHostBaseBinding{
    /**
     * The fragment container is found by id and stored in slot 1. Slot 0 has no entry and comes
     * from its binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.private_browser_host_fragment, 1);
    }

    public MidaFenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the highest index, 1, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexMap));
    }

    // bindings holds the views of the layout, indexed as in viewIndexMap
    private MidaFenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings, and after each invalidateAll
     * until the next one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue ) {
            return true;
    }

}
