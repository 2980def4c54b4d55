/*
 * Wraps an AdVideoView as the playback progress callback so that ProgressUpdater can reach the
 * view.
 */
package app.nativead;

public class VideoViewRef implements AdVideoView.PlaybackState.ProgressCallback {
    public final AdVideoView videoView;

    public VideoViewRef(AdVideoView videoView) {
        this.videoView = videoView;
    }
}
