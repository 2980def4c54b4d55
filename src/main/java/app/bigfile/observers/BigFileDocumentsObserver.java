/*
 * Drives the views of a BigFileListDocumentsScreen from observed values, with each instance bound
 * to one value kind by the caseId given at construction. onChanged uses that id to choose one
 * branch, which casts obj to the type it needs. A Boolean toggles loading, select-all or empty
 * state, and a Long byte count labels and enables the delete button. A List goes to the screen's
 * adapter, and one of two SortOrder enums updates the sort icon or the marked sort option. No
 * branch checks obj's type first, so each instance must only receive the type its id implies, and
 * all view changes go through screen.getBinding().
 */
package app.bigfile.observers;

import android.graphics.drawable.Animatable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.antivirusmaster.oneboostcleaner.R;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.SortOrder;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListDocumentsScreen;
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import java.util.Arrays;
import java.util.List;

import ads.interstitial.AdsUtils;
import app.databinding2.FileListBaseBinding;
import app.tallalia.model.ScoredLabel;

public final class BigFileDocumentsObserver implements Observer<Object> {
    /**
     * Set once by the constructor and read on every change. 0 takes a loading Boolean, 1 a Long
     * size, 2 a select-all Boolean, 3 a List, 4 an empty-state Boolean, 5 a bigfilecleaner
     * SortOrder, and every other id the appmanager SortOrder.
     */
    public final int caseId;
    /**
     * The screen whose binding, adapter, loading animation and clearSelectionState each branch
     * uses.
     */
    public final BigFileListDocumentsScreen screen;

    /**
     * Every caseId stores the screen the same way. Nothing rejects an unknown id, so values
     * outside 0 to 5 reach the com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder branch of onChanged.
     */
    public BigFileDocumentsObserver(BigFileListDocumentsScreen screen , int i) {
        this.caseId=i;
        switch (i) {
            default:
                this.screen = screen;
                return;
        }
    }

    // caseId selects which LiveData of the screen this observer reacts to
    @Override
    public final void onChanged(Object obj) {
        ScoredLabel scoredLabel;
        int defaultValue;
        int defaultValue2;
        int defaultValue3;
        int defaultValue4;
        int defaultValue5;
        int i = this.caseId;
        // Holds -1 unless a sort value is present, and since ordinals are shifted up by one, -1
        // never equals any value the sort branches test for.
        int i2 = -1;
        switch (i) {
            case 0:
                BigFileListDocumentsScreen bigFileListDocumentsScreen = this.screen;
                Boolean bool = (Boolean) obj;
                // The Boolean is unboxed, so null is not allowed. True starts the loading
                // animation when getLoadingAnim returns one, shows loadingView and makes
                // select-all INVISIBLE (4), which keeps its space in the layout.
                if (bool.booleanValue()) {
                    Animatable animatable = bigFileListDocumentsScreen.getLoadingAnim();
                    if (animatable != null) {
                        animatable.start();
                    }
                    FileListBaseBinding fileListBaseBinding = bigFileListDocumentsScreen.getBinding();
                    fileListBaseBinding.loadingView.setVisibility(0);
                    FileListBaseBinding fileListBaseBinding2 = bigFileListDocumentsScreen.getBinding();
                    fileListBaseBinding2.btnSelectAll.setVisibility(4);
                    return;
                }
                // On false the animation is stopped, loadingView goes GONE (8) and select-all is
                // visible again.
                Animatable animatable2 = bigFileListDocumentsScreen.getLoadingAnim();
                if (animatable2 != null) {
                    animatable2.stop();
                }
                FileListBaseBinding fileListBaseBinding3 = bigFileListDocumentsScreen.getBinding();
                fileListBaseBinding3.loadingView.setVisibility(8);
                FileListBaseBinding fileListBaseBinding4 = bigFileListDocumentsScreen.getBinding();
                fileListBaseBinding4.btnSelectAll.setVisibility(0);
                return;
            case 1:
                BigFileListDocumentsScreen bigFileListDocumentsScreen2 = this.screen;
                Long l = (Long) obj;
                // Only a count above zero enables deleteButton and adds the size. Zero or less
                // restores the bare delete text and disables the button.
                if (l.longValue() > 0) {
                    FileListBaseBinding fileListBaseBinding5 = bigFileListDocumentsScreen2.getBinding();
                    fileListBaseBinding5.deleteButton.setEnabled(true);
                    long longValue = l.longValue();
                    // Scale the selected byte count to KB, MB or GB
                    if (longValue == -1) {
                        scoredLabel = new ScoredLabel(-1.0f, " B");
                    } else {
                        // Each unit check needs strictly more than 1, so 1000 bytes stays at 1000
                        // with " B". Example: 5,300,000,000 bytes gives 5,300,000 KB, then f =
                        // 5300 gives MB, then f2 = 5.3 gives 5.3 with " GB".
                        float longValue2 = (float) longValue;
                        String str2 = " B";
                        if (longValue2 / 1000.0f > 1.0d) {
                            longValue2 = longValue2 / 1000.0f;
                            str2 = " KB";
                        }
                        // f is taken from the raw count and f2 from f, so every later check that
                        // passes replaces the earlier value and label outright.
                        float f = (((float) longValue) / 1000.0f) / 1000.0f;
                        if (f > 1.0d) {
                            longValue2 = f;
                            str2 = " MB";
                        }
                        float f2 = f / 1000.0f;
                        if (f2 > 1.0d) {
                            longValue2 = f2;
                            str2 = " GB";
                        }
                        scoredLabel = new ScoredLabel(longValue2, str2);
                    }
                    FileListBaseBinding fileListBaseBinding6 = bigFileListDocumentsScreen2.getBinding();
                    TextView textView = fileListBaseBinding6.deleteButton;
                    String string = bigFileListDocumentsScreen2.getString(R.string.delete_upcase);
                    // The size formatter renders only the number, and the label brings its own
                    // leading space, so the text becomes the delete string followed by something
                    // like "(5.3 GB)", with digits as the formatter gives them.
                    String format = bigFileListDocumentsScreen2.getSizeFormat().format(Float.valueOf(scoredLabel.getValue()));
                    textView.setText(String.format("%s (%s%s)", Arrays.copyOf(new Object[]{string, format, scoredLabel.getLabel()}, 3)));
                    return;
                }
                FileListBaseBinding fileListBaseBinding7 = bigFileListDocumentsScreen2.getBinding();
                fileListBaseBinding7.deleteButton.setText(bigFileListDocumentsScreen2.getString(R.string.delete_upcase));
                FileListBaseBinding fileListBaseBinding8 = bigFileListDocumentsScreen2.getBinding();
                fileListBaseBinding8.deleteButton.setEnabled(false);
                return;
            case 2:
                BigFileListDocumentsScreen bigFileListDocumentsScreen3 = this.screen;
                Boolean bool2 = (Boolean) obj;
                // Picks the selected or unselected check-all drawable for the select-all button.
                if (bool2.booleanValue()) {
                    FileListBaseBinding fileListBaseBinding9 = bigFileListDocumentsScreen3.getBinding();
                    fileListBaseBinding9.btnSelectAll.setImageResource(R.drawable.bigfile_checkall_selected);
                    return;
                }
                FileListBaseBinding fileListBaseBinding10 = bigFileListDocumentsScreen3.getBinding();
                fileListBaseBinding10.btnSelectAll.setImageResource(R.drawable.bigfile_checkall_unselected);
                return;
            case 3:
                BigFileListDocumentsScreen bigFileListDocumentsScreen4 = this.screen;
                List<Object> list = (List) obj;
                // A null list is skipped, so the adapter keeps its previous contents.
                if (list != null) {
                    ListAdAdapter listAdAdapter = bigFileListDocumentsScreen4.adapter;
                    listAdAdapter.submitList(list);
                    return;
                } else {
                    return;
                }
            case 4:
                BigFileListDocumentsScreen bigFileListDocumentsScreen5 = this.screen;
                Boolean bool3 = (Boolean) obj;
                // True shows emptyState, makes select-all and deleteButton INVISIBLE, and has
                // AdsUtils load a native ad into emptyNativeContainer. False sets emptyState GONE
                // and shows both buttons, and leaves the ad container untouched.
                if (bool3.booleanValue()) {
                    FileListBaseBinding fileListBaseBinding11 = bigFileListDocumentsScreen5.getBinding();
                    fileListBaseBinding11.emptyState.setVisibility(0);
                    FileListBaseBinding fileListBaseBinding12 = bigFileListDocumentsScreen5.getBinding();
                    fileListBaseBinding12.btnSelectAll.setVisibility(4);
                    FileListBaseBinding fileListBaseBinding13 = bigFileListDocumentsScreen5.getBinding();
                    fileListBaseBinding13.deleteButton.setVisibility(4);
                    FileListBaseBinding fileListBaseBinding14 = bigFileListDocumentsScreen5.getBinding();
                    FrameLayout frameLayout = fileListBaseBinding14.emptyNativeContainer;
                    AdsUtils.INSTANCE.loadNativeAd(frameLayout);
                    return;
                }
                FileListBaseBinding fileListBaseBinding15 = bigFileListDocumentsScreen5.getBinding();
                fileListBaseBinding15.emptyState.setVisibility(8);
                FileListBaseBinding fileListBaseBinding16 = bigFileListDocumentsScreen5.getBinding();
                fileListBaseBinding16.btnSelectAll.setVisibility(0);
                FileListBaseBinding fileListBaseBinding17 = bigFileListDocumentsScreen5.getBinding();
                fileListBaseBinding17.deleteButton.setVisibility(0);
                return;

            case 5:
                BigFileListDocumentsScreen bigFileListDocumentsScreen6 = this.screen;
                SortOrder sortOrder = (SortOrder) obj;
                if (sortOrder != null) {
                    // Ordinal 0 becomes 1 (ascending icon) and ordinal 1 becomes 2 (descending
                    // icon). A null value or a higher ordinal leaves btnSortOrder as it was.
                    i2 = (sortOrder.ordinal() + 1);
                }
                if (i2 == 1) {
                    FileListBaseBinding fileListBaseBinding18 = bigFileListDocumentsScreen6.getBinding();
                    fileListBaseBinding18.btnSortOrder.setImageResource(R.drawable.sort_asc_icon);
                    return;
                } else if (i2 == 2) {
                    FileListBaseBinding fileListBaseBinding19 = bigFileListDocumentsScreen6.getBinding();
                    fileListBaseBinding19.btnSortOrder.setImageResource(R.drawable.sort_desc_icon);
                    return;
                } else {
                    return;
                }
            // Handles every caseId other than 0 to 5, with a com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder value.
            default:
                BigFileListDocumentsScreen bigFileListDocumentsScreen7 = this.screen;
                com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder sortType = (com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder) obj;
                if (sortType != null) {
                    // Ordinals 0, 1 and 2 become 1, 2 and 3 and select btnSortSize, btnSortName
                    // and btnSortDate. Any higher ordinal returns without touching the views.
                    i2 = (sortType.ordinal() + 1);
                }
                // clearSelection runs only when a type matches, so a null or unmapped com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
                // keeps the current option marking.
                if (i2 == 1) {
                    // clearSelectionState runs first, so the option marked next is set after
                    // whatever that call changes.
                    bigFileListDocumentsScreen7.clearSelectionState();
                    FileListBaseBinding fileListBaseBinding20 = bigFileListDocumentsScreen7.getBinding();
                    fileListBaseBinding20.btnSortSize.setSelected(true);
                    return;
                } else if (i2 == 2) {
                    bigFileListDocumentsScreen7.clearSelectionState();
                    FileListBaseBinding fileListBaseBinding21 = bigFileListDocumentsScreen7.getBinding();
                    fileListBaseBinding21.btnSortName.setSelected(true);
                    return;
                } else if (i2 == 3) {
                    bigFileListDocumentsScreen7.clearSelectionState();
                    FileListBaseBinding fileListBaseBinding22 = bigFileListDocumentsScreen7.getBinding();
                    fileListBaseBinding22.btnSortDate.setSelected(true);
                    return;
                } else {
                    return;
                }
        }
    }
}
