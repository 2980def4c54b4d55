/*
 * Binds the file scanner permission layout, which has no variables or expressions. The constructor
 * maps six view slots, passes five of them to the superclass, clears the tag on the RelativeLayout
 * in slot 0 and schedules a pass. executeBindings just clears dirtyFlags, which ends the pending
 * state that hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class FileScannerPermissionBinding extends FileScannerPermissionBaseBinding{
    /**
     * Slots 1 to 5 are filled by id. Slot 0 is not listed and is found from its binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.file_scanner_permission_close_img, 1);
        viewIndexMap.put(R.id.file_scanner_permission_icon_img, 2);
        viewIndexMap.put(R.id.file_scanner_permission_title_txt, 3);
        viewIndexMap.put(R.id.file_scanner_permission_description_txt, 4);
        viewIndexMap.put(R.id.file_scanner_permission_authorize_btn, 5);
    }

    public FileScannerPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the highest mapped index, 5, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexMap));
    }

    // bindings holds the views of the layout, indexed as in viewIndexMap
    private FileScannerPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[4], (ImageView) bindings[2],
                (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views are bound, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue ) {
            return true;
    }

}
