package interactive;

import android.view.View;
import android.webkit.WebView;

import com.fenreria.sdk.interactive.PopupBannerActivity;

/**
 * Web-content callbacks for PopupBannerActivity. Three of them hide the same activity view, and
 * the empty overrides ignore their events.
 */
public class PopupWebViewListener extends com.fenreria.sdk.d_2.b_2 {

    public final PopupBannerActivity activity;

    public PopupWebViewListener(PopupBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        PopupBannerActivity.b(activity);
    }

    @Override
    public void a(boolean showTitle) {
        activity.e.canGoBack();
        activity.g.setVisibility(View.GONE);
    }

    @Override
    public boolean a(WebView webView, String s) {
        return false;
    }

    @Override
    public void b(boolean goBack) {
        activity.g.setVisibility(View.GONE);
    }

    @Override
    public void c(boolean showTitle) {

    }

    @Override
    public void a(String title) {

    }

    @Override
    public void a(boolean goBack, int statusCode, String title, String url) {
        activity.g.setVisibility(View.GONE);
    }
}
