/*
 * Binds a LinearLayout header that holds two TextViews, a header label and an issue message. The
 * constructor collects both by id and passes them to the superclass in slot order. It then tags
 * the root and marks bit 0 dirty. Passes clear the flag and set no text, so the labels keep
 * whatever values other code gives them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class IssueHeaderBinding extends HeaderBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 1);
        sViewsWithIds.put(R.id.tv_issue_message, 2);
    }

    public IssueHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IssueHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Here argument order matches slot order: tv_header first, then tv_issue_message.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so a pass that starts at once can still take the lock to clear
        // the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock keeps this write from racing with invalidateAll setting bit 0
        // from another thread.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
