/*
 * Binds a layout of two images and two text views for the Android data binding library. The
 * constructor gathers them with mapBindings, passes them to the base class, clears the root's tag,
 * registers on the root and requests a first pass; the remaining methods only manage mDirtyFlags
 * under the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class JunkIgnoreItemBinding extends BaseIconTextBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.junk_ignore_item_icon, 1);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.junk_ignore_item_name, 2);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.junk_ignore_item_size, 3);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.junk_ignore_item_select_img, 4);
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
        // Reads under the same lock that executeBindings and invalidateAll write under, so the
        // answer reflects the latest of those calls.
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

    public JunkIgnoreItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then indices 1 to 4 from sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private JunkIgnoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing id leaves its slot null, and the base class then receives null for that view.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[4],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);


        setRootTag(root);
        invalidateAll();
    }
}
