/*
 * Callbacks for the player's ready state, changes in playing, and video errors.
 */
package app.youtube;

import com.garterix.inhouse.youtubeplayer.PlayerState;

public interface YoutubePlayerListener {

    void setPlayerListener(PlayerState ready);

    void onPlayingChanged(boolean playing);

    void onVideoError();
}
