/*
 * Concrete binding for the login layout. It maps 11 views, passes ten to the base class and keeps
 * the ConstraintLayout root as mboundView0. Unlike the other screens here, only the root goes to
 * WindowInsetsBinder. insetsApplied fills two argument positions, and the flag turns true after
 * the first dirty pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

import app.binding.adapters.WindowInsetsBinder;

public class LoginBinding extends LoginBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10 all have an id here, which leaves slot 0 for the root.
        sViewsWithIds.put(R.id.fragment_login_back_img, 1);
        sViewsWithIds.put(R.id.app_small_icon, 2);
        sViewsWithIds.put(R.id.fragment_login_framelayout, 3);
        sViewsWithIds.put(R.id.native_container, 4);
        sViewsWithIds.put(R.id.fragment_login_viewgroup_cl, 5);
        sViewsWithIds.put(R.id.fragment_login_viewgroup_text_ll, 6);
        sViewsWithIds.put(R.id.fragment_login_title_txt, 7);
        sViewsWithIds.put(R.id.fragment_login_description_txt, 8);
        sViewsWithIds.put(R.id.iconAppIV, 9);
        sViewsWithIds.put(R.id.change_unlock_btn, 10);
    }
    // previous value handed to the insets adapter; true after the first binding
    public boolean insetsApplied;
    @NonNull
    public final ConstraintLayout mboundView0;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LoginBinding(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Traced through the base parameter order: slot 2 becomes backIcon, 10 titleText, 1
        // appIcon, 8 adPlaceholder, 3 frame, 7 descriptionText, 5 contentGroup, 6 textLayout, 9
        // appIconView and 4 nativeContainer.
        super(bindingComponent, root, 0 ,(AppCompatImageView) bindings[2]
,(TextView) bindings[10]
,(ImageView) bindings[1]
,(TextView) bindings[8]
,(FrameLayout) bindings[3]
,(TextView) bindings[7]
,(ConstraintLayout) bindings[5]
,(LinearLayout) bindings[6]
,(ImageView) bindings[9]
,(FrameLayout) bindings[4]
);
        // The base field contentGroup holds slot 5. The layout root is kept here in mboundView0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because every other slot was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the first pass applies the root insets.
        invalidateAll();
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
            // Taking and clearing the flags under the lock keeps a rebind requested mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // insetsApplied fills the third and fifth arguments, and both get false on the first
            // pass. The last argument is true here, where the other screens pass false.
            WindowInsetsBinder.applyPaddingInsets(this.mboundView0, false, insetsApplied
                                                     , false
                                                     , insetsApplied
                                                     , false
                                                     , true
                                                     , false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both store true after the adapter call has already read the old value.
            insetsApplied = true;
            insetsApplied = true;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
