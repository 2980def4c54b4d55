package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

/**
 * Binding of junk_ignore_list_layout (the junk cleaner's ignore list). Nothing is bound, so a
 * binding pass only clears the dirty flags.
 */
public class JunkIgnoreListBinding extends BaseRecyclerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.junk_ignore_back_img, 1);
        sViewIds.put(R.id.junk_ignore_title_txt, 2);
        sViewIds.put(R.id.junk_ignore_empty_img, 3);
        sViewIds.put(R.id.junk_ignore_empty_layout, 4);
        sViewIds.put(R.id.junk_ignore_list_rv, 5);
        sViewIds.put(R.id.junk_ignore_toolbar_ll, 6);
        sViewIds.put(R.id.junk_ignore_remove_txt, 7);
        sViewIds.put(R.id.junk_ignore_check_all_img, 8);
        sViewIds.put(R.id.junk_ignore_empty_txt, 9);
        sViewIds.put(R.id.junk_ignore_bottom_ll, 10);
    }

    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public JunkIgnoreListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    private JunkIgnoreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (RelativeLayout) bindings[4], (RecyclerView) bindings[5], (LinearLayout) bindings[6],
                (TextView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
