/*
 * Binding for a list screen whose action bar and AnimatedRecyclerView receive window-inset padding
 * when bound. mapBindings fills seven slots: 0 is the root, 3 to 6 come from viewIdMap, and 1 and
 * 2 have no map entry because those views are found by binding tag. The private constructor passes
 * them to AnimatedListBinding2, which exposes slots 1 and 2 as layoutActionBar and rvList.
 * executeBindings reads mIsEnabled before setting it, so insets depend on how many binds have run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class VirusIgnoreListBinding extends AnimatedListBinding2 {

    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    /**
     * Starts false and becomes true only at the end of executeBindings.
     */
    public boolean mIsEnabled;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.virus_ignore_list_back_img, 3);
        viewIdMap.put(R.id.virus_ignore_list_description_txt, 4);
        viewIdMap.put(R.id.empty_layout, 5);
        viewIdMap.put(R.id.textView54, 6); } public VirusIgnoreListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap)); } private VirusIgnoreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags that let mapBindings find these two views, since neither has an
        // entry in viewIdMap.
        this.layoutActionBar.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock invalidateAll uses, so a rebind requested
            // during the update keeps its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // mIsEnabled goes to the second argument for the action bar and the fourth for the
            // list. On the first bind both receive false; once invalidateAll sets 0x1 again, the
            // next bind passes true.
            app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(this.layoutActionBar, false, mIsEnabled, false, false, false, true, false, false);
            app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(this.rvList, false, false, false, mIsEnabled, false, false, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mIsEnabled = true;
            this.mIsEnabled = true;
        }
    }
}
