/*
 * Abstract data-binding base that exposes four views of a list screen as final fields and offers a
 * static inflate factory. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding before storing the views, and inflate asks DataBindingUtil for the
 * binding of one fixed layout resource.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public abstract class AnimatedListBinding2 extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout layoutActionBar;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final AnimatedRecyclerView rvList;

    static {
        NONE = 0;
    }

    /**
     * container becomes headerLayout, card_body becomes layoutActionBar, currentAppImg becomes
     * btnBack, and itemList becomes rvList. The two LinearLayouts swap silently if the call
     * reorders them.
     */
    public AnimatedListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView items, LinearLayout card_body, ImageView currentAppImg, TextView appName, AnimatedRecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = container;
        this.layoutActionBar = card_body;
        this.btnBack = currentAppImg;
        this.rvList = itemList;
    }

    /**
     * DataBindingUtil.inflate is generic, so its result is cast to AnimatedListBinding2 on return,
     * and a ClassCastException is thrown here if that layout's generated binding is not of this
     * type. With attachToRoot true, LayoutInflater adds the inflated view to root.
     */
    @NonNull
    public static AnimatedListBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.antivirusmaster.oneboostcleaner.R.layout.belrilio_ignore_list_screen, root, attachToRoot);
    }

}
