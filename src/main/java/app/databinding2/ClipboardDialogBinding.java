/*
 * Binds the clipboard settings dialog layout, which has nothing to bind at runtime. The
 * constructor maps three slots: the RelativeLayout root at 0 and two views matched by id at 1 and
 * 2. It passes the popup button and the card to BaseClipboardDialogBinding, clears the root tag
 * and requests a rebind. After that, executeBindings only resets pendingFlags to 0, which is the
 * value hasPendingBindings checks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ClipboardDialogBinding extends BaseClipboardDialogBinding {

    public long pendingFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.clipboard_screen_setting_dialog, 1);
        viewIndexes.put(R.id.clipboard_screen_popup_btn_setting, 2);
    }

    public ClipboardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, because the highest index in viewIndexes is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private ClipboardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to match the base parameter order (button, then card).
        super(bindingComponent, root, 0, (TextView) bindings[2], (CardView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted, without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a change to an observed object never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to write to the views, clearing the dirty bits is all a pass does.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
