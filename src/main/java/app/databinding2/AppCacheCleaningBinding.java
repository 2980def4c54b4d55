/*
 * Binds the app cache cleaning screen's views and applies window insets to one of them. The
 * constructor finds twelve views, passes them to the base class, attaches this binding to the root
 * view and schedules a first pass. State lives in dirtyFlags, which is guarded by this object's
 * lock. Bit 0x1 marks a pending initial bind: the constructor and invalidateAll set it, and
 * executeBindings clears it. During that pass a single padding-insets call runs on
 * cacheInfoLayout, and then insetsApplied becomes true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.virusscanner.BootstrapProgressBar;

public class AppCacheCleaningBinding extends AppCacheCleaningBindingBase {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Ids cover slots 2 to 11,
     * so slots 0 and 1 are located without an id entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_bg, 2);
        viewIdMap.put(R.id.appmanager_cache_cleaning_constrain_ct, 3);
        viewIdMap.put(R.id.appmanager_cache_cleaning_back_img, 4);
        viewIdMap.put(androidx.media.R.id.title, 5);
        viewIdMap.put(R.id.trash_icon, 6);
        viewIdMap.put(R.id.appmanager_cache_cleaning_cache_info_ll, 7);
        viewIdMap.put(R.id.appmanager_cache_cleaning_total_cache_size_txt, 8);
        viewIdMap.put(R.id.appmanager_cache_cleaning_total_type_txt, 9);
        viewIdMap.put(R.id.appmanager_cache_cleaning_progress_cl, 10);
        viewIdMap.put(R.id.appmanager_cache_cleaning_list_rv, 11);
    }

    // Previous value handed to the window insets binding adapter
    public boolean insetsApplied;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor
     * narrows it to the initial-bind bit.
     */
    public long dirtyFlags = -1L;

    public AppCacheCleaningBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // mapBindings walks the view tree into a 12-slot array, one slot for each index from 0 to
        // 11 that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private AppCacheCleaningBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable local fields. Each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (BootstrapProgressBar) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (View) bindings[2]);
        rootLayout.setTag(null);
        cacheInfoLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Narrows the flags to the initial-bind bit under the lock, and requestRebind then
        // schedules executeBindings to consume it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so the -1 starting value also does.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step. If invalidateAll runs meanwhile, it
            // sets a fresh bit for another pass instead of having it wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long initialBind = dirtyFlags & 0x1L;
        // On the first pass the adapter gets false as the previous value; on a pass after
        // invalidateAll it gets true.
        if (initialBind != 0) {
            WindowInsetsBinder.applyPaddingInsets(cacheInfoLayout, false, insetsApplied, false, false, false, true, false, false);
        }
        // Set only after the adapter call, so that call still saw the old value.
        if (initialBind != 0) {
            insetsApplied = true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so change callbacks never mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
