/*
 * Holds the browser screen's views for BrowserBaseBinding and, when rebound, calls
 * WindowInsetsBinder on browserMainConstraint. The public constructor finds 31 views by id plus
 * the root through mapBindings. The private one passes them in the base constructor's order, sets
 * the dirty bit and requests a rebind. Each pass with the bit set calls applyPaddingInsets with
 * the current value of selected and then sets selected to true. So the first pass passes false,
 * and a pass after invalidateAll passes true unless selected has been reset.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;
import com.google.android.material.appbar.AppBarLayout;

public class BrowserMainBinding extends BrowserBaseBinding {

    // view ids mapped to their slot in the bindings array
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Input to the insets call, read before executeBindings sets it to true. It starts false.
     */
    public boolean selected;

    public long dirtyFlags = -1L;

    public BrowserMainBinding(@Nullable DataBindingComponent b, @NonNull View root) {
        // The array has 32 slots. viewIds fills 1 to 31, and slot 0, absent from viewIds, is the
        // root RelativeLayout.
        this(b, root, ViewDataBinding.mapBindings(b, root, 32, null, viewIds));
    }

    private BrowserMainBinding(DataBindingComponent b, View root, Object[] bindings) {
        // Slot 0 goes in as the 22nd view argument. The order follows BrowserBaseBinding's
        // constructor, so a wrong slot fails the cast or binds a field to the wrong view.
        super(b, root, 0
                , (AppBarLayout) bindings[19]
                , (CardView) bindings[22]
                , (EditText) bindings[25]
                , (EditText) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[26]
                , (ImageView) bindings[27]
                , (ImageView) bindings[24]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[12]
                , (ImageView) bindings[21]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[23]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[3]
                , (FrameLayout) bindings[17]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[31]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[15]
                , (RelativeLayout) bindings[20]
                , (TextView) bindings[29]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[30]
                , (CoordinatorLayout) bindings[18]);
        // browserMainConstraint is set by the BrowserBaseBinding constructor, so this call must
        // come after super().
        this.browserMainConstraint.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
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
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a rebind requested while this pass runs
        // sets the bit again and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean insertsEnabled = false;
        if ((dirtyFlags & 0x1L) != 0) {
            // Taken before selected is set true below. For example, after construction the first
            // pass sends false; then invalidateAll and a second pass send true.
            insertsEnabled = selected;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Of the eight booleans, only the second varies, carrying selected, and only the sixth
            // is fixed true.
            WindowInsetsBinder.applyPaddingInsets(this.browserMainConstraint, false, insertsEnabled, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // later passes see the insets as already applied
            selected = true;
        }
    }

    static {
        // Each layout id gets a unique slot below 32; slot 0 is left for the root view.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar, 19);
        viewIds.put(R.id.cv_appbar_address_bar, 22);
        viewIds.put(R.id.edt_appbar_address_bar, 25);
        viewIds.put(R.id.edt_home_search_bar, 11);
        viewIds.put(R.id.iv_add_new_tab, 2);
        viewIds.put(R.id.iv_appbar_back, 26);
        viewIds.put(R.id.iv_appbar_clear_text, 27);
        viewIds.put(R.id.iv_appbar_lock, 24);
        viewIds.put(R.id.iv_back, 13);
        viewIds.put(R.id.iv_clear_text, 14);
        viewIds.put(R.id.iv_edt_search_icon, 12);
        viewIds.put(R.id.iv_home, 21);
        viewIds.put(R.id.iv_incognito_icon, 9);
        viewIds.put(R.id.ll_address_bar, 23);
        viewIds.put(R.id.ll_appbar_tab_count, 28);
        viewIds.put(R.id.ll_home_tab_count, 7);
        viewIds.put(R.id.ll_multi_tab_tab_count, 3);
        viewIds.put(R.id.native_container, 17);
        viewIds.put(R.id.rl_home_address_bar_layout, 10);
        viewIds.put(R.id.rl_home_layout, 6);
        viewIds.put(R.id.rl_multi_tab_layout, 1);
        viewIds.put(R.id.rv_app_bar_search_result, 31);
        viewIds.put(R.id.rv_bookmark, 16);
        viewIds.put(R.id.rv_multi_tab, 5);
        viewIds.put(R.id.rv_search_result, 15);
        viewIds.put(R.id.toolbar, 20);
        viewIds.put(R.id.tv_appbar_tab_count, 29);
        viewIds.put(R.id.tv_home_tab_count, 8);
        viewIds.put(R.id.tv_multi_tab_tab_count, 4);
        viewIds.put(R.id.webview_container, 30);
        viewIds.put(R.id.webview_layout, 18);
    }
}
