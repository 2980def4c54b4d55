/*
 * Binds a layout with a status image, a loading view, a task text and two guidelines, all found by
 * id and passed to the parent; no values are bound. Construction maps six slots, clears the
 * constraint root's tag and sets dirtyFlags to 1. executeBindings only clears it, so
 * hasPendingBindings is true just between an invalidate and the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ScanningBinding2 extends LoadingGuidelineBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Slots 1 to 5 come from ids; slot 0 is the root.
        sViewIds.put(R.id.iv_status, 1);
        sViewIds.put(R.id.iv_loading, 2);
        sViewIds.put(R.id.tv_scanning_task, 3);
        sViewIds.put(R.id.guideline35, 4);
        sViewIds.put(R.id.guideline36, 5);
    }

    public ScanningBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private ScanningBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the guidelines first (slots 4 and 5), then the loading view, the image
        // and the text (slots 2, 1, 3).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.example.antivirus.applock.clean.ui.common.LoadingView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first pass.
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
        // No observed fields, matching the 0 given to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, the pass is just clearing the flags under the lock.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
