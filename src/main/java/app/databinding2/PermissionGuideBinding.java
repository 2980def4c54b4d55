/*
 * Binds a permission screen with a ConstraintLayout root in slot 0, two tagged views in slots 1
 * and 2 and twelve id-mapped views in slots 3 to 14. The constructor passes the views to the base
 * class and clears the tags on the root, contentBar and separator. It then marks the binding dirty
 * and requests a rebind. Each rebind with bit 0 set applies margin insets to contentBar and
 * separator. Both calls pass mDirtyFlags_inset, which is false on the first pass and true on later
 * ones.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import app.binding.adapters.WindowInsetsBinder;

public class PermissionGuideBinding extends OnboardingBinding {

    /**
     * Covers slots 3 to 14 only; slots 1 and 2 come from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView2, 3);
        sparseIntArray.put(R.id.imageView3, 4);
        sparseIntArray.put(R.id.guideline, 5);
        sparseIntArray.put(R.id.guideline2, 6);
        sparseIntArray.put(R.id.tv_unlock_state, 7);
        sparseIntArray.put(R.id.messager_iv, 8);
        sparseIntArray.put(R.id.back_button, 9);
        sparseIntArray.put(R.id.plane_1_iv, 10);
        sparseIntArray.put(R.id.plane_3_iv, 11);
        sparseIntArray.put(R.id.plane_2_iv, 12);
        sparseIntArray.put(R.id.textView43, 13);
        sparseIntArray.put(R.id.enable_button, 14);
    }

    public long mDirtyFlags = -1;
    public boolean mDirtyFlags_inset;

    public PermissionGuideBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 15 slots: the root, two tagged views and twelve id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PermissionGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[9], (LinearLayout) bindings[2], (Button) bindings[14], (Guideline) bindings[5], (Guideline) bindings[6], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[8], (View) bindings[1], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[11], (TextView) bindings[13], (TextView) bindings[7]);
        // Drops the binding tags these views were found by.
        contentBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        separator.setTag(null);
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
     * Takes and clears the flags under the lock; only bit 0 decides whether the insets run.
     */
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyAll = dirtyFlags & 1L;
        if (dirtyAll != 0) {
            // contentBar gets the flag in the fourth boolean and separator gets it in the second,
            // each with a fixed true four places later.
            WindowInsetsBinder.applyMarginInsets(contentBar, false, false, false, mDirtyFlags_inset, false, false, false, true);
            WindowInsetsBinder.applyMarginInsets(separator, false, mDirtyFlags_inset, false, false, false, true, false, false);
        }
        if (dirtyAll != 0) {
            // From here on both calls send true.
            mDirtyFlags_inset = true;
            mDirtyFlags_inset = true;
        }
    }
}
