/*
 * Holds the views of a list screen for MainLayoutBaseBinding and, when rebound, passes three of
 * them to WindowInsetsBinder. The public constructor finds views through mapBindings. The private
 * one passes them in the base constructor's order and clears four tags, then sets the dirty bit
 * and requests a rebind. Each pass with the bit set makes one margin call and two padding calls,
 * all fed from selected, then sets selected to true. So the first pass passes false and later
 * passes pass true unless selected is reset.
 */
package app.databinding2;

import android.util.SparseIntArray;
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class DraroTorMainBinding extends MainLayoutBaseBinding {

    // view ids mapped to their slot in the bindings array
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Shared input for all three insets calls; it starts false.
     */
    public boolean selected;

    public long dirtyFlags = -1L;

    public DraroTorMainBinding(@Nullable DataBindingComponent b, @NonNull View root) {
        // The array has 16 slots. viewIds fills 4 to 15; slots 0 to 3 are absent from it, so
        // mapBindings fills them from view tags.
        this(b, root, ViewDataBinding.mapBindings(b, root, 16, null, viewIds));
    }

    private DraroTorMainBinding(DataBindingComponent b, View root, Object[] bindings) {
        // Slot 0 is the first view argument, slot 3 the second, slot 1 the fourth and slot 2 the
        // twelfth. The order follows MainLayoutBaseBinding's constructor.
        super(b, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[15]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[9]
                , (ImageView) bindings[11]
                , (RecyclerView) bindings[2]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[5]);
        // These four fields are set by the base constructor, so the tag resets must follow
        // super().
        this.body.setTag(null);
        this.titleText.setTag(null);
        this.actionBar.setTag(null);
        this.itemList.setTag(null);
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All three locals copy selected, so the calls below always agree on that flag.
        boolean insertsRoot = false;
        boolean insertsEnabled = false;
        boolean scrollIndicators = false;
        if ((dirtyFlags & 0x1L) != 0) {
            insertsRoot = selected;
            insertsEnabled = selected;
            scrollIndicators = selected;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Only the fourth and eighth booleans are set: the fourth from selected, the eighth
            // fixed true.
            WindowInsetsBinder.applyMarginInsets(this.titleText, false, false, false, insertsRoot, false, false, false, true);
            // Here the second boolean follows selected and the sixth is fixed true.
            WindowInsetsBinder.applyPaddingInsets(this.actionBar, false, insertsEnabled, false, false, false, true, false, false);
            // Same pattern as the titleText call, fourth from selected and eighth true, but as
            // padding.
            WindowInsetsBinder.applyPaddingInsets(this.itemList, false, false, false, scrollIndicators, false, false, false, true);
        }
        // Must stay after the three calls, which need the value from before this pass.
        if ((dirtyFlags & 0x1L) != 0) {
            // later passes see the insets as already applied
            selected = true;
            selected = true;
            selected = true;
        }
    }

    static {
        // Each id maps to a unique slot from 4 to 15. The title id is taken from another library's
        // R class.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lock_notification_main_screen_empty_layout, 12);
        viewIds.put(R.id.lock_notification_main_screen_progress_bar, 11);
        viewIds.put(R.id.lock_notification_main_screen_select_all_layout, 8);
        viewIds.put(R.id.lock_notification_main_screen_btn_select_all, 10);
        viewIds.put(R.id.no_notification_icon, 13);
        viewIds.put(R.id.no_notification_text, 14);
        viewIds.put(R.id.empty_native_container, 15);
        viewIds.put(R.id.lock_notification_main_screen_btn_back, 4);
        viewIds.put(androidx.media.R.id.title, 5);
        viewIds.put(R.id.lock_notification_main_screen_btn_setting, 6);
        viewIds.put(R.id.lock_notification_main_screen_content_layout, 7);
        viewIds.put(R.id.lock_notification_main_screen_header, 9);
    }
}
