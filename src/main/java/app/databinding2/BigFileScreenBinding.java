/*
 * Binds the big-file screen layout: the constructor collects 37 views through
 * ViewDataBinding.mapBindings, with viewIdIndexMap giving each id-bearing view a fixed slot, and
 * passes them to the BigFileBaseBinding constructor. No variable or observable field takes part,
 * so the only binding work is calling WindowInsetsBinder.applyPaddingInsets on the header and
 * scroll views. invalidateAll sets bit 1 of pendingFlags and requests a rebind. executeBindings
 * then takes and clears the flags under this object's lock and makes those calls when the bit was
 * set.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomBigFileProgressBar;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomMediaLayoutItem;

public class BigFileScreenBinding extends BigFileBaseBinding {
    /**
     * Maps view ids to slots 3 through 36 of the bindings array; slots 0, 1 and 2 have no entry.
     * The static block fills it when the class loads, before any constructor reads it.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * False until the first executeBindings pass that finds bit 1 set, and true afterwards. It is
     * read before it is set, so the first pass hands false to applyPaddingInsets and every later
     * pass hands true.
     */
    public boolean dirtyFlag;
    /**
     * Dirty bits, read and written only under synchronized(this); any nonzero value means a rebind
     * is pending.
     */
    public long pendingFlags;

    public BigFileScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array length, so slots run from 0 to 36, and 36 is the highest index in
        // viewIdIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, viewIdIndexMap));
    }
    private BigFileScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each cast must match the view found at that slot, or construction throws
        // ClassCastException; for example, slot 7 is bigfile_screen_custom_progressbar, cast to
        // CustomBigFileProgressBar. Arguments follow the base constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 0, (View) bindings[8], (View) bindings[10], (TextView) bindings[13], (View) bindings[9], (TextView) bindings[12], (LinearLayout) bindings[1], (ImageView) bindings[26], (CustomMediaLayoutItem) bindings[32], (CustomMediaLayoutItem) bindings[29], (CustomMediaLayoutItem) bindings[33], (CustomMediaLayoutItem) bindings[35], (CustomMediaLayoutItem) bindings[34], (CustomMediaLayoutItem) bindings[31], (CustomBigFileProgressBar) bindings[7], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[18], (TextView) bindings[19], (ConstraintLayout) bindings[3], (NestedScrollView) bindings[2], (TextView) bindings[14], (TextView) bindings[25], (TextView) bindings[24], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[17], (TextView) bindings[22], (TextView) bindings[20], (LinearLayout) bindings[4], (View) bindings[28], (View) bindings[36], (TextView) bindings[11], (FrameLayout) bindings[30], (TextView) bindings[27]);
        this.headerLayout.setTag(null);
        this.scrollView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Starts with every bit set; the invalidateAll call below narrows it to 1, the only bit
        // executeBindings tests.
        this.pendingFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so setting a variable never triggers a
        // rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so an invalidateAll that arrives
            // while views are being updated sets the bit again and causes another pass instead of
            // being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Worked case: right after construction dirtyFlags is 1, so both inset calls run with
        // dirtyFlag false and dirtyFlag then becomes true; a later invalidateAll repeats both
        // calls with true.
        if ((dirtyFlags & 1L) != 0L) {
            WindowInsetsBinder.applyPaddingInsets(this.headerLayout, false, this.dirtyFlag, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 1L) != 0L) {
            WindowInsetsBinder.applyPaddingInsets(this.scrollView, false, false, false, this.dirtyFlag, false, false, false, true);
        }
        if ((dirtyFlags & 1L) != 0L) {
            this.dirtyFlag = true;
        }
        if ((dirtyFlags & 1L) != 0L) {
            this.dirtyFlag = true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no field is observed and no change is
        // ever reported.
        return false;
    }

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.bigfile_screen_infoview, 3);
        viewIdIndexMap.put(R.id.bigfile_title_linearlayout, 4);
        viewIdIndexMap.put(R.id.bigfile_screen_title_size_bigfile, 5);
        viewIdIndexMap.put(R.id.bigfile_screen_title_bigfile_txt, 6);
        viewIdIndexMap.put(R.id.bigfile_screen_custom_progressbar, 7);
        viewIdIndexMap.put(R.id.bigfile_bigfile_color_view, 8);
        viewIdIndexMap.put(R.id.bigfile_other_color_view, 9);
        viewIdIndexMap.put(R.id.bigfile_freesize_color_view, 10);
        viewIdIndexMap.put(R.id.main_scan_txt, 11);
        viewIdIndexMap.put(R.id.bigfile_other_txt, 12);
        viewIdIndexMap.put(R.id.bigfile_freesize_txt, 13);
        viewIdIndexMap.put(R.id.bigfile_screen_percent_bigfile_txt, 14);
        viewIdIndexMap.put(R.id.bigfile_screen_info_size_bigfile, 15);
        viewIdIndexMap.put(R.id.bigfile_screen_info_size_bigfile_storage, 16);
        viewIdIndexMap.put(R.id.bigfile_screen_txt_holderbigfile, 17);
        viewIdIndexMap.put(R.id.bigfile_screen_info_size_otherfile, 18);
        viewIdIndexMap.put(R.id.bigfile_screen_info_size_otherfile_storage, 19);
        viewIdIndexMap.put(R.id.bigfile_screen_txt_holderotherfile, 20);
        viewIdIndexMap.put(R.id.bigfile_screen_info_size_freesize, 21);
        viewIdIndexMap.put(R.id.bigfile_screen_txt_holderfreesize, 22);
        viewIdIndexMap.put(R.id.bigfile_screen_info_size_freesize_storage, 23);
        viewIdIndexMap.put(R.id.bigfile_screen_percent_otherfile_txt, 24);
        viewIdIndexMap.put(R.id.bigfile_screen_percent_freesize_txt, 25);
        viewIdIndexMap.put(R.id.bigfile_screen_back_btn, 26);
        viewIdIndexMap.put(R.id.textView37, 27);
        viewIdIndexMap.put(R.id.bigfile_view_cardholder, 28);
        viewIdIndexMap.put(R.id.bigfile_screen_card_bigfile_video, 29);
        viewIdIndexMap.put(R.id.native_container, 30);
        viewIdIndexMap.put(R.id.bigfile_screen_card_photo, 31);
        viewIdIndexMap.put(R.id.bigfile_screen_card_audio, 32);
        viewIdIndexMap.put(R.id.bigfile_screen_card_document, 33);
        viewIdIndexMap.put(R.id.bigfile_screen_card_other_file, 34);
        viewIdIndexMap.put(R.id.bigfile_screen_card_heavy_app, 35);
        viewIdIndexMap.put(R.id.bigfile_view_cardholder_bottom, 36);
    }
}
