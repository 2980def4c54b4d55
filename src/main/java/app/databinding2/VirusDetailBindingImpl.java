/*
 * Binds a virus detail layout on top of ChancesDialogBaseBinding2. mapBindings fills a
 * sixteen-slot array: index 0 is the root LinearLayout, and sViewsWithIds places indices 1 to 15,
 * one per id. The private constructor hands all sixteen views to the base in the order that class
 * expects. No expressions are evaluated, so each binding pass only clears mDirtyFlags, which the
 * constructor and invalidateAll set to 0x1 before calling requestRebind. setVariable returns true
 * for every id without storing anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.media.R;

public class VirusDetailBindingImpl extends ChancesDialogBaseBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.title here resolves through the imported androidx.media.R, while every other entry
        // spells out the app's own R class.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.item_file_scanner_warning_icon, 3);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_detail_app_name_txt, 4);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_detail_viewgroup_btn, 13);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_virus_detail_category_txt, 10);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_virus_detail_icon_img, 2);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_virus_detail_ignore_txt, 14);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_virus_detail_path_txt, 12);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_virus_detail_threat_harm_txt, 6);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_virus_detail_threat_name_txt, 8);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.show_virus_detail_uninstall_txt, 15);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.textView55, 5);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.textView57, 7);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.textView58, 9);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.textView59, 11);
    }
    public long mDirtyFlags = -1;

    public VirusDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size and must exceed the largest slot in sViewsWithIds, which is 15.
        // Adding a view with a higher slot means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
            null, sViewsWithIds));
    }

    private VirusDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's parameter order differs from slot order: its first argument is bindings[3]
        // and its second is the root at bindings[0]. Reordering these lines would hand the wrong
        // view over, or throw ClassCastException where the types differ.
        super (bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
        );
        // rootLayout is a base-class field. Clearing its tag and then calling setRootTag ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // The lock pairs with invalidateAll and hasPendingBindings, which read and write the same
        // flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
