/*
 * Binds a result screen whose ConstraintLayout root sits in slot 0, with five tagged views in
 * slots 1 to 5 and eight id-mapped views in slots 6 to 13. The constructor clears the tags on the
 * root and on the five views that receive insets, marks the binding dirty and requests a rebind.
 * Each rebind with bit 0 set applies margin insets to headerLayout and subtitleText. It applies
 * padding insets to itemList, footerLayout and bottomLayout. Every call passes mDirtyFlags_inset,
 * which is false on the first pass and true afterwards.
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

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;
import app.binding.adapters.WindowInsetsBinder;

public class BelriLioResultBinding extends TallaRixBinding {

    /**
     * Has no entries for slots 1 to 5; mapBindings fills those from the views' binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_bg_danger, 6);
        sparseIntArray.put(R.id.virus_scanner_actionbar_ll, 7);
        sparseIntArray.put(R.id.virus_scanner_result_back_img, 8);
        sparseIntArray.put(R.id.bg_img, 9);
        sparseIntArray.put(R.id.virus_show_more_size_risk, 10);
        sparseIntArray.put(R.id.des_txt, 11);
        sparseIntArray.put(R.id.virus_show_more_viewgroup_safe_ll, 12);
        sparseIntArray.put(R.id.virus_scanner_result_title_safe_txt, 13);
    }

    public long mDirtyFlags = -1;
    public boolean mDirtyFlags_inset;

    public BelriLioResultBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 14 slots: the root, five tagged views and eight id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private BelriLioResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[9], (TextView) bindings[11], (LinearLayout) bindings[5], (View) bindings[6], (LinearLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[13], (AnimatedRecyclerView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[10], (TextView) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[12]);
        // Removes the binding tags that mapBindings used to find these views.
        headerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        itemList.setTag(null);
        footerLayout.setTag(null);
        subtitleText.setTag(null);
        bottomLayout.setTag(null);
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
     * Copies and clears the flags under the lock before touching any views, so an invalidation
     * during the pass is kept for the next one.
     */
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0 is used; the constructor and invalidateAll both set exactly 1.
        long dirtyAll = dirtyFlags & 1L;
        if (dirtyAll != 0) {
            // For headerLayout, footerLayout and bottomLayout the inset flag goes in the second
            // boolean. For itemList and subtitleText it goes in the fourth. Each call has a fixed
            // true four places after the flag.
            WindowInsetsBinder.applyMarginInsets(headerLayout, false, mDirtyFlags_inset, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(itemList, false, false, false, mDirtyFlags_inset, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(footerLayout, false, mDirtyFlags_inset, false, false, false, true, false, false);
            WindowInsetsBinder.applyMarginInsets(subtitleText, false, false, false, mDirtyFlags_inset, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(bottomLayout, false, mDirtyFlags_inset, false, false, false, true, false, false);
        }
        if (dirtyAll != 0) {
            // Set once the insets have been applied, so every later pass sends true in those
            // positions.
            mDirtyFlags_inset = true;
            mDirtyFlags_inset = true;
            mDirtyFlags_inset = true;
            mDirtyFlags_inset = true;
            mDirtyFlags_inset = true;
        }
    }
}
