package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base of the private browser's main screen: the tab switcher, the home page with the search bar
 * and bookmarks, and the web page with its address bar. The views come in the order the impl
 * passes them.
 */
public abstract class BrowserBaseBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appbar;
    @NonNull public final CardView addressCard;
    @NonNull public final EditText edtAppbarUrl;
    @NonNull public final EditText edtSearch;
    @NonNull public final ImageView btnAddTab;
    @NonNull public final ImageView imgAppbarBack;
    @NonNull public final ImageView imgAppbarClear;
    @NonNull public final ImageView imgAppbarLock;
    @NonNull public final ImageView imgSearchBack;
    @NonNull public final ImageView imgSearchClear;
    @NonNull public final ImageView imgSearchIcon;
    @NonNull public final ImageView imgAppbarHome;
    @NonNull public final ImageView imgIncognito;
    @NonNull public final RelativeLayout addressContent;
    @NonNull public final LinearLayout llAppbarTabCount;
    @NonNull public final LinearLayout llHomeTabCount;
    @NonNull public final LinearLayout llMultiTabCount;
    @NonNull public final FrameLayout nativeContainer;
    @NonNull public final RelativeLayout addressBar;
    @NonNull public final RelativeLayout rlHomeLayout;
    @NonNull public final RelativeLayout rlMultiTabLayout;
    @NonNull public final RelativeLayout browserMainConstraint;
    @NonNull public final RecyclerView rvSearchResult;
    @NonNull public final RecyclerView rvBookmark;
    @NonNull public final RecyclerView rvMultiTab;
    @NonNull public final RecyclerView rvSuggestion;
    @NonNull public final RelativeLayout toolbar;
    @NonNull public final TextView browserTabCountText;
    @NonNull public final TextView homeTabCountText;
    @NonNull public final TextView tabCountText;
    @NonNull public final FrameLayout webviewContainer;
    @NonNull public final CoordinatorLayout webviewLayout;

    public BrowserBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar,
            CardView addressCard, EditText edtAppbarUrl, EditText edtSearch, ImageView btnAddTab, ImageView imgAppbarBack,
            ImageView imgAppbarClear, ImageView imgAppbarLock, ImageView imgSearchBack, ImageView imgSearchClear,
            ImageView imgSearchIcon, ImageView imgAppbarHome, ImageView imgIncognito, RelativeLayout addressContent,
            LinearLayout llAppbarTabCount, LinearLayout llHomeTabCount, LinearLayout llMultiTabCount,
            FrameLayout nativeContainer, RelativeLayout addressBar, RelativeLayout rlHomeLayout,
            RelativeLayout rlMultiTabLayout, RelativeLayout browserMainConstraint, RecyclerView rvSearchResult,
            RecyclerView rvBookmark, RecyclerView rvMultiTab, RecyclerView rvSuggestion, RelativeLayout toolbar,
            TextView browserTabCountText, TextView homeTabCountText, TextView tabCountText,
            FrameLayout webviewContainer, CoordinatorLayout webviewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.addressCard = addressCard;
        this.edtAppbarUrl = edtAppbarUrl;
        this.edtSearch = edtSearch;
        this.btnAddTab = btnAddTab;
        this.imgAppbarBack = imgAppbarBack;
        this.imgAppbarClear = imgAppbarClear;
        this.imgAppbarLock = imgAppbarLock;
        this.imgSearchBack = imgSearchBack;
        this.imgSearchClear = imgSearchClear;
        this.imgSearchIcon = imgSearchIcon;
        this.imgAppbarHome = imgAppbarHome;
        this.imgIncognito = imgIncognito;
        this.addressContent = addressContent;
        this.llAppbarTabCount = llAppbarTabCount;
        this.llHomeTabCount = llHomeTabCount;
        this.llMultiTabCount = llMultiTabCount;
        this.nativeContainer = nativeContainer;
        this.addressBar = addressBar;
        this.rlHomeLayout = rlHomeLayout;
        this.rlMultiTabLayout = rlMultiTabLayout;
        this.browserMainConstraint = browserMainConstraint;
        this.rvSearchResult = rvSearchResult;
        this.rvBookmark = rvBookmark;
        this.rvMultiTab = rvMultiTab;
        this.rvSuggestion = rvSuggestion;
        this.toolbar = toolbar;
        this.browserTabCountText = browserTabCountText;
        this.homeTabCountText = homeTabCountText;
        this.tabCountText = tabCountText;
        this.webviewContainer = webviewContainer;
        this.webviewLayout = webviewLayout;
    }
}
