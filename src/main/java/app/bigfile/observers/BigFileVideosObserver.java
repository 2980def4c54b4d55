/*
 * Applies updates from the observed values of one BigFileListVideoScreen to that screen's view
 * binding, through a single onChanged whose branch is fixed by the int passed at construction. The
 * chosen branch casts the Object it receives to one expected type: loading and empty flags, a byte
 * total, a list for the adapter, or one of two sort enums. Each instance must therefore be
 * registered on a source of that type. The binding is fetched again for each view change and a
 * null binding throws, so updates are only handled while the screen has one. The loading and empty
 * branches both set select-all visibility, so their order of arrival matters.
 */
package app.bigfile.observers;

import android.graphics.drawable.Animatable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding2.BigFileVideosBinding;
import app.tallalia.model.ScoredLabel;
import ads.interstitial.AdsUtils;
import kotlin.jvm.internal.Intrinsics;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.SortOrder;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListVideoScreen;
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import java.util.Arrays;
import java.util.List;

public final class BigFileVideosObserver implements Observer<Object> {
    // Selects which of the screen's observed values this instance handles
    public final int classId;
    /**
     * The video screen that all branches act on; set once, it supplies the binding, adapter, size
     * format, strings and spinner animation.
     */
    public final BigFileListVideoScreen screen;

    /**
     * The index is kept as given: 0 to 5 select their branch and anything else goes to the default
     * branch. An index paired with a source of the wrong type therefore throws ClassCastException
     * on the first update rather than at construction.
     */
    public BigFileVideosObserver(BigFileListVideoScreen bigFileListVideoScreen, int i) {
        this.classId = i;
        this.screen = bigFileListVideoScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0: {
                BigFileListVideoScreen bigFileListVideoScreen = this.screen;
                Boolean isLoading = (Boolean) obj;
                int i = BigFileListVideoScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter(bigFileListVideoScreen, "this$0");
                // Throws on a null value before the if below unboxes it.
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                // While loading, the spinner starts, loadingView becomes VISIBLE (0) and
                // select-all becomes INVISIBLE (4), keeping its space in the layout.
                if (isLoading) {
                    // A null spinner animation only skips the start call; the view changes still
                    // happen.
                    Animatable animatable = bigFileListVideoScreen.getSpinnerAnimation();
                    if (animatable != null) {
                        animatable.start();
                    }
                    BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding);
                    bigFileVideosBinding.loadingView.setVisibility(0);
                    BigFileVideosBinding bigFileVideosBinding2 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding2);
                    bigFileVideosBinding2.selectAllButton.setVisibility(4);
                } else {
                    // After loading, stop replaces start, loadingView becomes GONE (8) and
                    // select-all becomes VISIBLE. If this arrives after an empty update, it brings
                    // select-all back even while the empty view shows.
                    Animatable animatable = bigFileListVideoScreen.getSpinnerAnimation();
                    if (animatable != null) {
                        animatable.stop();
                    }
                    BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding);
                    bigFileVideosBinding.loadingView.setVisibility(8);
                    BigFileVideosBinding bigFileVideosBinding2 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding2);
                    bigFileVideosBinding2.selectAllButton.setVisibility(0);
                }
                return;
            }
            case 1: {
                BigFileListVideoScreen bigFileListVideoScreen = this.screen;
                Long totalSize = (Long) obj;
                int i = BigFileListVideoScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter(bigFileListVideoScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(totalSize, "it");
                // Only a positive total enables delete with a size in its label; zero and negative
                // totals go to the else.
                if (totalSize > 0L) {
                    BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding);
                    bigFileVideosBinding.deleteButton.setEnabled(true);
                    long longValue = totalSize;
                    String unit = " B";
                    ScoredLabel sizeLabel;
                    if (longValue == -1L) {
                        sizeLabel = new ScoredLabel(-1.0F, " B");
                    } else {
                        // Scale the byte count to the largest unit that stays above 1
                        float size = longValue;
                        // Thresholds are decimal: each level is the previous one over 1000 and is
                        // taken only when above 1. Example: 750,000,000 bytes gives 750000 KB,
                        // then 750 MB, then 0.75 GB, which is not above 1, so the label is 750
                        // with " MB". 999 bytes gives 0.999 KB, so it stays 999 with " B".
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
                        float gigabytes = megabytes / 1000.0F;
                        // No unit follows GB: 5,000,000,000,000 bytes ends as 5000 GB.
                        if (gigabytes > 1.0) {
                            unit = " GB";
                            size = gigabytes;
                        }
                        sizeLabel = new ScoredLabel(size, unit);
                    }
                    BigFileVideosBinding bigFileVideosBinding2 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding2);
                    TextView deleteButton = bigFileVideosBinding2.deleteButton;
                    // The three arguments fill "%s (%s%s)": the delete string, the number as the
                    // screen's getSizeFormat renders it, and the unit with its own leading space.
                    // For 750 MB this gives the delete text followed by the formatted 750 and "
                    // MB" in brackets. The Arrays.copyOf to length 3 does nothing beyond copying
                    // the array.
                    String text = String.format("%s (%s%s)",
                            Arrays.copyOf(new Object[]{bigFileListVideoScreen.getString(R.string.delete_upcase),
                            bigFileListVideoScreen.getSizeFormat().format(Float.valueOf(sizeLabel.getValue())), sizeLabel.getLabel()}, 3));
                    Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                    deleteButton.setText(text);
                } else {
                    // Both the text and the enabled flag are reset, so no stale size stays on a
                    // disabled button.
                    BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding);
                    bigFileVideosBinding.deleteButton.setText(bigFileListVideoScreen.getString(R.string.delete_upcase));
                    BigFileVideosBinding bigFileVideosBinding2 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding2);
                    bigFileVideosBinding2.deleteButton.setEnabled(false);
                }
                return;
            }
            case 2: {
                BigFileListVideoScreen bigFileListVideoScreen = this.screen;
                Boolean allChecked = (Boolean) obj;
                int i = BigFileListVideoScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter(bigFileListVideoScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(allChecked, "it");
                // Picks the checked or unchecked select-all drawable; visibility is handled by the
                // loading and empty branches.
                if (allChecked) {
                    BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding);
                    bigFileVideosBinding.selectAllButton.setImageResource(R.drawable.bigfile_checkall_selected);
                } else {
                    BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding);
                    bigFileVideosBinding.selectAllButton.setImageResource(R.drawable.bigfile_checkall_unselected);
                }
                return;
            }
            case 3: {
                BigFileListVideoScreen bigFileListVideoScreen = this.screen;
                List list = (List) obj;
                int i = BigFileListVideoScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter(bigFileListVideoScreen, "this$0");
                // Null lists are skipped, leaving the adapter's current items. If the screen has
                // not assigned adapter yet, the Kotlin helper throws
                // UninitializedPropertyAccessException on the first non-null list.
                if (list != null) {
                    ListAdAdapter adapter = bigFileListVideoScreen.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.submitList(list);
                }
                return;
            }
            case 4: {
                BigFileListVideoScreen bigFileListVideoScreen = this.screen;
                Boolean isEmpty = (Boolean) obj;
                int i = BigFileListVideoScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter(bigFileListVideoScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(isEmpty, "it");
                // Empty: emptyView shows, select-all and delete turn INVISIBLE, and AdsUtils loads
                // a native ad into emptyNativeContainer. Each true update repeats that load call.
                if (isEmpty) {
                    BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding);
                    bigFileVideosBinding.emptyView.setVisibility(0);
                    BigFileVideosBinding bigFileVideosBinding2 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding2);
                    bigFileVideosBinding2.selectAllButton.setVisibility(4);
                    BigFileVideosBinding bigFileVideosBinding3 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding3);
                    bigFileVideosBinding3.deleteButton.setVisibility(4);
                    BigFileVideosBinding bigFileVideosBinding4 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding4);
                    FrameLayout emptyNativeContainer = bigFileVideosBinding4.emptyNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(emptyNativeContainer, "binding.emptyNativeContainer");
                    AdsUtils.INSTANCE.loadNativeAd(emptyNativeContainer);
                } else {
                    // Not empty: emptyView becomes GONE, select-all and delete become visible, and
                    // the ad container is not touched.
                    BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding);
                    bigFileVideosBinding.emptyView.setVisibility(8);
                    BigFileVideosBinding bigFileVideosBinding2 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding2);
                    bigFileVideosBinding2.selectAllButton.setVisibility(0);
                    BigFileVideosBinding bigFileVideosBinding3 = bigFileListVideoScreen.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding3);
                    bigFileVideosBinding3.deleteButton.setVisibility(0);
                }
                return;
            }
            case 5: {
                BigFileListVideoScreen bigFileListVideoScreen = this.screen;
                SortOrder sortOrder2 = (SortOrder) obj;
                int i = BigFileListVideoScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter(bigFileListVideoScreen, "this$0");
                int i2;
                // ordinal()+1 makes the first constant 1 and the second 2; null becomes -1. 1 sets
                // sort_asc_icon, 2 sets sort_desc_icon, and any other value returns with the icon
                // unchanged.
                if (sortOrder2 != null) {
                    i2 = (sortOrder2.ordinal() + 1);
                } else {
                    i2 = -1;
                }
                if (i2 != 1) {
                    if (i2 == 2) {
                        BigFileVideosBinding bigFileVideosBinding = bigFileListVideoScreen.getBinding();
                        Intrinsics.checkNotNull(bigFileVideosBinding);
                        bigFileVideosBinding.sortOrderButton.setImageResource(R.drawable.sort_desc_icon);
                        return;
                    }
                    return;
                }
                BigFileVideosBinding bigFileVideosBinding2 = bigFileListVideoScreen.getBinding();
                Intrinsics.checkNotNull(bigFileVideosBinding2);
                bigFileVideosBinding2.sortOrderButton.setImageResource(R.drawable.sort_asc_icon);
                return;
            }
            default: {
                BigFileListVideoScreen bigFileListVideoScreen2 = this.screen;
                // The default branch, for any classId other than 0 to 5, expects the appmanager
                // viewmodels SortOrder, not the enum that case 5 uses.
                com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder sortOrder3 = (com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder) obj;
                int i3 = BigFileListVideoScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter(bigFileListVideoScreen2, "this$0");
                // -1 covers null. Values 1, 2 and 3 select the size, name and date buttons.
                // Anything else returns before clearSelection is called, so the buttons keep their
                // current selected state.
                int i4 = -1;
                if (sortOrder3 != null) {
                    i4 = (sortOrder3.ordinal() + 1);
                }
                if (i4 == 1) {
                    // clearSelection is called before setSelected(true) in each branch, so
                    // whatever it changes is done before the chosen sort button is marked.
                    bigFileListVideoScreen2.clearSelection();
                    BigFileVideosBinding bigFileVideosBinding3 = bigFileListVideoScreen2.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding3);
                    bigFileVideosBinding3.sizeSortButton.setSelected(true);
                    return;
                } else if (i4 == 2) {
                    bigFileListVideoScreen2.clearSelection();
                    BigFileVideosBinding bigFileVideosBinding4 = bigFileListVideoScreen2.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding4);
                    bigFileVideosBinding4.nameSortButton.setSelected(true);
                    return;
                } else if (i4 == 3) {
                    bigFileListVideoScreen2.clearSelection();
                    BigFileVideosBinding bigFileVideosBinding5 = bigFileListVideoScreen2.getBinding();
                    Intrinsics.checkNotNull(bigFileVideosBinding5);
                    bigFileVideosBinding5.dateSortButton.setSelected(true);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
