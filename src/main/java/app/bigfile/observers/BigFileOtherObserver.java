/*
 * Drives the views of a BigFileListOtherScreen from observed values, with one instance for each
 * value kind chosen by the caseId given at construction. In onChanged, the id picks one branch,
 * which casts obj to its expected type and updates the binding from getBinding(). A Boolean
 * controls loading, select-all and the empty image, and a Long byte count sets the delete button's
 * text and enabled state. A List is handed to the screen's adapter, and two different SortOrder
 * enums set the sort icon or mark the sort option. Types are not checked before casting, so each
 * instance must be fed only the type its id implies.
 */
package app.bigfile.observers;

import android.graphics.drawable.Animatable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.antivirusmaster.oneboostcleaner.R;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.SortOrder;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListOtherScreen;
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import java.util.Arrays;
import java.util.List;

import ads.interstitial.AdsUtils;
import app.databinding2.LargeFileListBindingBase;
import app.tallalia.model.ScoredLabel;

public final class BigFileOtherObserver implements Observer<Object> {
    /**
     * Chosen by the constructor and used by onChanged to pick the branch. 0 takes a loading
     * Boolean, 1 a Long byte count, 2 a select-all Boolean, 3 a List, 4 an empty-image Boolean, 5
     * a bigfilecleaner SortOrder, and any other id the appmanager SortOrder.
     */
    public final int caseId;
    /**
     * The screen whose binding, adapter, loading animation and clearSelection the branches use.
     */
    public final BigFileListOtherScreen screen;

    /**
     * Every caseId stores the screen the same way. The id is not validated, so any value outside 0
     * to 5 is handled by the com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder branch of onChanged.
     */
    public BigFileOtherObserver(BigFileListOtherScreen screen , int i) {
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
        // The sort branches compare against ordinal plus one, so a null sort value leaves this at
        // -1 and nothing is updated.
        int i2 = -1;
        switch (i) {
            case 0:
                BigFileListOtherScreen bigFileListOtherScreen = this.screen;
                Boolean bool = (Boolean) obj;
                defaultValue = BigFileListOtherScreen.DEFAULT_VALUE;
                // Unboxing requires a non-null Boolean. True starts the animation from
                // getLoadingAnimation when there is one, shows loadingView and makes selectAllView
                // INVISIBLE (4), keeping its layout space.
                if (bool.booleanValue()) {
                    Animatable animatable = bigFileListOtherScreen.getLoadingAnimation();
                    if (animatable != null) {
                        animatable.start();
                    }
                    LargeFileListBindingBase largeFileListBindingBase = bigFileListOtherScreen.getBinding();
                    largeFileListBindingBase.loadingView.setVisibility(0);
                    LargeFileListBindingBase largeFileListBindingBase2 = bigFileListOtherScreen.getBinding();
                    largeFileListBindingBase2.selectAllView.setVisibility(4);
                    return;
                }
                // False stops the animation, sets loadingView GONE (8) and shows selectAllView
                // again.
                Animatable animatable2 = bigFileListOtherScreen.getLoadingAnimation();
                if (animatable2 != null) {
                    animatable2.stop();
                }
                LargeFileListBindingBase largeFileListBindingBase3 = bigFileListOtherScreen.getBinding();
                largeFileListBindingBase3.loadingView.setVisibility(8);
                LargeFileListBindingBase largeFileListBindingBase4 = bigFileListOtherScreen.getBinding();
                largeFileListBindingBase4.selectAllView.setVisibility(0);
                return;
            case 1:
                BigFileListOtherScreen bigFileListOtherScreen2 = this.screen;
                Long l = (Long) obj;
                defaultValue2 = BigFileListOtherScreen.DEFAULT_VALUE;
                // A positive count enables deleteButton and appends the scaled size. Zero or less
                // falls through to the plain delete text and a disabled button.
                if (l.longValue() > 0) {
                    LargeFileListBindingBase largeFileListBindingBase5 = bigFileListOtherScreen2.getBinding();
                    largeFileListBindingBase5.deleteButton.setEnabled(true);
                    long longValue = l.longValue();
                    // Scale the selected byte count to KB, MB or GB
                    if (longValue == -1L) {
                        scoredLabel = new ScoredLabel(-1.0f, " B");
                    } else {
                        // The KB test divides first and puts the raw count back when it fails, so
                        // f below comes from the KB value, or from the bytes when the count is
                        // 1000 or less. Example: 2,500,000 gives 2500 KB, then f = 2.5 gives MB,
                        // and f2 = 0.0025 fails, leaving 2.5 with " MB".
                        float longValue2 = ((float) longValue) / 1000.0f;
                        String str2 = " B";
                        if (longValue2 > 1.0d) {
                            str2 = " KB";
                        } else {
                            // Example: 500 bytes gives 0.5, which fails the check, so the value
                            // goes back to 500 with " B". Then f = 0.5 and f2 = 0.0005 both fail,
                            // and the result stays at 500 B.
                            longValue2 = (float) longValue;
                        }
                        float f = longValue2 / 1000.0f;
                        if (f > 1.0d) {
                            longValue2 = f;
                            str2 = " MB";
                        }
                        // f2 is taken from f, so both the MB and the GB check use the value that
                        // is already in KB. 4,000,000,000 bytes gives f = 4000 and then f2 = 4,
                        // ending as 4 with " GB".
                        float f2 = f / 1000.0f;
                        if (f2 > 1.0d) {
                            longValue2 = f2;
                            str2 = " GB";
                        }
                        scoredLabel = new ScoredLabel(longValue2, str2);
                    }
                    LargeFileListBindingBase largeFileListBindingBase6 = bigFileListOtherScreen2.getBinding();
                    TextView textView = largeFileListBindingBase6.deleteButton;
                    String string = bigFileListOtherScreen2.getString(R.string.delete_upcase);
                    // Only the number is formatted, and the label brings its own leading space, so
                    // the button reads as the delete string followed by something like "(2.5 MB)",
                    // with digits as the size formatter renders them.
                    String format = bigFileListOtherScreen2.getSizeFormat().format(Float.valueOf(scoredLabel.getValue()));
                    textView.setText(String.format("%s (%s%s)", Arrays.copyOf(new Object[]{string, format, scoredLabel.getLabel()}, 3)));
                    return;
                }
                LargeFileListBindingBase largeFileListBindingBase7 = bigFileListOtherScreen2.getBinding();
                largeFileListBindingBase7.deleteButton.setText(bigFileListOtherScreen2.getString(R.string.delete_upcase));
                LargeFileListBindingBase largeFileListBindingBase8 = bigFileListOtherScreen2.getBinding();
                largeFileListBindingBase8.deleteButton.setEnabled(false);
                return;
            case 2:
                BigFileListOtherScreen bigFileListOtherScreen3 = this.screen;
                Boolean bool2 = (Boolean) obj;
                defaultValue3 = BigFileListOtherScreen.DEFAULT_VALUE;
                // Chooses the selected or unselected check-all drawable for selectAllView.
                if (bool2.booleanValue()) {
                    LargeFileListBindingBase largeFileListBindingBase9 = bigFileListOtherScreen3.getBinding();
                    largeFileListBindingBase9.selectAllView.setImageResource(R.drawable.bigfile_checkall_selected);
                    return;
                }
                LargeFileListBindingBase largeFileListBindingBase10 = bigFileListOtherScreen3.getBinding();
                largeFileListBindingBase10.selectAllView.setImageResource(R.drawable.bigfile_checkall_unselected);
                return;
            case 3:
                BigFileListOtherScreen bigFileListOtherScreen4 = this.screen;
                List<Object> list = (List) obj;
                defaultValue4 = BigFileListOtherScreen.DEFAULT_VALUE;
                // A null list is ignored, so the adapter keeps the list it last received.
                if (list != null) {
                    ListAdAdapter listAdAdapter = bigFileListOtherScreen4.adapter;
                    listAdAdapter.submitList(list);
                    return;
                } else {
                    return;
                }
            case 4:
                BigFileListOtherScreen bigFileListOtherScreen5 = this.screen;
                Boolean bool3 = (Boolean) obj;
                defaultValue5 = BigFileListOtherScreen.DEFAULT_VALUE;
                // True shows emptyImage, makes selectAllView and deleteButton INVISIBLE, and loads
                // a native ad into emptyNativeContainer through AdsUtils. False sets emptyImage
                // GONE and shows both controls, and does nothing with the ad container.
                if (bool3.booleanValue()) {
                    LargeFileListBindingBase largeFileListBindingBase11 = bigFileListOtherScreen5.getBinding();
                    largeFileListBindingBase11.emptyImage.setVisibility(0);
                    LargeFileListBindingBase largeFileListBindingBase12 = bigFileListOtherScreen5.getBinding();
                    largeFileListBindingBase12.selectAllView.setVisibility(4);
                    LargeFileListBindingBase largeFileListBindingBase13 = bigFileListOtherScreen5.getBinding();
                    largeFileListBindingBase13.deleteButton.setVisibility(4);
                    LargeFileListBindingBase largeFileListBindingBase14 = bigFileListOtherScreen5.getBinding();
                    FrameLayout frameLayout = largeFileListBindingBase14.emptyNativeContainer;
                    AdsUtils.INSTANCE.loadNativeAd(frameLayout);
                    return;
                }
                LargeFileListBindingBase largeFileListBindingBase15 = bigFileListOtherScreen5.getBinding();
                largeFileListBindingBase15.emptyImage.setVisibility(8);
                LargeFileListBindingBase largeFileListBindingBase16 = bigFileListOtherScreen5.getBinding();
                largeFileListBindingBase16.selectAllView.setVisibility(0);
                LargeFileListBindingBase largeFileListBindingBase17 = bigFileListOtherScreen5.getBinding();
                largeFileListBindingBase17.deleteButton.setVisibility(0);
                return;

            case 5:
                BigFileListOtherScreen bigFileListOtherScreen6 = this.screen;
                SortOrder sortOrder = (SortOrder) obj;
                int defaultValue6 = BigFileListOtherScreen.DEFAULT_VALUE;
                if (sortOrder != null) {
                    // Ordinal 0 becomes 1 and sets the ascending icon, and ordinal 1 becomes 2 and
                    // sets the descending icon. A null value or a higher ordinal leaves the
                    // sortOrder image unchanged.
                    i2 = (sortOrder.ordinal() + 1);
                }
                if (i2 == 1) {
                    LargeFileListBindingBase largeFileListBindingBase18 = bigFileListOtherScreen6.getBinding();
                    largeFileListBindingBase18.sortOrder.setImageResource(R.drawable.sort_asc_icon);
                    return;
                } else if (i2 == 2) {
                    LargeFileListBindingBase largeFileListBindingBase19 = bigFileListOtherScreen6.getBinding();
                    largeFileListBindingBase19.sortOrder.setImageResource(R.drawable.sort_desc_icon);
                    return;
                } else {
                    return;
                }
            // Taken for every caseId other than 0 to 5, with a com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder value.
            default:
                BigFileListOtherScreen bigFileListOtherScreen7 = this.screen;
                com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder sortType = (com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder) obj;
                int defaultValue7 = BigFileListOtherScreen.DEFAULT_VALUE;
                // Ordinals 0, 1 and 2 become 1, 2 and 3 and mark sortSize, sortName and sortDate.
                // A null value or ordinal 3 and up returns with no change.
                if (sortType != null) {
                    i2 = (sortType.ordinal() + 1);
                }
                // clearSelection is called only on a matched type, so a null or unmapped com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
                // leaves the current option marking untouched.
                if (i2 == 1) {
                    // clearSelection is called before setSelected(true), so the chosen option is
                    // marked after the clear and is not undone by it.
                    bigFileListOtherScreen7.clearSelection();
                    LargeFileListBindingBase largeFileListBindingBase20 = bigFileListOtherScreen7.getBinding();
                    largeFileListBindingBase20.sortSize.setSelected(true);
                    return;
                } else if (i2 == 2) {
                    bigFileListOtherScreen7.clearSelection();
                    LargeFileListBindingBase largeFileListBindingBase21 = bigFileListOtherScreen7.getBinding();
                    largeFileListBindingBase21.sortName.setSelected(true);
                    return;
                } else if (i2 == 3) {
                    bigFileListOtherScreen7.clearSelection();
                    LargeFileListBindingBase largeFileListBindingBase22 = bigFileListOtherScreen7.getBinding();
                    largeFileListBindingBase22.sortDate.setSelected(true);
                    return;
                } else {
                    return;
                }
        }
    }
}
