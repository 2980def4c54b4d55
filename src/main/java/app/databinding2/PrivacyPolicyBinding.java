/*
 * Binds a privacy screen with a ConstraintLayout root in slot 0, one tagged view in slot 1 and
 * nine id-mapped views in slots 2 to 10. Only statusText is bound: each rebind with bit 0 set
 * applies margin insets to it. The call passes mDirtyFlags_len, which is false on the first pass
 * and true afterwards. The constructor clears the tags on the root and statusText, sets bit 0 and
 * requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import app.binding.adapters.WindowInsetsBinder;

public class PrivacyPolicyBinding extends HeaderBinding {

    /**
     * Maps slots 2 to 10; slot 1 has no entry and is found by its binding tag. The title entry
     * uses an id from the androidx.media library's R class instead of the app's own.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bg_view, 2);
        sparseIntArray.put(R.id.center_horizontal_linel, 3);
        sparseIntArray.put(androidx.media.R.id.title, 4);
        sparseIntArray.put(R.id.appCompatImageView, 5);
        sparseIntArray.put(R.id.start_view, 6);
        sparseIntArray.put(R.id.linearLayout13, 7);
        sparseIntArray.put(R.id.text_des_privacy, 8);
        sparseIntArray.put(R.id.privacy_policy_txt, 9);
        sparseIntArray.put(R.id.textView23, 10);
    }

    public long mDirtyFlags = -1;
    /**
     * Plays the same role as the inset flag in the other bindings: false until the first applied
     * pass, true after it.
     */
    public boolean mDirtyFlags_len;

    public PrivacyPolicyBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 11 slots: the root, one tagged view and nine mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2], (Guideline) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        statusText.setTag(null);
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
     * Takes and zeroes the flags under the lock before the view is touched.
     */
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyAll = dirtyFlags & 1L;
        if (dirtyAll != 0) {
            // The flag sits in the fourth boolean, with a fixed true four places later.
            WindowInsetsBinder.applyMarginInsets(statusText, false, false, false, mDirtyFlags_len, false, false, false, true);
        }
        if (dirtyAll != 0) {
            // Later passes send true.
            mDirtyFlags_len = true;
        }
    }
}
