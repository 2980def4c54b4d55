package app.youtube;

import android.webkit.WebChromeClient;

import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

/**
 * The chrome client of the cross-promotion YouTube player.
 */
public class PlayerChromeClient extends WebChromeClient {
    public final YoutubeWebView webView;

    public PlayerChromeClient(YoutubeWebView webView) {
        this.webView = webView;
    }
}
