/*
 * Binds a layout of seventeen views, including sort buttons, loading and empty states and an
 * animated recycler list, and applies window insets to four of them. The constructor maps eighteen
 * slots, passes seventeen to the base class, clears the tags of the root and the four inset
 * targets, registers on the root and requests a first pass. executeBindings takes and clears
 * mDirtyFlags under the lock, calls WindowInsetsBinder outside it, then sets mChecked so later
 * passes pass true where the first passed false.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;
import app.binding.adapters.WindowInsetsBinder;

public class FileSortBinding extends BigFileVideosBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        // Ids start at index 5; slots 1 to 4 have no entry, so mapBindings fills them from binding
        // tags in the layout.
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.selectall_btn, 5);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.back_btn, 6);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.title_txt, 7);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.linearLayout5, 8);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.sort_by_size_button, 9);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.sort_by_date_button, 10);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.sort_by_name_button, 11);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.order_by_button, 12);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.empty_image, 13);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.empty_txt, 14);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.empty_native_container, 15);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.loading_parent, 16);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.loading_img, 17);
    }

    // Passed to the inset adapters; becomes true after the first binding pass.
    public boolean mChecked;

    /**
     * Set to 1 by invalidateAll and cleared by executeBindings; starts at -1 so hasPendingBindings
     * is true from creation.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // toolbarLayout receives mChecked as the second flag and true as the sixth, the other
        // three mChecked fourth and true eighth; keep these positions when adding a view.
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsBinder.applyPaddingInsets(this.toolbarLayout, false, mChecked, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(this.recyclerView, false, false, false, mChecked, false, false, false, true);
            WindowInsetsBinder.applyMarginInsets(this.deleteButton, false, false, false, mChecked, false, false, false, true);
            WindowInsetsBinder.applyMarginInsets(this.bottomLayout, false, false, false, mChecked, false, false, false, true);
        }
        // On the first pass (flags 1 from the constructor) the calls above saw false; setting true
        // here means every later pass sees true unless mChecked is reset.
        if ((dirtyFlags & 0x1L) != 0) {
            mChecked = true;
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

    public FileSortBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private FileSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order, and slot 0, the root, is
        // not passed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[6],
                (AnimatedRecyclerView) bindings[2], (TextView) bindings[3], (ImageView) bindings[13],
                (FrameLayout) bindings[15], (ConstraintLayout) bindings[4], (TextView) bindings[14],
                (LinearLayout) bindings[8], (ImageView) bindings[17], (RelativeLayout) bindings[16],
                (ImageView) bindings[12], (ImageView) bindings[5], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[9], (TextView) bindings[7]);
        this.toolbarLayout.setTag(null);

        this.recyclerView.setTag(null);

        this.deleteButton.setTag(null);
        this.bottomLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);


        setRootTag(root);
        // Called last so the first pass finds every tag cleared and the root registered.
        invalidateAll();
    }
}
