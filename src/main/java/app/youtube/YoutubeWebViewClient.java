/*
 * Relays page loading in a YoutubeWebView to the view. Each loaded resource re-injects the view's
 * hidden script, and page start and finish post state tasks to the view's mainHandler. Load errors
 * post a UiTask carrying the error to the same handler.
 */
package app.youtube;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import ads.remote.UiTask;

public class YoutubeWebViewClient extends WebViewClient {
    public final YoutubeWebView webView;

    public YoutubeWebViewClient(YoutubeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        YoutubeWebView webView2 = this.webView;
        // Runs on every resource, not once per page, so the script is applied again as the page
        // loads more content. Its result is ignored.
        webView2.evaluateJavascript(webView2.hiddenJs, null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.webView.mainHandler.post(new YoutubeStateTask(this, 0));
        YoutubeWebView webView2 = this.webView;
        // Unmutes only when playback was requested and the view is not flagged as muted.
        if (webView2.playWhenReady && !webView2.muted) {
            webView2.unmute();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.webView.mainHandler.post(new YoutubeStateTask(this, 1));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        this.webView.mainHandler.post(new UiTask(this, error));
    }
}
