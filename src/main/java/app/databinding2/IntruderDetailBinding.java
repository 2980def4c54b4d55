/*
 * Declares the abstract data-binding base for an intruder detail screen: image views for the app
 * icon and the back and delete buttons, title, app name and time texts, and a ViewPager2. The
 * constructor takes nine views and stores seven of them in public final fields. The pictureInfoLl
 * and screenActionBar layouts are accepted but not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IntruderDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final android.widget.TextView appName;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView deleteButton;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The argument order must match the subclass call exactly. The three ImageView parameters and
     * the three TextView parameters could each be swapped without a compile error.
     */
    public IntruderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout pictureInfoLl
        , android.widget.LinearLayout screenActionBar
        , android.widget.ImageView appIcon
        , android.widget.TextView appName
        , android.widget.ImageView backButton
        , android.widget.ImageView deleteButton
        , android.widget.TextView time
        , android.widget.TextView title
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.appIcon = appIcon;
        this.appName = appName;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.time = time;
        this.title = title;
        this.viewPager = viewPager;
    }

}
