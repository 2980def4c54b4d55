/*
 * Binds a row layout with two images and two text views, all found by id and handed to the parent
 * as typed references; no values are bound. Construction maps five slots, clears the root's tag
 * through the parent's itemLayout field and sets the dirty bit. executeBindings only clears that
 * bit again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class BigFileItemBinding extends BigFileItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Slots 1 to 4 come from ids; slot 0 is the constraint root.
        sViewIds.put(R.id.bigfile_item_thumb, 1);
        sViewIds.put(R.id.bigfile_item_select_img, 2);
        sViewIds.put(R.id.bigfile_item_name_file, 3);
        sViewIds.put(R.id.bigfile_item_size_file, 4);
    }

    public BigFileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private BigFileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order, not slot order: slot 3, the root in slot 0,
        // then slots 2, 4 and 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // itemLayout is the root, so this clears the tag that mapBindings used to find it.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the flags under the lock.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
