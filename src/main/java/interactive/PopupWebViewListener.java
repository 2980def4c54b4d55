/*
 * Receives callbacks from the pop-up's AdWebView and acts on PopupBannerActivity: opening a market
 * link hands the activity to its static b, while commit-visible, load start and load error each
 * set the activity's g to GONE.
 */
package interactive;

import android.view.View;
import android.webkit.WebView;

import com.fenreria.sdk.AdWebView;
import com.fenreria.sdk.interactive.PopupBannerActivity;

public class PopupWebViewListener extends AdWebView.JsCallbackBase {

    public final PopupBannerActivity activity;

    public PopupWebViewListener(PopupBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigated() {

    }

    @Override
    public void onMarketOpened() {
        PopupBannerActivity.b(activity);
    }

    @Override
    public void onCommitVisible(boolean showTitle) {
        activity.e.canGoBack();
        activity.g.setVisibility(View.GONE);
    }

    @Override
    public boolean onUrlOverride(WebView webView, String s) {
        // Always returns false; the callbacks left empty here do nothing.
        return false;
    }

    @Override
    public void onLoadStarted(boolean goBack) {
        activity.g.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFinished(boolean showTitle) {

    }

    @Override
    public void onTitleReceived(String title) {

    }

    @Override
    public void onLoadError(boolean goBack, int statusCode, String title, String url) {
        activity.g.setVisibility(View.GONE);
    }
}
