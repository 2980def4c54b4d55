/*
 * Keeps typed references to a layout's progress bar, swipe-to-refresh container and NestedWebView
 * as public final fields. The constructor first passes the binding component, root view and
 * observed-field count to ViewDataBinding, then stores each view once; subclasses supply the
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.antivirus.applock.clean.ui.midafen.NestedWebView;

public abstract class BrowserBinding extends ViewDataBinding {


    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final NestedWebView webView;

    public BrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , SwipeRefreshLayout refreshLayout
            , NestedWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.webView = webView;

    }


}
