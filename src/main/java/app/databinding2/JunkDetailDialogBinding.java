package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

/**
 * Binding of junk_detail_dialog. Nothing is bound, so a binding pass only clears the dirty flags.
 */
public class JunkDetailDialogBinding extends JunkDetailBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.junk_detail_name_txt, 1);
        sViewIds.put(R.id.junk_detail_path_txt, 2);
        sViewIds.put(R.id.junk_detail_size_txt, 3);
        sViewIds.put(R.id.junk_detail_ignore_check_img, 4);
        sViewIds.put(R.id.junk_detail_cancel_txt, 5);
        sViewIds.put(R.id.junk_detail_ok_txt, 6);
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

    public JunkDetailDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private JunkDetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
