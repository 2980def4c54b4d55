/*
 * Binds a linear layout holding one text view: the constructor finds the text by id, passes it to
 * the base class, clears the root's tag, registers on the root and queues a first pass, while the
 * other methods only track mDirtyFlags under the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SettingsItemBinding extends BaseSingleTextBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.tv_settings, 1);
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
        // Called outside the lock, so the pass is scheduled without holding this monitor.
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
        return false;
    }

    public SettingsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to LinearLayout below, so the layout's root must be one.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);


        setRootTag(root);
        invalidateAll();
    }
}
