/*
 * Abstract data-binding base for a memory-boost screen with a background view, icons, a rocket
 * animation and status text. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores six of the views in renamed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.memoryboost.AnimationRocket;

public abstract class MemoryBoostBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public MemoryBoostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rippleBg
    , ImageView header
    , ConstraintLayout imageViewTypingText
    , Guideline guideline11
    , Guideline guideline12
        , AnimationRocket rocketLottiePlayer
        , ImageView smoothImg
        , TextView text3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are renamed by position: backgroundView is rippleBg, contentLayout is the
        // ConstraintLayout imageViewTypingText and actionIconView is smoothImg.
        this.backgroundView = rippleBg;
        this.iconView = header;
        this.contentLayout = imageViewTypingText;
        this.rocketView = rocketLottiePlayer;
        this.actionIconView = smoothImg;
        this.statusText = text3;
    }
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AnimationRocket rocketView;
    @NonNull
    public final ImageView actionIconView;
    @NonNull
    public final TextView statusText;
}
