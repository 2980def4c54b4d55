/*
 * Binds the intruder detail screen; its only per-pass work is applying window-inset padding to the
 * root ConstraintLayout. mapBindings fills a ten-slot array, with index 0 as the root and indices
 * 1 to 9 placed through sViewsWithIds, and the private constructor casts those into the base
 * class. Construction and invalidateAll set dirty flag 0x2 and request a rebind. executeBindings
 * reads and clears the flags under the lock, then calls WindowInsetsBinder and updates
 * pendingUpdateBoolean. setVariable accepts only variable id 2, a DetailIntruderViewModel.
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
import androidx.viewpager2.widget.ViewPager2;

import app.applock.viewmodel.DetailIntruderViewModel;
import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class IntruderDetailBindingImpl extends IntruderDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.detail_intruder_picture_info_ll, 6);
        sViewsWithIds.put(R.id.detail_intruder_screen_action_bar, 1);
        sViewsWithIds.put(R.id.detail_intruder_screen_app_icon, 7);
        sViewsWithIds.put(R.id.detail_intruder_screen_app_name, 8);
        sViewsWithIds.put(R.id.detail_intruder_screen_btn_back, 2);
        sViewsWithIds.put(R.id.detail_intruder_screen_btn_delete, 4);
        sViewsWithIds.put(R.id.detail_intruder_screen_time, 9);
        sViewsWithIds.put(R.id.detail_intruder_screen_tv_title, 3);
        sViewsWithIds.put(R.id.detail_intruder_screen_view_pager, 5);
    }
    /**
     * Stays false until the first inset pass has run and true afterwards; nothing sets it back to
     * false.
     */
    public boolean pendingUpdateBoolean;
    public long mDirtyFlags = -1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public IntruderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
            null, sViewsWithIds));
    }

    private IntruderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[5]
        );
        // The root is kept in this class's own field, and executeBindings uses it as the target
        // for the inset padding.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. An invalidateAll racing with the
        // pass either lands before the copy or remains pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: the first pass after construction sees 0x2 and passes false, then
        // pendingUpdateBoolean turns true, so a pass after invalidateAll passes true.
        if ((dirtyFlags & 0x2L) != 0) {
            WindowInsetsBinder.applyPaddingInsets(this.root, false, pendingUpdateBoolean, false, false, false, true, false, false);
        }
        // later passes hand the helper the flag set after the first one
        if ((dirtyFlags & 0x2L) != 0) {
            pendingUpdateBoolean = true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type for id 2 throws ClassCastException
        // at the cast.
        if (2 == variableId) {
            // the layout binds no expression to the view model; only its type is checked
            DetailIntruderViewModel viewModel = (DetailIntruderViewModel) variable;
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
}
