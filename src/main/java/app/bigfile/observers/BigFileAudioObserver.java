/*
 * Drives the views of a BigFileListAudioScreen from observed values, with one instance for each
 * kind of value. The caseId given to the constructor picks a single branch of onChanged. That
 * branch casts the incoming Object to the one type it expects: a Boolean for loading, select-all
 * or empty state, a Long byte count for the clean button, a List for the screen's adapter, or one
 * of two SortOrder enums for the sort icon and sort options. Because no branch checks the type
 * before casting, each instance must only receive values of the type its caseId implies. All view
 * writes go through screen.getBinding().
 */
package app.bigfile.observers;

import android.graphics.drawable.Animatable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.antivirusmaster.oneboostcleaner.R;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.SortOrder;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListAudioScreen;
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import java.util.Arrays;
import java.util.List;

import ads.interstitial.AdsUtils;
import app.databinding2.CleanerListBaseBinding;
import app.tallalia.model.ScoredLabel;

public final class BigFileAudioObserver implements Observer<Object> {
    /**
     * Fixed at construction, and checked on every onChanged call to pick the branch. 0 expects a
     * Boolean for loading, 1 a Long byte count, 2 a Boolean for select-all, 3 a List, 4 a Boolean
     * for the empty state, 5 a bigfilecleaner SortOrder, and any other value the appmanager
     * SortOrder.
     */
    public final int caseId;
    /**
     * The screen whose binding views, adapter, loading animation and sort reset every branch works
     * on.
     */
    public final BigFileListAudioScreen screen;

    /**
     * Every caseId stores the screen the same way. The id is not checked here, so any value
     * outside 0 to 5 falls through to the com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder branch in onChanged.
     */
    public BigFileAudioObserver(BigFileListAudioScreen screen , int i) {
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
        // Sort ordinals are shifted to start at 1, so this -1 stays in place only when the sort
        // value is null, and it matches none of the sort checks below.
        int i2 = -1;
        switch (i) {
            case 0:
                BigFileListAudioScreen bigFileListAudioScreen = this.screen;
                Boolean bool = (Boolean) obj;
                // obj is unboxed here, so it must be a non-null Boolean. True starts the animation
                // if the screen has one, shows loadingView (0 is VISIBLE) and makes select-all
                // INVISIBLE (4), so it keeps its layout space.
                if (bool.booleanValue()) {
                    Animatable animatable = bigFileListAudioScreen.getAnimatable();
                    if (animatable != null) {
                        animatable.start();
                    }
                    CleanerListBaseBinding cleanerListBaseBinding = bigFileListAudioScreen.getBinding();
                    cleanerListBaseBinding.loadingView.setVisibility(0);
                    CleanerListBaseBinding cleanerListBaseBinding2 = bigFileListAudioScreen.getBinding();
                    cleanerListBaseBinding2.btnSelectAll.setVisibility(4);
                    return;
                }
                // On false the steps run in reverse: the animation stops, loadingView becomes GONE
                // (8) and select-all is shown again.
                Animatable animatable2 = bigFileListAudioScreen.getAnimatable();
                if (animatable2 != null) {
                    animatable2.stop();
                }
                CleanerListBaseBinding cleanerListBaseBinding3 = bigFileListAudioScreen.getBinding();
                cleanerListBaseBinding3.loadingView.setVisibility(8);
                CleanerListBaseBinding cleanerListBaseBinding4 = bigFileListAudioScreen.getBinding();
                cleanerListBaseBinding4.btnSelectAll.setVisibility(0);
                return;
            case 1:
                BigFileListAudioScreen bigFileListAudioScreen2 = this.screen;
                Long l = (Long) obj;
                // Zero or negative counts take the lower path, which sets the plain delete text
                // and disables the button. A positive count enables the button and appends the
                // scaled size.
                if (l.longValue() > 0) {
                    CleanerListBaseBinding cleanerListBaseBinding5 = bigFileListAudioScreen2.getBinding();
                    cleanerListBaseBinding5.btnClean.setEnabled(true);
                    long longValue = l.longValue();
                    // Scale the selected byte count to KB, MB or GB
                    if (longValue == -1L) {
                        scoredLabel = new ScoredLabel(-1.0f, " B");
                    } else {
                        // Each unit check is a strict greater-than 1, so exactly 1000 bytes stays
                        // at 1000 with " B". Example: 2,500,000 bytes gives 2500 KB, then f = 2.5
                        // gives 2.5 MB, and f2 = 0.0025 fails, so the value stays at 2.5 with "
                        // MB".
                        float longValue2 = (float) longValue;
                        String str2 = " B";
                        if (longValue2 / 1000.0f > 1.0d) {
                            longValue2 = longValue2 / 1000.0f;
                            str2 = " KB";
                        }
                        // f is worked out again from the raw count, and f2 is taken from f, so a
                        // passing larger-unit check overwrites both the value and the label set by
                        // a smaller one.
                        float f = ((float) longValue) / 1000.0f / 1000.0f;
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
                    CleanerListBaseBinding cleanerListBaseBinding6 = bigFileListAudioScreen2.getBinding();
                    TextView textView = cleanerListBaseBinding6.btnClean;
                    String string = bigFileListAudioScreen2.getString(R.string.delete_upcase);
                    // Only the number goes through the screen's size formatter. The label already
                    // begins with a space, so the button reads as the delete string followed by
                    // something like "(2.5 MB)", with digits as the formatter renders them.
                    String format = bigFileListAudioScreen2.getSizeFormat().format(Float.valueOf(scoredLabel.getValue()));
                    textView.setText(String.format("%s (%s%s)", Arrays.copyOf(new Object[]{string, format, scoredLabel.getLabel()}, 3)));
                    return;
                }
                CleanerListBaseBinding cleanerListBaseBinding7 = bigFileListAudioScreen2.getBinding();
                cleanerListBaseBinding7.btnClean.setText(bigFileListAudioScreen2.getString(R.string.delete_upcase));
                CleanerListBaseBinding cleanerListBaseBinding8 = bigFileListAudioScreen2.getBinding();
                cleanerListBaseBinding8.btnClean.setEnabled(false);
                return;
            case 2:
                BigFileListAudioScreen bigFileListAudioScreen3 = this.screen;
                Boolean bool2 = (Boolean) obj;
                // Swaps the select-all image between the selected and unselected check-all
                // drawables.
                if (bool2.booleanValue()) {
                    CleanerListBaseBinding cleanerListBaseBinding9 = bigFileListAudioScreen3.getBinding();
                    cleanerListBaseBinding9.btnSelectAll.setImageResource(R.drawable.bigfile_checkall_selected);
                    return;
                }
                CleanerListBaseBinding cleanerListBaseBinding10 = bigFileListAudioScreen3.getBinding();
                cleanerListBaseBinding10.btnSelectAll.setImageResource(R.drawable.bigfile_checkall_unselected);
                return;
            case 3:
                BigFileListAudioScreen bigFileListAudioScreen4 = this.screen;
                List<Object> list = (List) obj;
                // A null list is skipped, so the adapter keeps the list it was last given.
                if (list != null) {
                    ListAdAdapter listAdAdapter = bigFileListAudioScreen4.adapter;
                    listAdAdapter.submitList(list);
                    return;
                } else {
                    return;
                }
            case 4:
                BigFileListAudioScreen bigFileListAudioScreen5 = this.screen;
                Boolean bool3 = (Boolean) obj;
                // True shows the empty state, makes select-all and the clean button INVISIBLE, and
                // asks AdsUtils to load a native ad into emptyNativeContainer. False hides the
                // empty state with GONE and shows both buttons, and leaves the container as it is.
                if (bool3.booleanValue()) {
                    CleanerListBaseBinding cleanerListBaseBinding11 = bigFileListAudioScreen5.getBinding();
                    cleanerListBaseBinding11.emptyState.setVisibility(0);
                    CleanerListBaseBinding cleanerListBaseBinding12 = bigFileListAudioScreen5.getBinding();
                    cleanerListBaseBinding12.btnSelectAll.setVisibility(4);
                    CleanerListBaseBinding cleanerListBaseBinding13 = bigFileListAudioScreen5.getBinding();
                    cleanerListBaseBinding13.btnClean.setVisibility(4);
                    CleanerListBaseBinding cleanerListBaseBinding14 = bigFileListAudioScreen5.getBinding();
                    FrameLayout frameLayout = cleanerListBaseBinding14.emptyNativeContainer;
                    AdsUtils.INSTANCE.loadNativeAd(frameLayout);
                    return;
                }
                CleanerListBaseBinding cleanerListBaseBinding15 = bigFileListAudioScreen5.getBinding();
                cleanerListBaseBinding15.emptyState.setVisibility(8);
                CleanerListBaseBinding cleanerListBaseBinding16 = bigFileListAudioScreen5.getBinding();
                cleanerListBaseBinding16.btnSelectAll.setVisibility(0);
                CleanerListBaseBinding cleanerListBaseBinding17 = bigFileListAudioScreen5.getBinding();
                cleanerListBaseBinding17.btnClean.setVisibility(0);
                return;
            case 5:
                BigFileListAudioScreen bigFileListAudioScreen6 = this.screen;
                SortOrder sortOrder = (SortOrder) obj;
                if (sortOrder != null) {
                    // The first constant maps to 1 (ascending icon) and the second to 2
                    // (descending icon). A null value or any later constant falls to the last else
                    // and leaves the icon unchanged.
                    i2 = (sortOrder.ordinal() + 1);
                }
                if (i2 == 1) {
                    CleanerListBaseBinding cleanerListBaseBinding18 = bigFileListAudioScreen6.getBinding();
                    cleanerListBaseBinding18.btnSortOrder.setImageResource(R.drawable.sort_asc_icon);
                    return;
                } else if (i2 == 2) {
                    CleanerListBaseBinding cleanerListBaseBinding19 = bigFileListAudioScreen6.getBinding();
                    cleanerListBaseBinding19.btnSortOrder.setImageResource(R.drawable.sort_desc_icon);
                    return;
                } else {
                    return;
                }
            // Reached for every caseId other than 0 to 5, carrying a com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder.
            default:
                BigFileListAudioScreen bigFileListAudioScreen7 = this.screen;
                com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder sortType = (com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder) obj;
                if (sortType != null) {
                    // Ordinals 0, 1 and 2 become 1, 2 and 3 and mark the size, name and date
                    // options in turn. Ordinal 3 or higher matches nothing and returns.
                    i2 = (sortType.ordinal() + 1);
                }
                // clearSelection runs only on a matched type, so a null or unmapped com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
                // leaves the current option marking in place.
                if (i2 == 1) {
                    // The reset comes before setSelected(true), so the chosen option is marked
                    // after whatever resetSortSelection changes.
                    bigFileListAudioScreen7.resetSortSelection();
                    CleanerListBaseBinding cleanerListBaseBinding20 = bigFileListAudioScreen7.getBinding();
                    cleanerListBaseBinding20.btnSortSize.setSelected(true);
                    return;
                } else if (i2 == 2) {
                    bigFileListAudioScreen7.resetSortSelection();
                    CleanerListBaseBinding cleanerListBaseBinding21 = bigFileListAudioScreen7.getBinding();
                    cleanerListBaseBinding21.btnSortName.setSelected(true);
                    return;
                } else if (i2 == 3) {
                    bigFileListAudioScreen7.resetSortSelection();
                    CleanerListBaseBinding cleanerListBaseBinding22 = bigFileListAudioScreen7.getBinding();
                    cleanerListBaseBinding22.btnSortDate.setSelected(true);
                    return;
                } else {
                    return;
                }
        }
    }
}
