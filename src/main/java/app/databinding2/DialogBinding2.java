/*
 * Concrete binding for a two-button dialog layout with no bound expressions. The public
 * constructor maps views into a six-slot array, and the private one hands the cast slots to
 * SizeInfoBinding, clears a tag, tags the root and schedules a rebind. executeBindings only clears
 * the dirty flags, so a rebind changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class DialogBinding2 extends SizeInfoBinding {
    
    /**
     * Slot numbers here must match the casts in the private constructor: cancel_button maps to
     * slot 4, which is cast to TextView and passed as the first view. The message id is taken from
     * another library's R class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_app, 1);
        sViewsWithIds.put(com.applovin.sdk.R.id.message, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.ok_button, 5);
    }

    public DialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (Guideline) bindings[3], (TextView) bindings[2],
                (TextView) bindings[5], (LinearLayout) bindings[0], (TextView) bindings[1]);
        // mapBindings has already found this view, so its tag is cleared.
        infoLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock and returns, and no step depends on which bits were set.
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }

    /**
     * Starts with every bit set and is narrowed to 1 by the constructor. Any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
