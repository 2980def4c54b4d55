/*
 * Binding for a Wi-Fi scanning layout with ten views located by resource id and a root
 * ConstraintLayout in slot 0. The private constructor casts all eleven slots and passes them to
 * WifiScannerBindingBase, whose body view alone receives window-inset padding. invalidateAll marks
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock and,
 * when the bit was set, pads body using mIsEnabled. Only after that does it set mIsEnabled to
 * true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class WifiScanningBinding extends WifiScannerBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    /**
     * False until the first executeBindings finishes, true afterwards.
     */
    public boolean mIsEnabled;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.action_bar_view, 1);
        viewIdMap.put(R.id.iv_background, 2);
        viewIdMap.put(R.id.iv_back, 3);
        viewIdMap.put(R.id.shield_scanning_view, 4);
        viewIdMap.put(R.id.shield_safe_scanning_view, 5);
        viewIdMap.put(R.id.guideline20, 6);
        viewIdMap.put(R.id.tv_scan_state, 7);
        viewIdMap.put(R.id.ll_scanning_result, 8);
        viewIdMap.put(R.id.tv_wifi_name, 9);
        viewIdMap.put(R.id.rv_scanning_task, 10); } public WifiScanningBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap)); } private WifiScanningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (com.example.antivirus.applock.clean.ui.wifiscanner.ShieldScanningView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the binding tag on body before setRootTag attaches this binding to root.
        this.body.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll, so a concurrent
        // invalidate is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // mIsEnabled fills the second and fourth of the nine positional flags. Trace: the
            // constructor's invalidateAll leads to a first bind with both false; a later
            // invalidateAll leads to a bind with both true.
            app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(this.body, false, mIsEnabled, false, mIsEnabled, false, true, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mIsEnabled = true;
            this.mIsEnabled = true;
        }
    }
}
