/*
 * Declares the abstract data-binding base for a virus scan screen: a VirusBgView background,
 * several icon views, an animation container, an info block with title and description texts, and
 * a footer container inside a ConstraintLayout root. The constructor receives twenty-seven views
 * in a fixed order but keeps only thirteen as public final fields. The seven AppCompatImageView
 * icons, the five Guideline arguments, indicatorLayout and labelText are accepted without being
 * stored, so they have no field here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.common.VirusBgView;

public abstract class VirusScanBinding extends ViewDataBinding {

    @NonNull
    public final VirusBgView bgView;
    @NonNull
    public final View topGuideView;
    @NonNull
    public final View iconOneView;
    @NonNull
    public final View iconTwoView;
    @NonNull
    public final View iconThreeView;
    @NonNull
    public final View iconFourView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final FrameLayout animContainer;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final FrameLayout footerContainer;

    /**
     * Many parameters share a type: seven AppCompatImageView, six View and five Guideline. A
     * subclass that shifts one argument still compiles but fills the fields with the wrong views.
     */
    public VirusScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VirusBgView bgView
        , AppCompatImageView iconOne
        , AppCompatImageView iconTwo
        , AppCompatImageView iconThree
        , AppCompatImageView iconFour
        , AppCompatImageView iconFive
        , AppCompatImageView iconSix
        , View topGuideView
        , View iconOneView
        , View iconTwoView
        , View iconThreeView
        , View iconFourView
        , View bottomView
        , Guideline corner1
        , Guideline corner2
        , FrameLayout animContainer
        , ConstraintLayout indicatorLayout
        , Guideline center
        , LinearLayout infoLayout
        , ConstraintLayout root
        , TextView labelText
        , TextView titleText
        , TextView descText
        , FrameLayout footerContainer
        , AppCompatImageView iconTwo2
        , Guideline bottom
        , Guideline bottomEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.bgView = bgView;
        this.topGuideView = topGuideView;
        this.iconOneView = iconOneView;
        this.iconTwoView = iconTwoView;
        this.iconThreeView = iconThreeView;
        this.iconFourView = iconFourView;
        this.bottomView = bottomView;
        this.animContainer = animContainer;
        this.infoLayout = infoLayout;
        this.root = root;
        this.titleText = titleText;
        this.descText = descText;
        this.footerContainer = footerContainer;
    }

}
