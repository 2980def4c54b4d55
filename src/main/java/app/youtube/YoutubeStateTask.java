/*
 * Runnable that YoutubeWebViewClient posts to the view's mainHandler, with type 0 after a page
 * finishes and type 1 when a page starts. run looks up the view's listener for that state.
 */
package app.youtube;

public final class YoutubeStateTask implements Runnable {
    public final int type;
    public final YoutubeWebViewClient client;

    @Override
    public final void run() {
        // The listener is read in both states but not notified.
        switch (this.type) {
            case 0:
                YoutubePlayerListener youtubeListener = this.client.webView.youtubeListener;
                return;
            default:
                YoutubePlayerListener youtubeListener2 = this.client.webView.youtubeListener;
                return;
        }
    }

    public YoutubeStateTask(YoutubeWebViewClient youtubeWebViewClient, int i) {
        this.type = i;
        this.client = youtubeWebViewClient;
    }
}
