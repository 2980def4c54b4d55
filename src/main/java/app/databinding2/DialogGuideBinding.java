/*
 * Concrete binding for a dialog layout with a RelativeLayout root, an icon, an arrow, a content
 * layout, a text and a button. mapBindings collects the views into a six-slot array, and the
 * private constructor passes them to ScreenItemBaseBinding in that class's parameter order.
 * dirtyFlags tracks whether a rebind is due: construction and invalidateAll set it to 1 and call
 * requestRebind, executeBindings resets it to 0, and hasPendingBindings reads it under the same
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class DialogGuideBinding extends ScreenItemBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is sent to its own slot, 1 through 5. Slot 0 holds the root, so mapBindings is
        // asked for 6 entries.
        sViewsWithIds.put(R.id.dialog_guide_setting_icon, 1);
        sViewsWithIds.put(R.id.dialog_guide_arrow_up, 2);
        sViewsWithIds.put(R.id.dialog_guide_content_layout, 3);
        sViewsWithIds.put(R.id.dialog_guide_content_tv, 4);
        sViewsWithIds.put(R.id.dialog_guide_btn_got_it, 5);
    }

    public long dirtyFlags = -1L;

    public DialogGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor expects, not by index: 2, 5, 3, 4, 1,
        // then the slot 0 root.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[5],
                (RelativeLayout) bindings[3], (TextView) bindings[4], (ImageView) bindings[1],
                (RelativeLayout) bindings[0]);
        // iconLayout is set by the base constructor, so clearing its tag here only works after
        // super has run.
        iconLayout.setTag(null);
        setRootTag(root);
        // Setting the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings on other threads.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
