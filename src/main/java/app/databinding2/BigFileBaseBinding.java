package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomBigFileProgressBar;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomMediaLayoutItem;

/**
 * The big-file scan screen (bigfile_cleaner_screen): storage bar with its three shares (big files,
 * other, free), a card per category and the native ad container. Parameters follow the layout ids
 * in alphabetical order, as BigFileScreenBinding passes them.
 */
public abstract class BigFileBaseBinding extends ViewDataBinding {
    @NonNull
    public final View bigFileColorView;
    @NonNull
    public final View freeColorView;
    @NonNull
    public final TextView freeLabel;
    @NonNull
    public final View otherColorView;
    @NonNull
    public final TextView otherLabel;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CustomMediaLayoutItem audioItem;
    @NonNull
    public final CustomMediaLayoutItem videoItem;
    @NonNull
    public final CustomMediaLayoutItem documentItem;
    @NonNull
    public final CustomMediaLayoutItem appManagerItem;
    @NonNull
    public final CustomMediaLayoutItem otherItem;
    @NonNull
    public final CustomMediaLayoutItem photoItem;
    @NonNull
    public final CustomBigFileProgressBar storageProgressBar;
    @NonNull
    public final TextView bigFileInfoSizeView;
    @NonNull
    public final TextView totalSize1View;
    @NonNull
    public final TextView freeSizeInfoView;
    @NonNull
    public final TextView totalSize3View;
    @NonNull
    public final TextView otherSizeInfoView;
    @NonNull
    public final TextView totalSize2View;
    @NonNull
    public final ConstraintLayout infoView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView bigFilePercentView;
    @NonNull
    public final TextView freePercentView;
    @NonNull
    public final TextView otherPercentView;
    @NonNull
    public final TextView bigFileTitleText;
    @NonNull
    public final TextView bigFileTitleSizeView;
    @NonNull
    public final TextView bigFileHolderText;
    @NonNull
    public final TextView freeHolderText;
    @NonNull
    public final TextView otherHolderText;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final View cardHolder;
    @NonNull
    public final View cardHolderBottom;
    @NonNull
    public final TextView mainScanText;
    @NonNull
    public final FrameLayout nativeContainer;
    @NonNull
    public final TextView textView37;

    public BigFileBaseBinding(Object bindingComponent, View root, int localFieldCount,
            View bigFileColorView,
            View freeColorView,
            TextView freeLabel,
            View otherColorView,
            TextView otherLabel,
            LinearLayout headerLayout,
            ImageView backButton,
            CustomMediaLayoutItem audioItem,
            CustomMediaLayoutItem videoItem,
            CustomMediaLayoutItem documentItem,
            CustomMediaLayoutItem appManagerItem,
            CustomMediaLayoutItem otherItem,
            CustomMediaLayoutItem photoItem,
            CustomBigFileProgressBar storageProgressBar,
            TextView bigFileInfoSizeView,
            TextView totalSize1View,
            TextView freeSizeInfoView,
            TextView totalSize3View,
            TextView otherSizeInfoView,
            TextView totalSize2View,
            ConstraintLayout infoView,
            NestedScrollView scrollView,
            TextView bigFilePercentView,
            TextView freePercentView,
            TextView otherPercentView,
            TextView bigFileTitleText,
            TextView bigFileTitleSizeView,
            TextView bigFileHolderText,
            TextView freeHolderText,
            TextView otherHolderText,
            LinearLayout toolbar,
            View cardHolder,
            View cardHolderBottom,
            TextView mainScanText,
            FrameLayout nativeContainer,
            TextView textView37) {
        super(bindingComponent, root, localFieldCount);
        this.bigFileColorView = bigFileColorView;
        this.freeColorView = freeColorView;
        this.freeLabel = freeLabel;
        this.otherColorView = otherColorView;
        this.otherLabel = otherLabel;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.audioItem = audioItem;
        this.videoItem = videoItem;
        this.documentItem = documentItem;
        this.appManagerItem = appManagerItem;
        this.otherItem = otherItem;
        this.photoItem = photoItem;
        this.storageProgressBar = storageProgressBar;
        this.bigFileInfoSizeView = bigFileInfoSizeView;
        this.totalSize1View = totalSize1View;
        this.freeSizeInfoView = freeSizeInfoView;
        this.totalSize3View = totalSize3View;
        this.otherSizeInfoView = otherSizeInfoView;
        this.totalSize2View = totalSize2View;
        this.infoView = infoView;
        this.scrollView = scrollView;
        this.bigFilePercentView = bigFilePercentView;
        this.freePercentView = freePercentView;
        this.otherPercentView = otherPercentView;
        this.bigFileTitleText = bigFileTitleText;
        this.bigFileTitleSizeView = bigFileTitleSizeView;
        this.bigFileHolderText = bigFileHolderText;
        this.freeHolderText = freeHolderText;
        this.otherHolderText = otherHolderText;
        this.toolbar = toolbar;
        this.cardHolder = cardHolder;
        this.cardHolderBottom = cardHolderBottom;
        this.mainScanText = mainScanText;
        this.nativeContainer = nativeContainer;
        this.textView37 = textView37;
    }
}
