/*
 * Concrete binding for a list screen with an action bar holding back and settings icons, a
 * junk-size summary, a remove button and an animated list, whose only bound work is window insets.
 * The public constructor maps views into a sixteen-slot array. The private one casts each slot
 * into the TallaRixLayoutBinding constructor, clears tags, tags the root with this binding and
 * requests a rebind. executeBindings takes bit 0 of mDirtyFlags under the lock, applies margin
 * insets to linearContainer and padding insets to topLayout and recyclerView, then sets
 * mOldBooleanTrue so later passes differ from the first.
 */
package app.databinding2;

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
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

import app.binding.adapters.WindowInsetsBinder;

public class TallaLiaBinding extends TallaRixLayoutBinding {

    /**
     * Slots 4 to 15 come from this id map and slots 0 to 3 from tagged views. Each slot's cast in
     * the private constructor must fit its view: loading_view maps to slot 14 and is cast to
     * LinearLayout, and a mismatch throws ClassCastException when the binding is built.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 4);
        sViewsWithIds.put(R.id.virus_scanner_actionbar_ll, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_setting, 7);
        sViewsWithIds.put(R.id.appbar_content, 8);
        sViewsWithIds.put(R.id.iv_trash, 9);
        sViewsWithIds.put(R.id.junk_file_size, 10);
        sViewsWithIds.put(R.id.tv_appbar_junk_size_value, 11);
        sViewsWithIds.put(R.id.tv_app_bar_junk_size_unit, 12);
        sViewsWithIds.put(R.id.iv_alert, 13);
        sViewsWithIds.put(R.id.loading_view, 14);
        sViewsWithIds.put(R.id.remove_btn, 15);
    }

    public TallaLiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private TallaLiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[13],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[9],
                (ConstraintLayout) bindings[10], (AnimatedRecyclerView) bindings[2], (LinearLayout) bindings[14],
                (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[11], (View) bindings[4],
                (LinearLayout) bindings[5]);
        // mapBindings is done with these four views, so their tags are cleared.
        this.linearContainer.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Field initializers set every bit before this line, and narrowing to 1 leaves exactly the
        // bit that executeBindings tests.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means an invalidateAll that races with this pass
        // is either consumed now or leaves bit 0 set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long rebindAll = dirtyFlags & 0x1L;
        if (rebindAll != 0) {
            // On the first pass mOldBooleanTrue is false, so each call gets false in one position
            // and true in its partner, and after the next invalidateAll both are true. topLayout
            // uses the second and sixth positions, and the other two views use the fourth and
            // last.
            WindowInsetsBinder.applyMarginInsets(this.linearContainer, false, false, false, mOldBooleanTrue, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.topLayout, false, mOldBooleanTrue, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(this.recyclerView, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        // Updated only after all three calls, so they all see the first-pass value.
        if (rebindAll != 0) {
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }

    // previous value handed to the inset adapters
    public boolean mOldBooleanTrue;
    /**
     * Any nonzero value counts as pending, but only bit 0 triggers work in executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
