/*
 * Concrete binding for the confirm layout. The constructor maps 7 views, passes six to the base
 * class, keeps the ConstraintLayout root, clears the tags on the tagged views and schedules the
 * first pass. executeBindings gives the frame, the title text, the content layout and the root to
 * WindowInsetsBinder on each dirty pass, then marks insetsApplied true.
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

public class ConfirmBinding extends ConfirmBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 4 to 6 are found by id. Slots 0 to 3 come from the layout's tags, with slot 0
        // as the root.
        sViewsWithIds.put(R.id.fragment_confirm_back_img, 4);
        sViewsWithIds.put(R.id.fragment_confirm_title_txt, 5);
        sViewsWithIds.put(R.id.fragment_confirm_description_txt, 6);
    }
    // previous value handed to the insets adapters; true after the first binding
    public boolean insetsApplied;
    @NonNull
    public final ConstraintLayout root;

    public ConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ConfirmBinding(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 6 reaches the descriptionLabel parameter, which the base class does not store, and
        // slot 5 becomes descriptionText. Slot 2 is the frame, slot 3 the title and slot 1 the
        // content layout.
        super(bindingComponent, root, 0 ,(ImageView) bindings[4]
,(TextView) bindings[6]
,(FrameLayout) bindings[2]
,(TextView) bindings[3]
,(TextView) bindings[5]
,(LinearLayout) bindings[1]
);
        // Clears the tags on tagged slots 1 to 3 now that they have been read.
        this.frame.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the first executeBindings runs the adapters.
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
            // Copying and clearing under the lock means an invalidateAll made during the adapter
            // calls sets the bit again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call reads insetsApplied before the block below sets it: false on the first
            // pass, true on every later one.
            WindowInsetsBinder.applyMarginInsets(this.frame, false, false, false,
                                                     insetsApplied
                                                     , false
                                                     , false
                                                     , false
                                                     , true);
            WindowInsetsBinder.applyMarginInsets(this.titleText, false, false, false,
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
            // The root gets padding instead of margins, and insetsApplied goes third in the
            // argument list rather than fifth.
            WindowInsetsBinder.applyPaddingInsets(this.root, false, insetsApplied
                                                     , false
                                                     , false
                                                     , false
                                                     , true
                                                     , false, false);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The four assignments all store true, and the flag stays true for the life of the
            // binding because nothing here resets it.
            insetsApplied = true;
            insetsApplied = true;
            insetsApplied = true;
            insetsApplied = true;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
