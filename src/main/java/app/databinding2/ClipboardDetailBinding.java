/*
 * Binds the clipboard detail layout and applies window insets to three views. The constructor maps
 * eight slots, keeps slots 0 and 1 as its own fields, passes the rest to the superclass and marks
 * the binding dirty. Each pass with bit 1 set makes one WindowInsetsBinder call per view, passing
 * insetsApplied, and then sets insetsApplied.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import app.binding.adapters.WindowInsetsBinder;

public class ClipboardDetailBinding extends ClipboardDetailBaseBinding{
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    // false on the first binding pass, true afterwards
    public boolean insetsApplied;
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array. Its tag is cleared in the constructor, and it receives one of
     * the padding calls on each pass.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Slot 1, a ScrollView, which also gets a padding call on each pass.
     */
    @NonNull
    public final ScrollView mboundView1;

    static {
        viewIndexMap.put(R.id.clipboard_screen_action_bar, 3);
        viewIndexMap.put(R.id.clipboard_detail_screen_btn_back, 4);
        viewIndexMap.put(R.id.clipboard_detail_screen_btn_setting, 5);
        viewIndexMap.put(R.id.clipboard_detail_screen_tv_time, 6);
        viewIndexMap.put(R.id.clipboard_detail_screen_tv_content, 7);
    }

    public ClipboardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots, because the highest mapped index is 7. Slots 0 to 2 have no entry in
        // viewIndexMap and are filled from the views' binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap));
    }

    // bindings holds the views of the layout, indexed as in viewIndexMap
    private ClipboardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[2], (ImageView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[6], (LinearLayout) bindings[3]);
        deleteBtn.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ScrollView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Read and zero the flags in one locked step, so an invalidateAll made during the calls
        // below triggers a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;;
        }
        if ((dirtyFlags & 1L) != 0) {
            // deleteBtn and mboundView1 pass insetsApplied in the fourth flag position and true in
            // the last. mboundView0 passes insetsApplied in the second position and true in the
            // sixth.
            WindowInsetsBinder.applyMarginInsets(deleteBtn, false, false, false, insetsApplied, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(mboundView0, false, insetsApplied, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(mboundView1, false, false, false, insetsApplied, false, false, false, true);
        }
        // Set after the three calls, so all of them see false on the first pass.
        if ((dirtyFlags & 1L) != 0) {
            insetsApplied = true;
            insetsApplied = true;
            insetsApplied = true;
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
