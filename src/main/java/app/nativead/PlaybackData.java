package app.nativead;

/**
 * A native ad video's playback record, shared through AdVideoView.stateCache by every view built
 * with the same cache key: the video url, the cached file it plays, the saved position (ms) and
 * whether it played to the end.
 */
public class PlaybackData {
    public String url;
    public String path;
    public long position;
    public boolean completed;
}
