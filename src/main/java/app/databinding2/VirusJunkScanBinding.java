/*
 * Binds the junk scanning screen and applies window insets to its root content layout. The
 * constructor finds twenty-one views and passes them to the base class: guidelines, progress bars,
 * a JunkScanningView, image and text views, and nested layouts. It then clears contentLayout's
 * tag, attaches this binding to the root and schedules a first pass. dirtyFlags is guarded by this
 * object's lock, and bit 0x1 marks a pending initial bind. That pass makes one padding-insets call
 * on contentLayout with insetsApplied in two argument positions, then sets insetsApplied to true.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.junkcleaner.JunkScanningView;
import com.example.antivirus.applock.clean.ui.virusscanner.BootstrapProgressBar;

public class VirusJunkScanBinding extends JunkScanningBinding {

    /**
     * Ids fill slots 1 to 20; slot 0, the root ConstraintLayout, has no id entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.imageView11, 1);
        viewIdMap.put(R.id.action_bar_view, 2);
        viewIdMap.put(R.id.junk_scanning_view, 3);
        viewIdMap.put(R.id.trash_view, 4);
        viewIdMap.put(R.id.junk_file_size_view, 5);
        viewIdMap.put(R.id.scaning_tv, 6);
        viewIdMap.put(R.id.virus_scanner_viewgroup_virus_cl, 7);
        viewIdMap.put(R.id.junk_file_cleaner_ll, 8);
        viewIdMap.put(R.id.junk_file_cleaner_img, 9);
        viewIdMap.put(R.id.junk_file_cleaner_progress_bar, 10);
        viewIdMap.put(R.id.virus_scanner_viewgroup_risk_cl, 11);
        viewIdMap.put(R.id.virus_scanner_risk_ll, 12);
        viewIdMap.put(R.id.virus_scanner_risk_img, 13);
        viewIdMap.put(R.id.junk_file_cleaner_cache_app_progress_bar, 14);
        viewIdMap.put(R.id.guideline31, 15);
        viewIdMap.put(R.id.guideline30, 16);
        viewIdMap.put(R.id.guideline32, 17);
        viewIdMap.put(R.id.guideline33, 18);
        viewIdMap.put(R.id.guideline34, 19);
        viewIdMap.put(R.id.back_img, 20);
    }

    // Previous value handed to the window insets binding adapter
    public boolean insetsApplied;
    /**
     * -1 sets every bit, so the binding counts as pending before the constructor narrows it to
     * 0x1.
     */
    public long dirtyFlags = -1L;

    public VirusJunkScanBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // 21 slots, indices 0 to 20; back_img at index 20 is the highest slot read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private VirusJunkScanBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order, for example slot 2
        // first and the back image from slot 20 second. Each cast must match the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
        , (View) bindings[2]
        , (ImageView) bindings[20]
        , (ConstraintLayout) bindings[0]
        , (Guideline) bindings[16]
        , (Guideline) bindings[15]
        , (Guideline) bindings[17]
        , (Guideline) bindings[18]
        , (Guideline) bindings[19]
        , (ImageView) bindings[1]
        , (BootstrapProgressBar) bindings[14]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[8]
        , (BootstrapProgressBar) bindings[10]
        , (View) bindings[5]
        , (JunkScanningView) bindings[3]
        , (TextView) bindings[6]
        , (View) bindings[4]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[12]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[7]);
        contentLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Narrows the flags to the initial-bind bit, and requestRebind schedules
            // executeBindings to consume it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears in one locked step so a concurrent invalidateAll leaves a bit for
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long initialBind = dirtyFlags & 0x1L;
        if (initialBind != 0) {
            // The local copy shadows the field, so both argument positions get the same pre-pass
            // value: false the first time, true after invalidateAll.
            boolean insetsApplied = this.insetsApplied;
            WindowInsetsBinder.applyPaddingInsets(contentLayout, false, insetsApplied, false, insetsApplied, false, true, false, true);
        }
        // The field becomes true only after the adapter call has used the old value.
        if (initialBind != 0) {
            this.insetsApplied = true;
            this.insetsApplied = true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so change callbacks never mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Re-arms the initial-bind bit so the next pass repeats the insets call with true
                // as the previous value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
