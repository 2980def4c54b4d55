/*
 * Forwards clicks on the call-to-action view to AdVideoView.clickListener. It reads the field on
 * each click, so a listener set later is used, and with no listener the click is dropped.
 */
package app.nativead;

import android.view.View;

/**
 * 将「Call to Action」视图点击委托给宿主注入的监听。
 */
public class VideoClickForwarder implements View.OnClickListener {
    public final AdVideoView videoView;

    public VideoClickForwarder(AdVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = videoView.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
