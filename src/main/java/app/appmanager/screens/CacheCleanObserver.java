/*
 * Feeds observed updates into the cache cleaning screen. A single observer class serves four
 * streams, and the caseId given at construction picks the stream. Case 0 reacts to a finished
 * flag, case 1 passes a list to the adapter, case 2 shows a byte size as a value plus a unit, and
 * any other id drives the progress bar. Each case casts the incoming object to the type it
 * expects, so pairing an id with the wrong stream fails with a ClassCastException. Every case
 * reads the screen's adapter or binding when the change arrives, so those must be set by then.
 */
package app.appmanager.screens;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ListAdapter;

import com.example.antivirus.applock.clean.functions.appmanager.screens.CacheMemoryCleaningScreen;
import com.example.antivirus.applock.clean.ui.virusscanner.BootstrapProgressBar;

import app.navigation.SuggestionLauncher;

import app.base.FileSize;
import app.ads.FileSizeFormatKt;
import app.databinding2.AppCacheCleaningBindingBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class CacheCleanObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0, 1 and 2 are handled explicitly, and every other value goes
     * to the progress branch.
     */
    public final int caseId;
    public final CacheMemoryCleaningScreen screen;

    public CacheCleanObserver(CacheMemoryCleaningScreen cacheMemoryCleaningScreen, int i) {
        this.caseId = i;
        this.screen = cacheMemoryCleaningScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                CacheMemoryCleaningScreen finishedScreen = this.screen;
                Boolean finished = (Boolean) obj;
                Intrinsics.checkNotNullParameter(finishedScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(finished, "it");
                // A false value does nothing; only true leaves the screen and shows the
                // suggestion.
                if (finished.booleanValue()) {
                    Log.d("abc", "cleanFinish");
                    // The screen navigates up, and only then is the suggestion launched from it.
                    FragmentKt.findNavController(finishedScreen).navigateUp();
                    SuggestionLauncher.SuggestionLauncherHelpers.INSTANCE.launchFromFragment(finishedScreen, finishedScreen, null, null);
                }
                return;
            case 1:
                CacheMemoryCleaningScreen cacheMemoryCleaningScreen2 = this.screen;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(cacheMemoryCleaningScreen2, "this$0");
                ListAdapter listAdapter = cacheMemoryCleaningScreen2.adapter;
                // The adapter behaves like a lateinit property: if it has not been assigned yet,
                // the observer throws UninitializedPropertyAccessException rather than dropping
                // the list. submitList diffs the new list against the current one and updates only
                // the changed rows.
                if (listAdapter != null) {
                    listAdapter.submitList(list);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 2:
                CacheMemoryCleaningScreen cacheMemoryCleaningScreen = this.screen;
                Long size = (Long) obj;
                Intrinsics.checkNotNullParameter(cacheMemoryCleaningScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(size, "it");

                // Split the size into a value and a unit
                FileSize fileSize = FileSizeFormatKt.formatFileSize(size);

                // Update the unit text and size text based on the file size unit
                switch (fileSize.getUnit()) {
                    case KB:
                        AppCacheCleaningBindingBase bindingBase = cacheMemoryCleaningScreen.binding;
                        // The binding is re-read and null-checked before each use; checkNotNull
                        // throws a NullPointerException whenever the screen's binding is null.
                        Intrinsics.checkNotNull(bindingBase);
                        bindingBase.unitText.setText("KB");
                        bindingBase = cacheMemoryCleaningScreen.binding;
                        Intrinsics.checkNotNull(bindingBase);
                        // The value is formatted with one decimal place under Locale.ENGLISH, so
                        // the separator is always a dot whatever the device locale; for example, a
                        // value of 12.34 shows as 12.3.
                        bindingBase.sizeText.setText(String.format(Locale.ENGLISH, "%.1f", Double.valueOf(fileSize.getValue())));
                        break;
                    case MB:
                        bindingBase = cacheMemoryCleaningScreen.binding;
                        Intrinsics.checkNotNull(bindingBase);
                        bindingBase.unitText.setText("MB");
                        bindingBase = cacheMemoryCleaningScreen.binding;
                        Intrinsics.checkNotNull(bindingBase);
                        bindingBase.sizeText.setText(String.format(Locale.ENGLISH, "%.1f", Double.valueOf(fileSize.getValue())));
                        break;
                    case GB:
                        bindingBase = cacheMemoryCleaningScreen.binding;
                        Intrinsics.checkNotNull(bindingBase);
                        bindingBase.unitText.setText("GB");
                        bindingBase = cacheMemoryCleaningScreen.binding;
                        Intrinsics.checkNotNull(bindingBase);
                        bindingBase.sizeText.setText(String.format(Locale.ENGLISH, "%.1f", Double.valueOf(fileSize.getValue())));
                        break;
                    // Unlike the other units, this branch sets the size text before the unit text;
                    // the text shown at the end is the same either way.
                    case B:
                        bindingBase = cacheMemoryCleaningScreen.binding;
                        Intrinsics.checkNotNull(bindingBase);
                        bindingBase.sizeText.setText(String.format(Locale.ENGLISH, "%.1f", Double.valueOf(fileSize.getValue())));
                        bindingBase = cacheMemoryCleaningScreen.binding;
                        Intrinsics.checkNotNull(bindingBase);
                        bindingBase.unitText.setText("B");
                        break;
                }
                return;
            default:
                // Every caseId other than 0, 1 and 2 lands here and treats the value as a progress
                // Integer.
                CacheMemoryCleaningScreen progressScreen = this.screen;
                Integer progress = (Integer) obj;
                Intrinsics.checkNotNullParameter(progressScreen, "this$0");
                AppCacheCleaningBindingBase appCacheCleaningBindingBase = progressScreen.binding;
                Intrinsics.checkNotNull(appCacheCleaningBindingBase);
                BootstrapProgressBar bootstrapProgressBar = appCacheCleaningBindingBase.progressBar;
                // A null progress fails here with a NullPointerException before it can reach the
                // progress bar.
                Intrinsics.checkNotNullExpressionValue(progress, "it");
                bootstrapProgressBar.setProgress(progress);
                return;
        }
    }
}
