/*
 * Concrete binding for the change password layout. The constructor maps 11 views, passes ten of
 * them to the base class by position and keeps the ConstraintLayout root itself. The only binding
 * work is in executeBindings. On a dirty pass it gives the reset button, the content layout and
 * the root to WindowInsetsBinder, then sets insetsApplied so every later pass sends true in that
 * argument.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

import app.binding.adapters.WindowInsetsBinder;

public class ChangePasswordBinding extends ChangePasswordBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 3 to 10 come from ids. mapBindings fills slots 0 to 2 from the layout's own
        // tags, and the constructor casts them to ConstraintLayout, LinearLayout and TextView.
        sViewsWithIds.put(R.id.file_scanner_result_actionbar, 3);
        sViewsWithIds.put(R.id.fragment_change_password_back_img, 4);
        sViewsWithIds.put(R.id.fragment_change_password_change_mode_ll, 5);
        sViewsWithIds.put(R.id.fragment_change_password_change_mode_txt, 6);
        sViewsWithIds.put(R.id.fragment_change_password_change_mode_img, 7);
        sViewsWithIds.put(R.id.fragment_change_password_title_txt, 8);
        sViewsWithIds.put(R.id.fragment_change_password_description_txt, 9);
        sViewsWithIds.put(R.id.fragment_change_password_framelayout, 10);
    }
    // previous value handed to the insets adapters; true after the first binding
    public boolean insetsApplied;
    @NonNull
    public final ConstraintLayout root;

    public ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base constructor takes views by position, so this slot order must match its
        // parameter list. A mismatched type fails the cast at construction, while a matching type
        // silently lands in the wrong field.
        super(bindingComponent, root, 0 ,(LinearLayout) bindings[3]
,(ImageView) bindings[4]
,(ImageView) bindings[7]
,(LinearLayout) bindings[5]
,(TextView) bindings[6]
,(TextView) bindings[9]
,(FrameLayout) bindings[10]
,(TextView) bindings[2]
,(TextView) bindings[8]
,(LinearLayout) bindings[1]
);
        // Clears the tags that mapBindings used to find these tagged views.
        this.resetButton.setTag(null);
        this.contentLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the insets adapters run on the first pass.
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
            // The flags are copied and cleared under the lock. An invalidateAll that arrives while
            // the adapters run sets the bit again and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // insetsApplied is read here before the block below sets it, so the first pass sends
            // false and each later pass sends true.
            WindowInsetsBinder.applyMarginInsets(this.resetButton, false, false, false,
                                                     insetsApplied
                                                     , false
                                                     , false
                                                     , false
                                                     , true);
            WindowInsetsBinder.applyMarginInsets(this.contentLayout, false, false, false,
                                                     insetsApplied
                                                     , false
                                                     , false
                                                     , false
                                                     , true);
            WindowInsetsBinder.applyPaddingInsets(this.root, false, insetsApplied
                                                     , false
                                                     , false
                                                     , false
                                                     , true
                                                     , false, false);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All three assignments store true, and nothing in this class sets the flag back to
            // false.
            insetsApplied = true;
            insetsApplied = true;
            insetsApplied = true;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
