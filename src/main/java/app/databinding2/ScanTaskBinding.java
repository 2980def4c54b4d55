/*
 * Binds a scan task row to BaseLoadingBinding. It finds the status image, the loading view and the
 * task text by id, with the root RelativeLayout in slot 0. Construction and invalidateAll set
 * dirty bit 0x1 and request a pass, and executeBindings only clears that bit.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.antivirusmaster.oneboostcleaner.R;

public class ScanTaskBinding extends BaseLoadingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 1);
        sViewsWithIds.put(R.id.iv_loading, 2);
        sViewsWithIds.put(R.id.tv_scanning_task, 3);
    }

    public long mDirtyFlags = -1L;

    public ScanTaskBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root in slot 0 and the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ScanTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so the loading view in slot 2 comes before the
        // status image in slot 1.
        super(bindingComponent, root, 0
            , (com.example.antivirus.applock.clean.ui.common.LoadingView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
