/*
 * Runs on every tick of the playback timer and copies the player's position into the shared
 * PlaybackData and onto the progress bar.
 */
package app.nativead;

import android.view.View;

import io.reactivex.functions.Consumer;

public class ProgressUpdater implements Consumer<Long> {
    public final AdVideoView.PlaybackState playbackState;

    public ProgressUpdater(AdVideoView.PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    @Override
    public void accept(Long tick) {
        // A null callback means the timer was reset, so the tick does nothing.
        AdVideoView.PlaybackState.ProgressCallback callback = playbackState.progressCallback;
        if (callback != null) {
            long currentPosition = -1L;
            long duration = -1L;
            AdVideoView av = ((VideoViewRef) callback).videoView;
            // Once completed, the player is not queried and both values stay -1, so nothing is
            // updated.
            if (av.playState != 7) {
                try {
                    if (av.mediaPlayer != null) {
                        currentPosition = av.mediaPlayer.getCurrentPosition();
                    }
                } catch (Exception ignored) {
                }
            }
            if (av.playState != 7) {
                try {
                    if (av.mediaPlayer != null) {
                        duration = av.mediaPlayer.getDuration();
                    }
                } catch (Exception ignored) {
                }
            }
            // Updates only with a real position and a positive duration. Example: 15000 of 60000
            // ms gives 15000*10000/60000 = 2500 of 10000. Doing the multiplication in long keeps
            // it from overflowing int.
            if (currentPosition >= 0L && duration > 0L) {
                PlaybackData pd = av.playback;
                pd.position = currentPosition;
                if (!pd.completed) {
                    if (av.playProgressBar != null) {
                        av.playProgressBar.setVisibility(View.VISIBLE);
                        av.playProgressBar.setProgress((int) (currentPosition * 10000L / duration));
                    }
                }
            }
        }
    }
}
