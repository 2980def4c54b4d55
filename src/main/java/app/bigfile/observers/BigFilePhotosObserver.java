/*
 * Turns androidx.lifecycle Observer callbacks from one BigFileListPhotosScreen into changes on
 * that screen's view binding, with one class serving several observed values. The int given to the
 * constructor picks a branch of the switch in onChanged. That branch casts the incoming Object to
 * the one type it expects, so each instance must be attached to a source of matching type. Every
 * branch fetches the binding again through getBinding and throws if it is null, so updates should
 * only arrive while the screen holds a binding. Some branches touch the same views, so the last
 * update to arrive decides their state.
 */
package app.bigfile.observers;

import android.graphics.drawable.Animatable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding2.BigFilePhotosBinding;
import app.tallalia.model.ScoredLabel;
import ads.interstitial.AdsUtils;
import kotlin.jvm.internal.Intrinsics;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.SortOrder;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListPhotosScreen;
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import java.util.Arrays;
import java.util.List;

public final class BigFilePhotosObserver implements Observer<Object> {
    // Selects which of the screen's observed values this instance handles
    public final int classId;
    /**
     * Screen whose binding, adapter, strings, size format and animation every branch reads; it is
     * fixed at construction, so one instance serves one screen only.
     */
    public final BigFileListPhotosScreen screen;

    /**
     * The int is stored unchanged and never checked again: 0 to 5 each pick their own branch, and
     * any other value, negative ones included, reaches the default branch. Pairing an index with
     * an observed source of the wrong type ends in a ClassCastException on the first update.
     */
    public BigFilePhotosObserver(BigFileListPhotosScreen bigFileListPhotosScreen, int i) {
        this.classId = i;
        this.screen = bigFileListPhotosScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0: {
                BigFileListPhotosScreen bigFileListPhotosScreen = this.screen;
                Boolean isLoading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bigFileListPhotosScreen, "this$0");
                // The cast on the line above lets null through; this check throws on null before
                // the if unboxes the Boolean.
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                // Loading: the spinner starts, the loading view is shown (0 is View.VISIBLE) and
                // select-all is hidden with INVISIBLE (4), which, unlike GONE, keeps the button's
                // layout space.
                if (isLoading) {
                    // getLoadingAnimation may return null; then only the start call is skipped,
                    // and the visibility changes still happen.
                    Animatable animatable = bigFileListPhotosScreen.getLoadingAnimation();
                    if (animatable != null) {
                        animatable.start();
                    }
                    BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding);
                    bigFilePhotosBinding.loadingView.setVisibility(0);
                    BigFilePhotosBinding bigFilePhotosBinding2 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding2);
                    bigFilePhotosBinding2.selectAllButton.setVisibility(4);
                } else {
                    // Loading done mirrors the branch above: stop instead of start, the loading
                    // view removed with GONE (8) so it takes no space, and select-all shown again.
                    // If this update comes after an empty one, it also shows the select-all button
                    // that the empty branch had hidden.
                    Animatable animatable = bigFileListPhotosScreen.getLoadingAnimation();
                    if (animatable != null) {
                        animatable.stop();
                    }
                    BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding);
                    bigFilePhotosBinding.loadingView.setVisibility(8);
                    BigFilePhotosBinding bigFilePhotosBinding2 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding2);
                    bigFilePhotosBinding2.selectAllButton.setVisibility(0);
                }
                return;
            }
            case 1: {
                BigFileListPhotosScreen bigFileListPhotosScreen = this.screen;
                Long totalSize = (Long) obj;
                Intrinsics.checkNotNullParameter(bigFileListPhotosScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(totalSize, "it");
                // Any total above zero enables delete and appends a scaled size to its text; zero
                // or a negative total falls to the else, which disables it.
                if (totalSize > 0L) {
                    BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding);
                    bigFilePhotosBinding.deleteButton.setEnabled(true);
                    long longValue = totalSize;
                    String unit = " B";
                    ScoredLabel sizeLabel;
                    if (longValue == -1L) {
                        sizeLabel = new ScoredLabel(-1.0F, " B");
                    } else {
                        // Scale the byte count to the largest unit that stays above 1
                        float size = longValue;
                        // Each step divides by 1000, not 1024, and a unit wins only if its value
                        // is strictly above 1. Example: 2,500,000 bytes gives 2500 KB, then 2.5
                        // MB, then 0.0025 GB, so size ends as 2.5 with " MB". At exactly 1000
                        // bytes the kilobyte value is 1.0, which is not above 1, so the label
                        // stays 1000 with " B".
                        float kilobytes = longValue / 1000.0F;
                        if (kilobytes > 1.0) {
                            unit = " KB";
                            size = kilobytes;
                        }
                        float megabytes = kilobytes / 1000.0F;
                        if (megabytes > 1.0) {
                            unit = " MB";
                            size = megabytes;
                        }
                        // GB is the last step, so larger totals stay in GB: 3,000,000,000,000
                        // bytes gives 3000 GB.
                        float gigabytes = megabytes / 1000.0F;
                        if (gigabytes > 1.0) {
                            unit = " GB";
                            size = gigabytes;
                        }
                        sizeLabel = new ScoredLabel(size, unit);
                    }
                    BigFilePhotosBinding bigFilePhotosBinding2 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding2);
                    TextView deleteButton = bigFilePhotosBinding2.deleteButton;
                    // Produces the delete string, a space, then in brackets the float as rendered
                    // by the screen's getSizeFormat followed by the unit, whose leading space
                    // separates it from the number. Arrays.copyOf to length 3 just passes a
                    // same-length copy of the three arguments.
                    String text = String.format("%s (%s%s)",
                            Arrays.copyOf(new Object[]{bigFileListPhotosScreen.getString(R.string.delete_upcase),
                            bigFileListPhotosScreen.getSizeFormat().format(Float.valueOf(sizeLabel.getValue())), sizeLabel.getLabel()}, 3));
                    Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                    deleteButton.setText(text);
                } else {
                    // The text is reset as well as the button disabled, so a size left from an
                    // earlier positive total does not stay on the label.
                    BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding);
                    bigFilePhotosBinding.deleteButton.setText(bigFileListPhotosScreen.getString(R.string.delete_upcase));
                    BigFilePhotosBinding bigFilePhotosBinding2 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding2);
                    bigFilePhotosBinding2.deleteButton.setEnabled(false);
                }
                return;
            }
            case 2: {
                BigFileListPhotosScreen bigFileListPhotosScreen = this.screen;
                Boolean allChecked = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bigFileListPhotosScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(allChecked, "it");
                // Only the select-all icon changes here; its visibility is set by the loading and
                // empty branches.
                if (allChecked) {
                    BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding);
                    bigFilePhotosBinding.selectAllButton.setImageResource(R.drawable.bigfile_checkall_selected);
                } else {
                    BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding);
                    bigFilePhotosBinding.selectAllButton.setImageResource(R.drawable.bigfile_checkall_unselected);
                }
                return;
            }
            case 3: {
                BigFileListPhotosScreen bigFileListPhotosScreen = this.screen;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(bigFileListPhotosScreen, "this$0");
                // A null list is ignored and the adapter keeps what it shows. The adapter field
                // must be assigned before the first non-null list arrives, or the Kotlin helper
                // throws UninitializedPropertyAccessException.
                if (list != null) {
                    ListAdAdapter adapter = bigFileListPhotosScreen.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.submitList(list);
                }
                return;
            }
            case 4: {
                BigFileListPhotosScreen bigFileListPhotosScreen = this.screen;
                Boolean isEmpty = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bigFileListPhotosScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(isEmpty, "it");
                // Empty: the empty view appears, select-all and delete become INVISIBLE, and
                // AdsUtils is asked to load a native ad into emptyNativeContainer. This runs on
                // every true value, so each repeated true update makes another load call.
                if (isEmpty) {
                    BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding);
                    bigFilePhotosBinding.emptyView.setVisibility(0);
                    BigFilePhotosBinding bigFilePhotosBinding2 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding2);
                    bigFilePhotosBinding2.selectAllButton.setVisibility(4);
                    BigFilePhotosBinding bigFilePhotosBinding3 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding3);
                    bigFilePhotosBinding3.deleteButton.setVisibility(4);
                    BigFilePhotosBinding bigFilePhotosBinding4 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding4);
                    FrameLayout emptyNativeContainer = bigFilePhotosBinding4.emptyNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(emptyNativeContainer, "binding.emptyNativeContainer");
                    AdsUtils.INSTANCE.loadNativeAd(emptyNativeContainer);
                } else {
                    // Not empty: the empty view is removed with GONE and both buttons are made
                    // visible; emptyNativeContainer is left as it is.
                    BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding);
                    bigFilePhotosBinding.emptyView.setVisibility(8);
                    BigFilePhotosBinding bigFilePhotosBinding2 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding2);
                    bigFilePhotosBinding2.selectAllButton.setVisibility(0);
                    BigFilePhotosBinding bigFilePhotosBinding3 = bigFileListPhotosScreen.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding3);
                    bigFilePhotosBinding3.deleteButton.setVisibility(0);
                }
                return;
            }
            case 5: {
                BigFileListPhotosScreen bigFileListPhotosScreen = this.screen;
                SortOrder sortOrder2 = (SortOrder) obj;
                Intrinsics.checkNotNullParameter(bigFileListPhotosScreen, "this$0");
                int i2;
                // ordinal()+1 turns the first SortOrder constant into 1 and the second into 2,
                // while null becomes -1. Only 1 and 2 change anything: 1 sets sort_asc_icon, 2
                // sets sort_desc_icon, and null or any later constant leaves the current icon.
                if (sortOrder2 != null) {
                    i2 = (sortOrder2.ordinal() + 1);
                } else {
                    i2 = -1;
                }
                if (i2 != 1) {
                    if (i2 == 2) {
                        BigFilePhotosBinding bigFilePhotosBinding = bigFileListPhotosScreen.getBinding();
                        Intrinsics.checkNotNull(bigFilePhotosBinding);
                        bigFilePhotosBinding.sortOrderButton.setImageResource(R.drawable.sort_desc_icon);
                        return;
                    }
                    return;
                }
                BigFilePhotosBinding bigFilePhotosBinding2 = bigFileListPhotosScreen.getBinding();
                Intrinsics.checkNotNull(bigFilePhotosBinding2);
                bigFilePhotosBinding2.sortOrderButton.setImageResource(R.drawable.sort_asc_icon);
                return;
            }
            default: {
                BigFileListPhotosScreen bigFileListPhotosScreen2 = this.screen;
                // Any classId outside 0 to 5 lands here and expects the SortOrder from the
                // appmanager viewmodels package, a different enum from the one case 5 casts to.
                com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder sortOrder3 = (com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder) obj;
                Intrinsics.checkNotNullParameter(bigFileListPhotosScreen2, "this$0");
                // Starts at -1 so that null matches no branch. ordinal()+1 then picks one button:
                // 1 size, 2 name, 3 date; any other value returns without calling
                // resetSortIndicators or selecting anything.
                int i4 = -1;
                if (sortOrder3 != null) {
                    i4 = (sortOrder3.ordinal() + 1);
                }
                if (i4 == 1) {
                    // resetSortIndicators runs before setSelected(true), so whatever it changes on
                    // the screen happens before the chosen button is marked; the same order holds
                    // in all three branches.
                    bigFileListPhotosScreen2.resetSortIndicators();
                    BigFilePhotosBinding bigFilePhotosBinding3 = bigFileListPhotosScreen2.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding3);
                    bigFilePhotosBinding3.sortBySizeButton.setSelected(true);
                    return;
                } else if (i4 == 2) {
                    bigFileListPhotosScreen2.resetSortIndicators();
                    BigFilePhotosBinding bigFilePhotosBinding4 = bigFileListPhotosScreen2.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding4);
                    bigFilePhotosBinding4.sortByNameButton.setSelected(true);
                    return;
                } else if (i4 == 3) {
                    bigFileListPhotosScreen2.resetSortIndicators();
                    BigFilePhotosBinding bigFilePhotosBinding5 = bigFileListPhotosScreen2.getBinding();
                    Intrinsics.checkNotNull(bigFilePhotosBinding5);
                    bigFilePhotosBinding5.sortByDateButton.setSelected(true);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
