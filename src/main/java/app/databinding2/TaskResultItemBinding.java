/*
 * Binds a RelativeLayout row whose three id-mapped views go to the base class. There are no
 * variables, so setVariable ignores its input and executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.common.LoadingView;

public class TaskResultItemBinding extends LoadingStateBinding {

    /**
     * Slots 1 to 3; slot 0 is the root RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.loading_view, 1);
        sparseIntArray.put(R.id.iv_result, 2);
        sparseIntArray.put(R.id.tv_task_name, 3);
    }

    public long mDirtyFlags = -1;

    public TaskResultItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 4 slots: the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TaskResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order: slot 2, then slot 1, then slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LoadingView) bindings[1], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        setRootTag(root);
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every id is reported as set and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flag is the whole pass; no view is updated.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
