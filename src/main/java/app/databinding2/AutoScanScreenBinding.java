/*
 * Binds the auto scan schedule screen and applies window insets to three of its views. The
 * constructor finds fifteen views, clears the tags on four of them, attaches this binding to the
 * root and schedules a first pass. dirtyFlags is guarded by this object's lock, and its
 * initial-bind bit is 0x2. The constructor and invalidateAll set that bit, and executeBindings
 * clears it. That pass makes coordinator and recycler padding calls and an alertIcon margin call,
 * each given insetsApplied as the previous value, and then sets insetsApplied to true.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;
import autoscan.viewmodel.AutoScanListScheduleViewModel;

import com.antivirusmaster.oneboostcleaner.R;
import com.google.android.material.appbar.AppBarLayout;

public class AutoScanScreenBinding extends CoordinatorBinding {

    /**
     * Ids fill slots 4 to 14. Slots 0 to 3 have no id entry: slot 0 is the root ConstraintLayout,
     * and slots 1 to 3 hold a CoordinatorLayout, a RecyclerView and an ImageView.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.auto_scan_screen_appbar, 4);
        viewIdMap.put(R.id.auto_scan_screen_big_icon_img, 5);
        viewIdMap.put(R.id.auto_scan_screen_action_bar, 6);
        viewIdMap.put(R.id.auto_scan_screen_btn_back, 7);
        viewIdMap.put(R.id.auto_scan_screen_action_bar_title_txt, 8);
        viewIdMap.put(R.id.auto_scan_screen_btn_delete, 9);
        viewIdMap.put(R.id.auto_scan_screen_appbar_content_layout, 10);
        viewIdMap.put(R.id.auto_scan_screen_progress_bar, 11);
        viewIdMap.put(R.id.auto_scan_screen_viewgroup_empty_cl, 12);
        viewIdMap.put(R.id.imageView9, 13);
        viewIdMap.put(R.id.cache_memory_app_empty_txt, 14);
    }

    // Previous value handed to the window insets binding adapters
    public boolean insetsApplied;
    /**
     * -1 has every bit set, including 0x2, so the binding reads as pending before the constructor
     * narrows it.
     */
    public long dirtyFlags = -1L;

    public AutoScanScreenBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // 15 slots, indices 0 to 14, matching the highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private AutoScanScreenBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root, Object[] bindings) {
        // Each cast must match the layout's view type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
        , ((CoordinatorLayout) bindings[1])
        , ((LinearLayout) bindings[6])
        , ((TextView) bindings[8])
        , ((AppBarLayout) bindings[4])
        , ((LinearLayout) bindings[10])
        , ((ImageView) bindings[5])
        , ((ImageView) bindings[7])
        , ((ImageView) bindings[9])
        , ((ImageView) bindings[3])
        , ((RecyclerView) bindings[2])
        , ((ImageView) bindings[11])
        , ((ConstraintLayout) bindings[12])
        , ((TextView) bindings[14])
        , ((ImageView) bindings[13]));
        coordinator.setTag(null);
        alertIcon.setTag(null);
        recycler.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // This binding tests and sets only 0x2, in the constructor, executeBindings and
            // invalidateAll.
            dirtyFlags = 0x2L;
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
        boolean variableSet;
        // Only variable id 2 is accepted, and its value is cast to AutoScanListScheduleViewModel,
        // so any other type throws ClassCastException. Other ids return false to signal the value
        // was not taken.
        if (2 == variableId) {
            AutoScanListScheduleViewModel viewmodel = (AutoScanListScheduleViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the lock, so an invalidateAll arriving during the pass sets
            // 0x2 for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, flags of -1 or 0x2 give a non-zero mask and run the inset calls, while
        // flags of 0 skip them.
        long initialBind = dirtyFlags & 0x2L;
        if (initialBind != 0) {
            // All three calls share one previous value: false on the first pass, true on a pass
            // after invalidateAll.
            WindowInsetsBinder.applyPaddingInsets(coordinator, false, insetsApplied, false, false, false, true, false, false);
            WindowInsetsBinder.applyMarginInsets(alertIcon, false, false, false, insetsApplied, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(recycler, false, false, false, insetsApplied, false, false, false, true);
        }
        // Updated only after all three calls so each of them saw the old value.
        if (initialBind != 0) {
            insetsApplied = true;
            insetsApplied = true;
            insetsApplied = true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so change callbacks never mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Re-arms the initial-bind bit so the next pass repeats the three inset calls.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
