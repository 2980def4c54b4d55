/*
 * Binds a result screen layout and applies window insets to four of its views. The public
 * constructor maps fifteen slots: slots 5 to 14 are found by id and slots 0 to 4 by layout tag. It
 * hands them to ListScreenBaseBinding in that type's parameter order. The constructor and
 * invalidateAll set pendingFlags to 1 and call requestRebind. executeBindings reads and clears the
 * flags under the lock. When bit 0 is set, it forwards flagChanged to WindowInsetsBinder for
 * headerTxt, recyclerView, bottomLayout and footerLayout, then sets flagChanged to true.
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

public class BelriLioResultBinding2 extends ListScreenBaseBinding {

    public long pendingFlags = -1L;
    /**
     * False for the first full pass and true for every pass after it, because executeBindings sets
     * it once the inset calls have run.
     */
    public boolean flagChanged;

    // Maps layout view ids to their slot in the bindings array
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.view_bg_danger, 5);
        viewIndexes.put(R.id.virus_scanner_actionbar_ll, 6);
        viewIndexes.put(R.id.virus_scanner_result_back_img, 7);
        viewIndexes.put(R.id.virus_scanner_more_img, 8);
        viewIndexes.put(R.id.virus_scanner_result_danger_icon, 9);
        viewIndexes.put(R.id.virus_scanner_result_danger_txt, 10);
        viewIndexes.put(R.id.issue_counter, 11);
        viewIndexes.put(R.id.virus_scanner_result_risk_txt, 12);
        viewIndexes.put(R.id.virus_scanner_result_virus_txt, 13);
        viewIndexes.put(R.id.virus_scanner_bg_img, 14);
    }

    public BelriLioResultBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: one more than the highest index in viewIndexes, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexes));
    }

    // The views are mapped once and handed to the base constructor
    private BelriLioResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ListScreenBaseBinding, not the slot order. For example, slot
        // 11 (issue_counter) is passed first, and slot 0, a ConstraintLayout, twelfth. Each cast
        // must match that view's class in the layout, including the custom list type at slot 3.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (TextView) bindings[4], (View) bindings[5], (AnimatedRecyclerView) bindings[3], (LinearLayout) bindings[6], (ImageView) bindings[14], (ImageView) bindings[8], (LinearLayout) bindings[1], (ImageView) bindings[7], (ImageView) bindings[9], (TextView) bindings[10], (ConstraintLayout) bindings[0], (TextView) bindings[12], (ConstraintLayout) bindings[2], (TextView) bindings[13]);
        // Clears the markers on these five views, which mapBindings found by tag, so they carry no
        // binding tags afterwards.
        this.headerTxt.setTag(null);
        this.recyclerView.setTag(null);
        this.bottomLayout.setTag(null);
        this.contentRoot.setTag(null);
        this.footerLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero both before the first pass and after any invalidateAll. Zero only once
            // executeBindings has consumed the flags.
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Only bit 0 is tested, and the constructor and invalidateAll only ever set 1.
        long rebindAll = dirtyFlags & 1L;
        if (rebindAll != 0L) {
            // On the first pass flagChanged is false, so each of these calls receives false in
            // every position that forwards it. After invalidateAll, the next pass passes true
            // there instead.
            WindowInsetsBinder.applyMarginInsets(this.headerTxt, false, false, false, this.flagChanged, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.recyclerView, false, false, false, this.flagChanged, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.bottomLayout, false, this.flagChanged, false, false, false, true, false, false);
            WindowInsetsBinder.applyPaddingInsets(this.footerLayout, false, this.flagChanged, false, false, false, true, false, false);
        }
        if (rebindAll != 0L) {
            this.flagChanged = true;
            this.flagChanged = true;
            this.flagChanged = true;
            this.flagChanged = true;
        }
    }
}
