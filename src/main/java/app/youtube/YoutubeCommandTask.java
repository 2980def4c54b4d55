/*
 * Runs one player command on a YoutubeWebView, chosen by the type code. Codes 0, 1 and 2 call the
 * page's mute, pause and playOrPause JavaScript functions through javascript: URLs. Any other code
 * reports a video error to the view's listener.
 */
package app.youtube;

import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

public final class YoutubeCommandTask implements Runnable {
    public final int type;
    public final YoutubeWebView webView;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                YoutubeWebView webView = this.webView;
                webView.loadUrl("javascript:mute()");
                return;
            case 1:
                YoutubeWebView webView2 = this.webView;
                webView2.loadUrl("javascript:pause()");
                return;
            case 2:
                YoutubeWebView webView3 = this.webView;
                webView3.loadUrl("javascript:playOrPause()");
                return;
            default:
                // With no listener set, the error is dropped without notice.
                YoutubePlayerListener youtubeListener = this.webView.youtubeListener;
                if (youtubeListener != null) {
                    youtubeListener.onVideoError();
                    return;
                }
                return;
        }
    }

    public YoutubeCommandTask(YoutubeWebView youtubeWebView, int i) {
        this.type = i;
        this.webView = youtubeWebView;
    }
}
