package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

/**
 * Base binding for a list screen with a top bar, an animated list and a bottom message area.
 */
public abstract class ListScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final AnimatedRecyclerView rosterBox;
    @NonNull
    public final ImageView heroIcon;
    @NonNull
    public final ConstraintLayout screenBody;
    @NonNull
    public final ConstraintLayout bottomSection;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView bottomAction;

    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout linearLayout80;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final android.widget.LinearLayout linearLayout2124;
    @NonNull
    public final android.widget.ImageView infoCircleBtn;

    /**
     * Fifteen views come in, and fields are named differently from parameters, so match them by
     * the assignments below.
     */
    public ListScreenBaseBinding(
            Object bindingComponent, View root,
            int mapBindingsLength,
            LinearLayout topMenu,
            TextView topTitle,
            View divider,
            AnimatedRecyclerView rvHistoryClipboard,
            LinearLayout containerTitle,
            ImageView imageLeft,
            ImageView imageRight,
            LinearLayout linearLayout2124,
            ImageView infoCircleBtn,
            ImageView clearAllIcon,
            TextView clearAllLabel,
            ConstraintLayout bottomContainer,
            TextView infoTextView,
            ConstraintLayout bottomTextMessage,
            TextView replaceLayout
    ) {
        super(bindingComponent, root, mapBindingsLength);
        this.primaryText = topTitle;
        this.divider = divider;
        // rvHistoryClipboard is kept as rosterBox.
        this.rosterBox = rvHistoryClipboard;
        this.linearLayout80 = containerTitle;
        this.heroIcon = imageLeft;
        this.imageRight = imageRight;
        this.linearLayout2124 = linearLayout2124;
        this.infoCircleBtn = infoCircleBtn;
        // bottomContainer becomes screenBody and bottomTextMessage becomes bottomSection; both are
        // ConstraintLayouts.
        this.screenBody = bottomContainer;
        this.bottomSection = bottomTextMessage;
        this.bottomText = infoTextView;
        // replaceLayout is a TextView here and is kept as bottomAction.
        this.bottomAction = replaceLayout;
    }
}
