/*
 * Applies each LiveData value to the big file cleaner screen, with the kind fixed at construction
 * choosing what the value is and where it lands. Kinds 0 to 5 expect a FileManagerItem and bind
 * its media list and a size label to the audio, document, photo, video, other and app manager
 * items. Kind 6 expects BigFileSizeStats and fills the total size texts, animates sizes and
 * percentages, and drives two stacked progress bars. Any other kind ignores the value and may open
 * the clear confirmation dialog. Kinds 0 to 6 convert bytes with the same inline scaling.
 */
package app.bigfile.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileCleanerScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomBigFileProgressBar;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomMediaLayoutItem;

import java.util.List;

import extensions.DurationsKt;
import app.databinding2.BigFileBaseBinding;
import app.filemanager.FileManagerItem;
import app.filemanager.MediaItem;
import app.tallalia.model.BigFileSizeStats;
import app.tallalia.model.ScoredLabel;
import app.permission.AppStateHolder;

/**
 * Because the kind is final, observing several sources takes one instance per kind.
 */
public final class BigFileStateObserver implements Observer<Object> {
    /**
     * Branch selector for onChanged: 0 to 5 are media categories, 6 is storage statistics, and any
     * other value runs the pending dialog check.
     */
    public final int kind;
    public final BigFileCleanerScreen screen;

    /**
     * Every case of this switch stores the screen the same way, so the kind only matters later in
     * onChanged.
     */
    public BigFileStateObserver(BigFileCleanerScreen screen, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.screen = screen;
                return;
        }
    }

    /**
     * The value's type must match the kind: a non-null value of another type makes the cast in
     * that branch throw ClassCastException.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Sizes are scaled by 1000 into the largest unit whose value stays above 1
        String unitKb = " KB";
        String unitMb = " MB";
        String suffixBytes = " B";
        String unitGb = " GB";
        switch (kind) {
            case 0:
                BigFileCleanerScreen screen = this.screen;
                // A null update passes the cast and is then skipped by the check below, leaving
                // the audio item untouched.
                FileManagerItem cleanerData = (FileManagerItem) obj;
                if (cleanerData != null) {
                    BigFileBaseBinding binding = screen.getBinding();
                    CustomMediaLayoutItem customMediaLayout = binding.audioItem;
                    List<MediaItem> value = cleanerData.getMediaFiles();
                    long totalSize = cleanerData.getTotalSize();
                    // Holds the scaled number together with its unit suffix as one result for the
                    // item.
                    ScoredLabel sizeLabel;
                    // Only -1L takes this path and yields a -1 value with the bytes label.
                    if (totalSize == -1L) {
                        sizeLabel = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        // The long is widened to float before dividing, which keeps about seven
                        // significant digits. Example: 2,500,000 bytes gives 2500 here, then 2.5
                        // MB below.
                        float size = totalSize / 1000.0f;
                        // Exactly 1000 bytes gives 1.0, which is not above 1, so it stays in bytes
                        // and shows as 1000 B.
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            // Below the KB threshold the value reverts to raw bytes, e.g. 800
                            // bytes gives 0.8 here and 800 B in the label; negatives other than -1
                            // land here too, so -5 becomes -5 B.
                            size = totalSize;
                        }
                        // Derived from the current size, so after a reset to bytes sizeMb is at
                        // most 1 and neither larger unit can be chosen.
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        // Computed even when MB was not chosen; 3,000,000,000 bytes goes to
                        // 3,000,000 KB, then 3000 MB, then 3 GB.
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        sizeLabel = new ScoredLabel(size, unit);
                    }
                    // The -1 sentinel label reaches the item as is; nothing on this path clamps it
                    // to zero, unlike the total size text in kind 6.
                    customMediaLayout.bindData(value, sizeLabel);
                    return;
                }
                return;
            // Kinds 1 to 5 repeat kind 0 line for line with a different target item, so any change
            // to the scaling has to be copied into every conversion in this method to keep units
            // consistent.
            case 1:
                BigFileCleanerScreen screen2 = this.screen;
                FileManagerItem cleanerData2 = (FileManagerItem) obj;
                if (cleanerData2 != null) {
                    BigFileBaseBinding binding2 = screen2.getBinding();
                    CustomMediaLayoutItem customMediaLayout2 = binding2.documentItem;
                    List<MediaItem> value2 = cleanerData2.getMediaFiles();
                    long totalSize = cleanerData2.getTotalSize();
                    ScoredLabel sizeLabel;
                    if (totalSize == -1L) {
                        sizeLabel = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        float size = totalSize / 1000.0f;
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            size = totalSize;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        sizeLabel = new ScoredLabel(size, unit);
                    }
                    customMediaLayout2.bindData(value2, sizeLabel);
                    return;
                }
                return;
            // Only the binding field read differs between the media kinds, so an observer
            // registered with the wrong kind sends data to the wrong item without any error.
            case 2:
                BigFileCleanerScreen screen3 = this.screen;
                FileManagerItem cleanerData3 = (FileManagerItem) obj;
                if (cleanerData3 != null) {
                    BigFileBaseBinding binding3 = screen3.getBinding();
                    CustomMediaLayoutItem customMediaLayout3 = binding3.photoItem;
                    List<MediaItem> value3 = cleanerData3.getMediaFiles();
                    long totalSize = cleanerData3.getTotalSize();
                    ScoredLabel sizeLabel;
                    if (totalSize == -1L) {
                        sizeLabel = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        float size = totalSize / 1000.0f;
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            size = totalSize;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        sizeLabel = new ScoredLabel(size, unit);
                    }
                    customMediaLayout3.bindData(value3, sizeLabel);
                    return;
                }
                return;
            case 3:
                BigFileCleanerScreen screen4 = this.screen;
                FileManagerItem cleanerData4 = (FileManagerItem) obj;
                if (cleanerData4 != null) {
                    BigFileBaseBinding binding4 = screen4.getBinding();
                    CustomMediaLayoutItem customMediaLayout4 = binding4.videoItem;
                    List<MediaItem> value4 = cleanerData4.getMediaFiles();
                    long totalSize = cleanerData4.getTotalSize();
                    ScoredLabel sizeLabel;
                    if (totalSize == -1L) {
                        sizeLabel = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        float size = totalSize / 1000.0f;
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            size = totalSize;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        sizeLabel = new ScoredLabel(size, unit);
                    }
                    customMediaLayout4.bindData(value4, sizeLabel);
                    return;
                }
                return;
            case 4:
                BigFileCleanerScreen screen5 = this.screen;
                FileManagerItem cleanerData5 = (FileManagerItem) obj;
                if (cleanerData5 != null) {
                    BigFileBaseBinding binding5 = screen5.getBinding();
                    CustomMediaLayoutItem customMediaLayout5 = binding5.otherItem;
                    List<MediaItem> value5 = cleanerData5.getMediaFiles();
                    long totalSize = cleanerData5.getTotalSize();
                    ScoredLabel sizeLabel;
                    if (totalSize == -1L) {
                        sizeLabel = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        float size = totalSize / 1000.0f;
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            size = totalSize;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        sizeLabel = new ScoredLabel(size, unit);
                    }
                    customMediaLayout5.bindData(value5, sizeLabel);
                    return;
                }
                return;
            // Kind 5 is the last media kind; kind 6 below switches to a different value type.
            case 5:
                BigFileCleanerScreen screen6 = this.screen;
                FileManagerItem cleanerData6 = (FileManagerItem) obj;
                if (cleanerData6 != null) {
                    BigFileBaseBinding binding6 = screen6.getBinding();
                    CustomMediaLayoutItem customMediaLayout6 = binding6.appManagerItem;
                    List<MediaItem> value6 = cleanerData6.getMediaFiles();
                    long totalSize = cleanerData6.getTotalSize();
                    ScoredLabel sizeLabel;
                    if (totalSize == -1L) {
                        sizeLabel = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        float size = totalSize / 1000.0f;
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            size = totalSize;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        sizeLabel = new ScoredLabel(size, unit);
                    }
                    customMediaLayout6.bindData(value6, sizeLabel);
                    return;
                }
                return;
            case 6:
                BigFileCleanerScreen screen7 = this.screen;
                // Four byte counts and three percentages arrive together; each byte count is
                // scaled on its own, so the texts may show different units, such as the total in
                // GB and big files in MB.
                BigFileSizeStats storageData = (BigFileSizeStats) obj;
                if (storageData != null) {
                    long totalBytes = storageData.getTotalBytes();
                    ScoredLabel sizeInfo;
                    if (totalBytes == -1L) {
                        sizeInfo = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        // Example: 128,000,000,000 bytes gives 128,000,000 KB, then 128,000 MB,
                        // and finally 128 GB.
                        float size = totalBytes / 1000.0f;
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            size = totalBytes;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        sizeInfo = new ScoredLabel(size, unit);
                    }
                    // Any negative value, including the -1 sentinel, is shown as a formatted zero
                    // with its label, so an unknown total reads as zero bytes instead of a
                    // negative number.
                    String data = sizeInfo.getValue() < 0.0f ? screen7.getSizeFormat().format(0L) + sizeInfo.getLabel() : screen7.getSizeFormat().format(Float.valueOf(sizeInfo.getValue())) + sizeInfo.getLabel();
                    BigFileBaseBinding binding7 = screen7.getBinding();
                    // The same string goes to all three total size views so they agree after each
                    // update.
                    binding7.totalSize1View.setText(data);
                    BigFileBaseBinding binding8 = screen7.getBinding();
                    binding8.totalSize2View.setText(data);
                    BigFileBaseBinding binding9 = screen7.getBinding();
                    binding9.totalSize3View.setText(data);
                    // One scaled big-file result feeds both the title and the info size texts.
                    long bigFileBytes = storageData.getBigFileBytes();
                    ScoredLabel bigFileInfo;
                    if (bigFileBytes == -1L) {
                        bigFileInfo = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        float size = bigFileBytes / 1000.0f;
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            size = bigFileBytes;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        bigFileInfo = new ScoredLabel(size, unit);
                    }
                    BigFileBaseBinding binding10 = screen7.getBinding();
                    TextView bigFileTitleSizeView = binding10.bigFileTitleSizeView;
                    // Unlike the total, these animated sizes receive the -1 sentinel unchanged,
                    // with no clamping to zero.
                    screen7.animateSizeText(bigFileTitleSizeView, bigFileInfo.getValue(), bigFileInfo.getLabel(), screen7.isActive());
                    BigFileBaseBinding binding11 = screen7.getBinding();
                    TextView bigFileInfoSizeView = binding11.bigFileInfoSizeView;
                    screen7.animateSizeText(bigFileInfoSizeView, bigFileInfo.getValue(), bigFileInfo.getLabel(), screen7.isActive());
                    long freeBytes = storageData.getFreeBytes();
                    ScoredLabel freeSizeInfo;
                    if (freeBytes == -1L) {
                        freeSizeInfo = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        float size = freeBytes / 1000.0f;
                        // Same scaling written with literal unit strings equal to the shared
                        // locals, so the result matches the other blocks.
                        String unit = size > 1.0 ? " KB" : " B";
                        if (size <= 1.0) {
                            size = freeBytes;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            unit = " MB";
                            size = sizeMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            unit = " GB";
                            size = sizeGb;
                        }
                        freeSizeInfo = new ScoredLabel(size, unit);
                    }
                    BigFileBaseBinding binding12 = screen7.getBinding();
                    TextView freeSizeInfoView = binding12.freeSizeInfoView;
                    screen7.animateSizeText(freeSizeInfoView, freeSizeInfo.getValue(), freeSizeInfo.getLabel(), screen7.isActive());
                    long otherBytes = storageData.getOtherBytes();
                    ScoredLabel otherSizeInfo;
                    if (otherBytes == -1L) {
                        otherSizeInfo = new ScoredLabel(-1.0f, suffixBytes);
                    } else {
                        float size = otherBytes / 1000.0f;
                        String unit = size > 1.0 ? unitKb : suffixBytes;
                        if (size <= 1.0) {
                            size = otherBytes;
                        }
                        float sizeMb = size / 1000.0f;
                        if (sizeMb > 1.0) {
                            size = sizeMb;
                            unit = unitMb;
                        }
                        float sizeGb = sizeMb / 1000.0f;
                        if (sizeGb > 1.0) {
                            size = sizeGb;
                            unit = unitGb;
                        }
                        otherSizeInfo = new ScoredLabel(size, unit);
                    }
                    BigFileBaseBinding binding13 = screen7.getBinding();
                    TextView otherSizeInfoView = binding13.otherSizeInfoView;
                    screen7.animateSizeText(otherSizeInfoView, otherSizeInfo.getValue(), otherSizeInfo.getLabel(), screen7.isActive());
                    BigFileBaseBinding binding14 = screen7.getBinding();
                    TextView bigFilePercentView = binding14.bigFilePercentView;
                    // Percentages come straight from the stats; none are derived from the byte
                    // counts here.
                    screen7.animatePercentText(bigFilePercentView, storageData.getBigFilePercent(), screen7.isActive());
                    BigFileBaseBinding binding15 = screen7.getBinding();
                    TextView otherPercentView = binding15.otherPercentView;
                    screen7.animatePercentText(otherPercentView, storageData.getOtherPercent(), screen7.isActive());
                    BigFileBaseBinding binding16 = screen7.getBinding();
                    TextView freePercentView = binding16.freePercentView;
                    screen7.animatePercentText(freePercentView, storageData.getFreePercent(), screen7.isActive());
                    int bigFilePercent = storageData.getBigFilePercent();
                    int otherPercent = storageData.getOtherPercent();
                    // Read once so both progress bars make the same choice between computed and
                    // zero durations.
                    boolean isActive = screen7.isActive();
                    // The second bar shows big files and other files stacked together
                    int combinedPercent = otherPercent + bigFilePercent;
                    BigFileBaseBinding binding17 = screen7.getBinding();
                    CustomBigFileProgressBar progressBar = binding17.storageProgressBar;
                    // When the screen is not active both bars get zero duration; otherwise each
                    // duration comes from its own target percent, so the combined bar is timed
                    // separately.
                    long bigFileDuration = isActive ? DurationsKt.duration(bigFilePercent) : 0L;
                    long combinedDuration = isActive ? DurationsKt.duration(combinedPercent) : 0L;
                    progressBar.redProgressBar.animateProgress(bigFilePercent, bigFileDuration);
                    // Example: 20% big files and 35% other files give the red bar a target of 20
                    // and the orange bar a target of 55.
                    progressBar.orangeProgressBar.animateProgress(combinedPercent, combinedDuration);
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 6 lands here and ignores the observed value, using the
                // update only as a moment to recheck pending work.
                BigFileCleanerScreen screen8 = this.screen;
                // Until the app state holder reports stage A ready the pending code is left alone,
                // so a request stays queued across earlier updates.
                if (AppStateHolder.INSTANCE.isStageAReady()) {
                    int flag = screen8.getPendingRequestCode();
                    // Bit 16 marks a pending clear request; a code of 18 has it set, since 18 & 16
                    // = 16.
                    if ((flag & 16) != 0) {
                        // The whole code is reset before the dialog opens, not just bit 16, so a
                        // later update does not open it again unless the code is set anew; with 18
                        // the other bit, 2, is dropped as well.
                        screen8.setPendingRequestCode(0);
                        screen8.showClearConfirmDialog();
                        return;
                    }
                }
                return;
        }
    }
}
