/*
 * Binds a screen whose root ConstraintLayout and thirteen id-mapped views are collected by
 * mapBindings into a 14-slot array, with the root at slot 0. The private constructor hands slots 1
 * to 13 to the base class, marks the binding dirty and asks for a rebind. Each rebind with dirty
 * bit 0 set applies padding insets to the root through WindowInsetsBinder. It passes
 * mDirtyFlags_inset, which is false on the first such pass and true on every later one. No
 * variables or observable fields are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import app.binding.adapters.WindowInsetsBinder;

public class AccessibilityGuideBinding extends StatsCardBinding {

    /**
     * Maps each resource id to an array slot; the slots run from 1 to 13, so the array built by
     * mapBindings needs at least 14 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.accessibility_icon, 1);
        sparseIntArray.put(R.id.accessibility_title, 2);
        sparseIntArray.put(R.id.accessibility_description, 3);
        sparseIntArray.put(R.id.why_we_user_card, 4);
        sparseIntArray.put(R.id.see_tutorial_button, 5);
        sparseIntArray.put(R.id.how_to_do_card, 6);
        sparseIntArray.put(R.id.please_allow_description, 7);
        sparseIntArray.put(R.id.go_to_setting_button, 8);
        sparseIntArray.put(R.id.dow_we_collect_data_card, 9);
        sparseIntArray.put(R.id.google_play_policy, 10);
        sparseIntArray.put(R.id.bottom_button_layout, 11);
        sparseIntArray.put(R.id.cancel_button, 12);
        sparseIntArray.put(R.id.confirm_button, 13);
    }

    /**
     * Bit 0 set means the root insets must be reapplied; the initial -1 lasts only until the
     * constructor stores 1.
     */
    public long mDirtyFlags = -1;
    public boolean mDirtyFlags_inset;

    @NonNull
    public final ConstraintLayout rootLayout;

    public AccessibilityGuideBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 14 is the root slot plus the thirteen slots listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * The base keeps titleText (hidden by the screen) = go_to_setting_button, valueText (goes on to
     * the home) = cancel_button, footerText (the "please tap allow" line) = please_allow_description.
     */
    private AccessibilityGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (LinearLayout) bindings[11], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[13], (CardView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[10], (CardView) bindings[6], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[5], (CardView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        setRootTag(root);
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts any id and ignores the value, since this layout binds no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so an invalidateAll that lands during the pass
     * sets them again and schedules another pass. Example: after the constructor the flags are 1,
     * dirtyAll is 1 and the insets are applied.
     */
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyAll = dirtyFlags & 1L;
        if (dirtyAll != 0) {
            WindowInsetsBinder.applyPaddingInsets(rootLayout, false, mDirtyFlags_inset, false, mDirtyFlags_inset, false, true, false, true);
        }
        if (dirtyAll != 0) {
            // Later passes send true where this pass sent false.
            mDirtyFlags_inset = true;
            mDirtyFlags_inset = true;
        }
    }
}
