/*
 * Binds a confirmation dialog layout with a title and two buttons, all TextViews, and binds no
 * data to them. The constructor finds four views, gives the three TextViews to the base class,
 * clears the root's tag, attaches this binding to the root and schedules a pass. dirtyFlags is
 * guarded by this object's lock and holds 0x1 until executeBindings clears it. hasPendingBindings
 * checks for any remaining bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class FileScannerConfirmDialogBinding extends FileScannerConfirmDialogBindingBase {

    /**
     * Ids fill slots 1 to 3 (title, cancel, ok); slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.file_scanner_confirm_dialog_title_txt, 1);
        viewIdMap.put(R.id.file_scanner_confirm_dialog_cancel_btn, 2);
        viewIdMap.put(R.id.file_scanner_confirm_dialog_ok_btn, 3);
    }

    public long dirtyFlags = -1L;

    public FileScannerConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private FileScannerConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root, Object[] bindings) {
        // The base receives cancel (slot 2), ok (slot 3), then title (slot 1), so a swapped order
        // would bind the wrong TextView to each field.
        super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // A pass has no view updates, so it only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Re-arms the bit and schedules a pass that only clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
