/*
 * Binds the app lock setup screen to ManagerScreenBinding and, on each full rebind, calls
 * WindowInsetsBinder on two views. It applies padding to the recycler view and a margin to the
 * list container. Eight views are found by id, and the list container (slot 1) and recycler view
 * (slot 2) are found through their tags, which are cleared after lookup. The constructor and
 * invalidateAll set dirty bit 0x1 and request a pass. executeBindings consumes that bit, then sets
 * mOldBooleanTrue so that later passes hand the earlier value back to the adapters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class AppLockSetupBinding extends ManagerScreenBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id entries start at slot 3 because slots 0 to 2 are the root and the two tagged
        // views. The highest slot, 10, is why the array size below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.applock_setup_screen_action_bar_tv_title, 5);
        sViewsWithIds.put(R.id.applock_manager_screen_btn_setting, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.applock_setup_screen_appbar_big_icon, 8);
        sViewsWithIds.put(R.id.appbar_content, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }

    // value last handed to the inset adapters, passed back to them as the old value
    public boolean mOldBooleanTrue;
    /**
     * Starts with every bit set until the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public AppLockSetupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private AppLockSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to find these views; the superclass constructor
        // has already stored them in these fields.
        this.recyclerView.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is, from construction or invalidateAll
        // until the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. An invalidateAll that arrives while the
        // views are being updated therefore raises the bit again and causes another pass, instead
        // of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit this class ever sets, so it stands for a full rebind.
        long allFlag = dirtyFlags & 0x1L;

        if (allFlag != 0) {
            // On the first pass mOldBooleanTrue is still false. The recycler view then gets false
            // in its fourth flag and true in its eighth, and the list container gets false in its
            // second flag and true in its sixth. From the second pass on, both slots of each pair
            // are true.
            WindowInsetsBinder.applyPaddingInsets(this.recyclerView, false, false, false, mOldBooleanTrue, false, false, false, true);
            WindowInsetsBinder.applyMarginInsets(this.listContainer, false, mOldBooleanTrue, false, false, false, true, false, false);
        }
        // Runs after both adapter calls so that they see the value from before this pass. Setting
        // it earlier would make even the first pass report true as the old value.
        if (allFlag != 0) {
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
}
