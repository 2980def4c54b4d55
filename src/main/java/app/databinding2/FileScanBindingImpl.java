/*
 * Binds the file-scan layout. mapBindings fills a two-slot array: the root ConstraintLayout at
 * index 0 and, through sViewsWithIds, the fragment host at index 1, which is passed to
 * FileScanBinding2. No expressions are evaluated, so a binding pass only clears mDirtyFlags.
 * Construction and invalidateAll set flag 0x1 and request a rebind, and hasPendingBindings stays
 * true until that pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.antivirusmaster.oneboostcleaner.R;

public class FileScanBindingImpl extends FileScanBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.file_scan_host_fragment, 1);
    }
    public long mDirtyFlags = -1;

    public FileScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
            null, sViewsWithIds));
    }

    /**
     * Index 0 is the root, hence the ConstraintLayout cast. Clearing the root's tag and then
     * calling setRootTag ties this binding to the root view.
     */
    private FileScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
