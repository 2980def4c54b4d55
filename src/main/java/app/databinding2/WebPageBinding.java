/*
 * Binds a LinearLayout page with a loading ProgressBar, a SwipeRefreshLayout and a NestedWebView,
 * and hands the three views to the superclass. Construction tags the root and marks bit 0 dirty;
 * the scheduled pass only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class WebPageBinding extends BrowserBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }

    public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus pb_loading, swipe_refresh_layout and webview.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each argument has a different type, and they follow slot order 1 to 3. A view whose
        // layout element has a different class fails this cast at construction time.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (com.example.antivirus.applock.clean.ui.midafen.NestedWebView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings; until it runs, hasPendingBindings returns
        // true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass ends once the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
