/*
 * Concrete binding for a LinearLayout row holding a done icon and a file-name text. mapBindings
 * places the root in slot 0 and the two views in slots 1 and 2. ImageTextBaseBinding2 receives the
 * icon and the text. The dirty flag is set at construction and by invalidateAll, each followed by
 * requestRebind. executeBindings clears the flag, and hasPendingBindings reports true until then.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ScanningBinding3 extends ImageTextBaseBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_scan_done, 1);
        // With the root in slot 0 and ids in slots 1 and 2, the bindings array needs 3 entries,
        // the count passed below.
        sViewsWithIds.put(R.id.tv_scanning_file_name, 2);
    }

    public long dirtyFlags = -1L;

    public ScanningBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ScanningBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon from slot 1 comes before the text from slot 2, matching the base constructor's
        // order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from it.
        setRootTag(root);
        // Overwrites the initial -1 with 1 so the scheduled pass has one bit to clear.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Binds nothing; a pass only marks the binding clean.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id by returning true, keeping no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
