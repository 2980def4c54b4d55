/*
 * Concrete binding for a list screen with an action bar, a content frame, a bottom bar and an
 * animated list, whose only bound work is applying window insets. The public constructor maps
 * views into a fourteen-slot array. The private one casts each slot into the PelnoNexBinding
 * constructor, clears tags, tags the root and requests a rebind. executeBindings takes bit 0 of
 * mDirtyFlags under the lock, applies margin insets to the content frame and padding insets to the
 * bottom bar and the list, then sets mOldBooleanTrue.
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
import com.example.antivirus.applock.clean.ui.memoryboost.PelnoNexActionBarBgView;

import app.binding.adapters.WindowInsetsBinder;

public class PelnoNexBinding2 extends PelnoNexBinding {

    /**
     * Slots 4 to 13 are filled by view id, and slots 0 to 3 are not listed, so mapBindings finds
     * those views through their binding tags. For example, btn_cooldown maps to slot 13, which is
     * cast to TextView and passed as the sixth view. If a slot's cast does not fit its view, a
     * ClassCastException is thrown during construction.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 4);
        sViewsWithIds.put(R.id.virus_scanner_actionbar_ll, 5);
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.action_bar_bg_view, 7);
        sViewsWithIds.put(R.id.appbar_content, 8);
        sViewsWithIds.put(R.id.iv_trash, 9);
        sViewsWithIds.put(R.id.total_app_txt, 10);
        sViewsWithIds.put(R.id.memory_txt, 11);
        sViewsWithIds.put(R.id.dump_memory_booster_icon, 12);
        sViewsWithIds.put(R.id.btn_cooldown, 13);
    }

    public PelnoNexBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PelnoNexBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PelnoNexActionBarBgView) bindings[7], (FrameLayout) bindings[3],
                (LinearLayout) bindings[1], (ConstraintLayout) bindings[8], (ImageView) bindings[6],
                (TextView) bindings[13], (View) bindings[12], (ImageView) bindings[9], (TextView) bindings[11],
                (ConstraintLayout) bindings[0], (AnimatedRecyclerView) bindings[2], (ConstraintLayout) bindings[10],
                (View) bindings[4], (LinearLayout) bindings[5]);
        // Tags on these four views are cleared now that mapBindings has finished with them.
        this.contentFrame.setTag(null);
        this.bottomBar.setTag(null);
        this.bodyLayout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Field initializers already set every bit, and narrowing the flags to 1 leaves only
            // the bit that executeBindings checks.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means an invalidateAll during this pass is
        // either handled now or leaves bit 0 set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 1, so 1 & 1 = 1 and all three inset calls run. A
        // second executeBindings with no invalidateAll in between sees 0 and does nothing.
        long rebindAll = dirtyFlags & 0x1L;
        if (rebindAll != 0) {
            // mOldBooleanTrue is false on the first pass and true afterward. It goes in the fourth
            // flag position here and for the list, with true in the last position. For the bottom
            // bar it goes in the second position, with true in the sixth.
            WindowInsetsBinder.applyMarginInsets(this.contentFrame, false, false, false, mOldBooleanTrue, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.bottomBar, false, mOldBooleanTrue, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(this.itemList, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        // Set only after the adapters have run, so the first pass still passes them false.
        if (rebindAll != 0) {
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }

    // previous value handed to the inset adapters
    public boolean mOldBooleanTrue;
    /**
     * Starts with every bit set. The constructor and invalidateAll set it to 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
