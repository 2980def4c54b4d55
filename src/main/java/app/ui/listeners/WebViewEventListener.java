/*
 * Receives page events from the ad SDK's web view and mirrors them on a WebViewActivity. It sets
 * the page title, forwards market opens to the static WebViewActivity.c, and sets the visibility
 * of the activity's f and i views. Load start, commit and error hide i. A finish or a commit shows
 * f only when g can go back.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.fenreria.sdk.AdWebView;
import com.fenreria.sdk.core.activity.WebViewActivity;

public class WebViewEventListener extends AdWebView.JsCallbackBase {
    public final WebViewActivity activity;
    public WebViewEventListener(WebViewActivity activity) {
        this.activity = activity;
    }

    // Shows the page title unless the activity already has a fixed title.
    @Override
    public void onTitleReceived(String title) {
        if (TextUtils.isEmpty(activity.j)) {
            // A null or empty page title becomes an empty string before setTitle.
            activity.setTitle(TextUtils.isEmpty(title) ? "" : title);
        }
    }

    @Override
    public void onMarketOpened() {
        WebViewActivity.c(activity);
    }

    @Override
    public void onLoadStarted(boolean isMainFrame) {
        activity.i.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFinished(boolean isMainFrame) {
        // While l is true, a finished load leaves f as it is. For example, on the first page,
        // where g cannot go back, f is hidden.
        if (!activity.l) {
            boolean noGoPrev = !activity.g.canGoBack();
            activity.f.setVisibility(noGoPrev ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCommitVisible(boolean isMainFrame) {
        boolean noGoPrev = !activity.g.canGoBack();
        activity.f.setVisibility(noGoPrev ? View.GONE : View.VISIBLE);
        activity.i.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError(boolean isMainFrame, int errorCode, String description, String url) {
        activity.i.setVisibility(View.GONE);
    }

    @Override
    public void onNavigated() {
        // do nothing
    }

    @Override
    public boolean onUrlOverride(WebView view, String url) {
        return false;
    }
}
