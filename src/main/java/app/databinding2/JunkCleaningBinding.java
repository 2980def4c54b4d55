/*
 * Binds a junk cleaning progress layout to BaseProgressJunkBinding. Five views are found by id,
 * and the root ConstraintLayout in slot 0 is passed to the superclass, which exposes it as
 * rootLayout. The dirty bit 0x1 is set on construction and on invalidateAll, and executeBindings
 * only clears it, so nothing is bound to the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.antivirusmaster.oneboostcleaner.R;

public class JunkCleaningBinding extends BaseProgressJunkBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two of these entries are Guidelines. The highest slot, 5, is why the array size below is
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view20, 1);
        sViewsWithIds.put(R.id.progressViewJunk, 2);
        sViewsWithIds.put(R.id.cleaning_txt, 3);
        sViewsWithIds.put(R.id.guideline38, 4);
        sViewsWithIds.put(R.id.guideline39, 5);
    }

    public long mDirtyFlags = -1L;

    public JunkCleaningBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private JunkCleaningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is cast to ConstraintLayout, so the layout's root must be of that
        // type or construction fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.antivirus.applock.clean.ui.tallalia.ProgressViewJunk) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the tag that mapBindings used to identify the root, reaching it through the field
        // the superclass stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the pass requested next runs executeBindings once.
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
        // Only clears the bits, which lets hasPendingBindings turn false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
