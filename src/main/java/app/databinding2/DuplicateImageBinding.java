/*
 * Binds a layout with a banner container, a delete button, a select switch, empty and progress
 * views and a recycler list, and applies window insets to three views. The constructor maps
 * fourteen slots, passes thirteen to the base class, keeps slot 2 as duplicateImageRoot, clears
 * the tags of the inset targets and requests a first pass. executeBindings takes and clears
 * mDirtyFlags under the lock, runs the WindowInsetsBinder calls outside it, then sets mChecked so
 * later passes give the adapters true where the first gave false.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.antivirus.applock.clean.ui.duplicateimage.ColorfulRingProgressView;
import app.binding.adapters.WindowInsetsBinder;

public class DuplicateImageBinding extends BaseRingProgressBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        // Ids start at index 3, so slots 0, 1 and 2 are filled from binding tags in the layout.
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.back_btn, 3);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.textView46, 4);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.relativeLayout, 5);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.checkall_img, 6);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.textView48, 7);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.btn_delete_photo_button, 8);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.ad_banner_container, 9);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.empty_parent, 10);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.progress_parent, 11);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.progressbar, 12);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.loading_txt, 13);
    }

    // Passed to the inset adapters; becomes true after the first binding pass.
    public boolean mChecked;

    public long mDirtyFlags = -1L;

    /**
     * Taken from slot 2, which the base class does not receive; it gets margin insets on each
     * flagged pass.
     */
    @NonNull
    public final LinearLayout duplicateImageRoot;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block keeps a concurrent invalidateAll from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Traced: the constructor's invalidateAll leaves flags at 1, 1 & 0x1 is nonzero, so the
        // insets are applied with mChecked false.
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsBinder.applyMarginInsets(this.duplicateImageRoot, false, false, false, mChecked, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.itemsList, false, false, false, mChecked, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.footerLayout, false, mChecked, false, false, false, true, false, false);
        }
        // Runs after the inset calls, so the next pass passes true in the same argument positions.
        if ((dirtyFlags & 0x1L) != 0) {
            mChecked = true;
            mChecked = true;
            mChecked = true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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

    public DuplicateImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private DuplicateImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base class here as a ConstraintLayout, so the layout's
        // root must be that type.
        super(bindingComponent, root, 0, (FrameLayout) bindings[9], (ImageView) bindings[3], (Button) bindings[8],
                (SwitchCompat) bindings[6], (RelativeLayout) bindings[10], (TextView) bindings[13],
                (ConstraintLayout) bindings[11], (ColorfulRingProgressView) bindings[12],
                (RecyclerView) bindings[1], (RelativeLayout) bindings[5], (ConstraintLayout) bindings[0],
                (TextView) bindings[4], (TextView) bindings[7]);
        this.duplicateImageRoot = (LinearLayout) bindings[2];
        this.duplicateImageRoot.setTag(null);

        this.itemsList.setTag(null);

        this.footerLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }
}
