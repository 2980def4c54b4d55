/*
 * Binds a ConstraintLayout list item with a divider line, an icon, title, note and description
 * labels, a more button and a click button. The seven children are collected by id and handed to
 * the superclass in its parameter order, not their slot order. Construction marks bit 0 dirty and
 * schedules a pass. That pass clears the flag and binds nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class FileScannerFuncItemBinding extends ScanStatusBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids fill slots 1 to 7; slot 0 is the root, which gives the count of 8 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_txt, 1);
        sViewsWithIds.put(R.id.item_file_scanner_func_icon, 2);
        sViewsWithIds.put(R.id.item_file_scanner_func_title_txt, 3);
        sViewsWithIds.put(R.id.item_file_scanner_func_note_txt, 4);
        sViewsWithIds.put(R.id.item_file_scanner_func_more_btn, 5);
        sViewsWithIds.put(R.id.item_file_scanner_func_description_txt, 6);
        sViewsWithIds.put(R.id.item_file_scanner_func_click_btn, 7);
    }

    public FileScannerFuncItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must stay one more than the largest slot in the table. Adding an id at slot 8 without
        // raising this count would leave it outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FileScannerFuncItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slots are passed as 7, 6, 2, 5, 4, 3, 1. For example, the click button in slot 7 is
        // the first TextView, and the more button in slot 5 is cast to ImageView, so its layout
        // element must be an ImageView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass after setting the flag, so the pass always sees bit 0 set.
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
        // Reports every id as set and keeps nothing; no binding reads a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work left for a pass is clearing the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
