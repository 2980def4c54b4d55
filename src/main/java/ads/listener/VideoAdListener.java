/*
 * Ad event callbacks plus a notice that the video sound was muted.
 */
package ads.listener;

public interface VideoAdListener extends AdEventListener {

    void onVideoMute();
}
