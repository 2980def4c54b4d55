/*
 * Binds a layout whose root holds one fragment container, passing the container to the base class,
 * registering on the root and scheduling a first pass. Without bound data, executeBindings,
 * invalidateAll and hasPendingBindings only clear, set or test mDirtyFlags under the instance
 * lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public class TallaLiaHostFragmentBinding extends BaseFragmentHostBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        // The container is the only id mapped, at index 1; the root takes index 0.
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.junk_cleaner_host_fragment, 1);
    }

    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means a reported field change never schedules a rebind.
        return false;
    }

    public TallaLiaHostFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 must grow if sViewIds gains a higher index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private TallaLiaHostFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the root is not a ConstraintLayout, the cast on the following line throws.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);


        setRootTag(root);
        invalidateAll();
    }
}
