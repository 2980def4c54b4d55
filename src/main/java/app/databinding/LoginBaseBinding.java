/*
 * Abstract binding base for the login layout that holds ten views in final fields, set once in the
 * constructor. Parameters map to fields by position, not by name, so a subclass must order its
 * arguments by the parameter list. Which view ends up in which field depends on that order alone.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * backIcon is the only field whose parameter has the same name.
     */
    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout contentGroup;

    @NonNull
    public final TextView adPlaceholder;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final ImageView appIconView;

    @NonNull
    public final FrameLayout nativeContainer;

    public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatImageView backIcon
        ,TextView appIcon
        ,ImageView backIcon2
        ,TextView root
        ,FrameLayout descriptionText
        ,TextView titleText
        ,ConstraintLayout textLayout
        ,LinearLayout appIcon2
        ,ImageView nativeContainer
        ,FrameLayout appLockLogo) {
        // Views are stored only after the ViewDataBinding constructor has set up the root and the
        // local field count.
        super(_bindingComponent, _root, _localFieldCount);


        // Fields are filled by position, and parameter names do not match the fields they reach.
        // For example, appIcon becomes titleText, textLayout becomes contentGroup and appLockLogo becomes
        // nativeContainer.
        this.backIcon = backIcon;
        this.titleText = appIcon;
        // In the same way, backIcon2 becomes appIcon, root becomes adPlaceholder and
        // nativeContainer becomes appIconView.
        this.appIcon = backIcon2;
        this.frame = descriptionText;
        this.descriptionText = titleText;
        this.contentGroup = textLayout;
        this.adPlaceholder = root;
        this.textLayout = appIcon2;
        this.appIconView = nativeContainer;
        this.nativeContainer = appLockLogo;
    }

}
