/*
 * Binds the clipboard settings layout: the constructor collects five views through
 * ViewDataBinding.mapBindings, passes four of them to ClipboardBinding and keeps the root
 * LinearLayout itself. The only binding work is one WindowInsetsBinder.applyPaddingInsets call on
 * that root. executeBindings makes that call whenever bit 1 of pendingFlags is set, and
 * invalidateAll sets that bit and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class ClipboardScreenBinding extends ClipboardBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * False before the first inset pass and true after it, so applyPaddingInsets receives false
     * once and true on every later pass.
     */
    public boolean dirtyFlag;
    public long pendingFlags;
    /**
     * Slot 0 of the bindings array, which is the layout root and has no entry in viewIdIndexMap.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public ClipboardScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }
    private ClipboardScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots reach fields by parameter order. Slot 3, btn_log_clippings, becomes
        // settingsLayout; slot 2, whose id is clipboard_screen_setting_btn_back, becomes
        // settingIcon; slot 4 becomes clipSwitch.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[1], (ImageView) bindings[2], (SwitchCompat) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pendingFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            // Snapshots and clears the flags under the lock, so an invalidateAll made during the
            // pass is kept for a new pass.
            this.pendingFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            WindowInsetsBinder.applyPaddingInsets(this.rootLayout, false, this.dirtyFlag, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 1L) != 0L) {
            this.dirtyFlag = true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.clipboard_screen_action_bar, 1);
        viewIdIndexMap.put(R.id.clipboard_screen_setting_btn_back, 2);
        viewIdIndexMap.put(R.id.btn_log_clippings, 3);
        viewIdIndexMap.put(R.id.clipboard_screen_setting_switch_clipping, 4);
    }
}
