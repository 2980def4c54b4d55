/*
 * Binds the auto clean schedule screen to AutoCleanScreenBaseBinding. On each full rebind it uses
 * WindowInsetsBinder to pad the coordinator and the app list and to add a margin to the content
 * background. Eleven views are found by id. The coordinator, app list and content background sit
 * in slots 1 to 3 and are found by tag, and slot 0 holds the root ConstraintLayout. The dirty bit
 * here is 0x2: construction and invalidateAll set it, and executeBindings consumes it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.autoclean.schedule.AutoCleanListScheduleViewModel;
import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class AutoCleanScreenBinding extends AutoCleanScreenBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id entries start at slot 4 because slots 0 to 3 hold the root and the three tagged
        // views. The highest slot, 14, is why the array size below is 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_clean_screen_appbar, 4);
        sViewsWithIds.put(R.id.auto_clean_screen_big_icon_img, 5);
        sViewsWithIds.put(R.id.auto_clean_screen_action_bar, 6);
        sViewsWithIds.put(R.id.auto_clean_screen_btn_back, 7);
        sViewsWithIds.put(R.id.auto_clean_screen_action_bar_title_txt, 8);
        sViewsWithIds.put(R.id.auto_clean_screen_btn_delete, 9);
        sViewsWithIds.put(R.id.auto_clean_screen_appbar_content_layout, 10);
        sViewsWithIds.put(R.id.auto_clean_screen_progress_bar, 11);
        sViewsWithIds.put(R.id.auto_clean_screen_viewgroup_empty_cl, 12);
        sViewsWithIds.put(R.id.imageView10, 13);
        sViewsWithIds.put(R.id.cache_memory_app_empty_txt, 14);
    }

    // value last handed to the inset adapters, passed back to them as the old value
    public boolean mOldBooleanTrue;
    /**
     * Starts with every bit set until the constructor narrows it to 0x2, the bit that
     * executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    public AutoCleanScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private AutoCleanScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] goes in as the coordinator and bindings[4] as the app bar. The base class
        // keeps eleven of these views and drops the action bar, empty text and empty icon.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the tags only after the superclass has stored these views, because the fields
        // read here are assigned in its constructor.
        this.coordinator.setTag(null);
        this.contentBg.setTag(null);
        this.appList.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // 0x2 is the bit this class treats as a full rebind. Setting 0x1 here instead would leave
        // executeBindings with nothing to do.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while the 0x2 bit, or any other bit, is still set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; every other id returns false. A value of another
        // type throws ClassCastException, while null passes the cast.
        if (2 == variableId) {
            // only the type is checked; the value is not kept
            AutoCleanListScheduleViewModel viewModel = (AutoCleanListScheduleViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Keeps only the full-rebind bit; any other bit in the copy is ignored.
        long allFlag = dirtyFlags & 0x2L;

        if (allFlag != 0) {
            // On the first pass mOldBooleanTrue is false, so each call gets false paired with a
            // true four arguments later. From then on both slots of each pair are true. The
            // coordinator uses the second and sixth flags, while the content background and app
            // list use the fourth and eighth.
            WindowInsetsBinder.applyPaddingInsets(this.coordinator, false, mOldBooleanTrue, false, false, false, true, false, false);
            WindowInsetsBinder.applyMarginInsets(this.contentBg, false, false, false, mOldBooleanTrue, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.appList, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        // Runs after all three calls so that each of them sees the value from before this pass.
        if (allFlag != 0) {
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
}
