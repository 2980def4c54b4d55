/*
 * Plays a native ad video on a TextureView and shows a call-to-action button, a mute toggle, a
 * loading spinner, a progress bar and an end view. The constructor or onSurfaceTextureAvailable
 * creates the MediaPlayer once the surface exists, then loadFromCache finds the file on disk or
 * starts a download. play() moves the player through the integer playState: setDataSource and
 * prepareAsync first, then onPrepared, then seeking to the saved position, then startPlayback.
 * PlaybackData is shared through the static stateCache, so views built with the same cacheId
 * resume from the same position. A 90 ms RxJava timer drives ProgressUpdater, which writes the
 * current position back into that shared data.
 */
package app.nativead;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.antivirusmaster.oneboostcleaner.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.ads.AdAsset;
import app.ads.AdObject;
import app.ads.FileCache;
import app.ads.ResourceCacheManager;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class AdVideoView extends BaseVideoLayout implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {
    /**
     * Static map keyed by cacheId. Its entries are never removed here, so a position saved by one
     * view is still there when a later view is built with the same id.
     */
    public static final Map<String, PlaybackData> stateCache = new HashMap<>();

    public View.OnClickListener clickListener;

    public TextureView textureView;
    public View completionView;
    public ProgressBar loadingBar;
    public ProgressBar playProgressBar;
    public ImageView soundIcon;

    public final AdAsset.AdAssetVideo adConfig;
    public final AdAsset.AdAssetButton adInfo;
    public final AdObject.Link adSettings;
    public final String cacheKey;

    /**
     * The cache entry shared by every view built with this cacheId. ProgressUpdater writes the
     * position into it, and play() reads that position to resume.
     */
    public final PlaybackData playback;

    public MediaPlayer mediaPlayer;
    public Surface surface;
    /**
     * Set to null when the surface is destroyed. updateEndView recreates it before the next
     * startPlayback needs it.
     */
    public PlaybackState progressTimer;
    /**
     * autoPlay decides whether a finished download or a newly available surface starts loading on
     * its own.
     */
    public boolean autoPlay = true, muted;
    /**
     * Values set in this class: 0 has no data source, 1 is preparing, 2 is prepared, 3 is playing,
     * 7 is completed and -1 is an error. The player is released when the surface goes away, and
     * playState returns to 0 then.
     */
    public int playState;

    public AdVideoView(Context context, AdAsset.AdAssetVideo adConfig, AdAsset.AdAssetButton adInfo, AdObject.Link adSettings, String cacheId) {
        super(context);
        this.adConfig = adConfig;
        this.adInfo = adInfo;
        this.adSettings = adSettings;
        this.cacheKey = cacheId;

        // Every view starts silent. createPlayer applies this to the new player by calling
        // setMuted(muted).
        muted = true;
        PlaybackData pd = stateCache.get(cacheId);
        if (pd == null) {
            stateCache.put(cacheId, pd = new PlaybackData());
        }
        playback = pd;
        // A finished video is rewound to 0 when a new view is built for it, so it plays again from
        // the start instead of showing the end view at once.
        if (pd.completed) {
            pd.completed = false;
            pd.position = 0L;
        }
        playState = 0;

        // Overwrites the cached URL, so the shared entry always follows the URL of the most
        // recently built view.
        playback.url = this.adConfig.getUrl();

        inflate(getContext(), R.layout.fenreria_nativead_video_view, this);
        loadingBar = findViewById(R.id.progress);
        playProgressBar = findViewById(R.id.play_progress);
        textureView = findViewById(R.id.texture_view);
        completionView = findViewById(R.id.video_completion);
        TextView actionView = findViewById(R.id.tv_link);
        soundIcon = findViewById(R.id.soundswitch_icon);
        soundIcon.setVisibility(VISIBLE);

        if (adInfo != null && !TextUtils.isEmpty(adInfo.getText())) {
            actionView.setText(adInfo.getText());
            int iconRes = R.mipmap.fenreria_ic_nativead_check_detail;
            // A non-empty market URL switches the top drawable from the details icon to the
            // download icon.
            if (adSettings != null && !TextUtils.isEmpty(adSettings.getMarketUrl())) {
                iconRes = R.mipmap.fenreria_ic_nativead_video_download;
            }
            actionView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            actionView.setVisibility(VISIBLE);
            // As the first commit's stateless listener: a tap on the video is taken and does nothing.
            setOnClickListener(v -> { });
        } else {
            actionView.setVisibility(GONE);
        }

        textureView.setSurfaceTextureListener(this);
        // The forwarder reads clickListener when the click happens, so the host can set that field
        // after construction.
        actionView.setOnClickListener(new VideoClickForwarder(this));

        progressTimer = new PlaybackState();

        // If the surface already exists, no onSurfaceTextureAvailable will follow, so the player
        // is set up here. This path loads even when autoPlay is off.
        if (textureView.isAvailable()) {
            createPlayer(textureView.getSurfaceTexture());
            loadFromCache();
        }
    }

    /**
     * Each call advances the state machine by one step. Later steps come back in through
     * onPrepared and onSeekComplete, which end in startPlayback.
     */
    public final void play() {
        if (mediaPlayer == null) {
            Log.e("AdVideoView", "media player is null");
            return;
        }

        if (TextUtils.isEmpty(playback.url)) {
            Log.e("AdVideoView", "url can not be null");
            return;
        }

        // Without a local file, play() only starts a download. adListener.onSuccess calls play()
        // again once the path is set, provided autoPlay is on.
        if (TextUtils.isEmpty(playback.path)) {
            requestVideo();
            return;
        }

        // playState is set to 1 before prepareAsync so that a second play() call during
        // preparation matches no branch and does nothing.
        if (playState == 0) {
            try {
                playState = 1;
                mediaPlayer.setDataSource(playback.path);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // If setDataSource or prepareAsync throws, playState drops back to 0 so that a
                // later play() can try again.
                playState = 0;
            }
        } else if (playState == 2 || playState == 4) {
            // A completed video is sought to its stored position. onSeekComplete then calls
            // startPlayback.
            if (playback.completed) {
                mediaPlayer.seekTo((int) playback.position);
            } else {
                if (mediaPlayer == null || mediaPlayer.isPlaying())
                    return;
                // A seek is skipped when the player is already within one second of the saved
                // position. Example: saved 5000 ms and current 4400 ms differ by 600, so playback
                // starts at once. With current 0 ms the difference is 5000, so the player seeks
                // first.
                if (Math.abs(mediaPlayer.getCurrentPosition() - playback.position) < 1000L) startPlayback();
                else mediaPlayer.seekTo((int) playback.position);
            }
        } else if (playState == 7) {
            // After a normal completion, completed is true and this branch does nothing, so the
            // video is not replayed here.
            if (!playback.completed) {
                mediaPlayer.seekTo((int) playback.position);
            }
        }
    }

    /**
     * Shows the end overlay and hides the progress bar only while playback is completed. It also
     * rebuilds the timer holder if the surface teardown cleared it.
     */
    public final void updateEndView() {
        if (playback.completed) {
            completionView.setVisibility(VISIBLE);
            playProgressBar.setVisibility(GONE);
        } else {
            completionView.setVisibility(GONE);
        }
        if (progressTimer == null) progressTimer = new PlaybackState();
    }

    /**
     * 播放
     */
    public final void startPlayback() {
        // State 3 is set before start(). Completion or error later moves it to 7 or -1.
        playState = 3;
        mediaPlayer.start();
        if (!playback.completed && playProgressBar != null) {
            playProgressBar.setVisibility(VISIBLE);
            // A scale of 10000 lets ProgressUpdater report progress in steps of 0.01 %.
            playProgressBar.setMax(10000);
        }

        PlaybackState pt = progressTimer;
        if (pt != null) {
            pt.progressCallback = new VideoViewRef(this);
            // Any earlier subscription is disposed first, so a repeat call or a call after a seek
            // never leaves two timers ticking.
            pt.disposeTimer();
            // Ticks every 90 ms, with the first tick after 90 ms. Each tick lets ProgressUpdater
            // read the player through the VideoViewRef set just above.
            pt.timerDisposable = Observable.interval(90L, 90L, TimeUnit.MILLISECONDS)
                    .subscribe(new ProgressUpdater(pt), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    /**
     * A cache hit is turned into a file URI string, and that string becomes the player's data
     * source. A miss starts the same download path that play() uses.
     */
    public final void loadFromCache() {
        if (playback.url == null) {
            return;
        }
        File temp = FileCache.getInstance(getContext()
                .getApplicationContext()).get(playback.url);
        if (temp != null) {
            playback.path = android.net.Uri.fromFile(temp).toString();
            play();
        } else {
            requestVideo();
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The end overlay is given the same layout params as the whole view, so it covers the same
        // area.
        completionView.setLayoutParams(params);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Tears down everything that is tied to the surface. A new surface goes back through
        // onSurfaceTextureAvailable and createPlayer.
        MediaPlayer mp = mediaPlayer;
        if (mp != null) {
            try {
                mp.stop();
                mp.release();
                mediaPlayer = null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        Surface s = surface;
        if (s != null) {
            s.release();
            surface = null;
        }

        // The new player has no data source, so the next play() has to call setDataSource and
        // prepare again.
        playState = 0;

        // Stops download callbacks from reaching a view that no longer has a player.
        ResourceCacheManager.getInstance().removeCallback(adConfig.getUrl(), adListener);
        PlaybackState pt = progressTimer;
        if (pt != null) {
            pt.disposeTimer();
            progressTimer = null;
        }
        // Released here, so false tells the view not to release it again.
        texture.release();
        return false;
    }

    /**
     * The guard keeps a second surface callback from replacing a live player and its Surface.
     */
    public final void createPlayer(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            return;
        }

        surface = new Surface(texture);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer player, int what, int extra) {
                    // The spinner follows buffering. It is also hidden once the first frame
                    // renders, which covers streams that never report BUFFERING_END.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        loadingBar.setVisibility(VISIBLE);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        loadingBar.setVisibility(GONE);
                    }
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        loadingBar.setVisibility(GONE);
                        Objects.requireNonNull(AdVideoView.this);
                    }
                    // Returning true marks every info event as handled.
                    return true;
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    Log.e("AdVideoView", "onError what = " + what);
                    // State -1 and the timer reset stop progress updates after a playback error.
                    playState = -1;
                    PlaybackState pt = progressTimer;
                    if (pt != null) {
                        pt.reset();
                    }
                    Objects.requireNonNull(AdVideoView.this);
                    // When an error listener returns false, MediaPlayer also calls the completion
                    // listener, so an error ends in the completed state with the end view shown.
                    return false;
                }
            });
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer player) {
                    // Every seek in play() ends here, so a seek always leads on to playback.
                    startPlayback();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Records completion in the shared data. A later view with the same cacheId
                    // sees it and rewinds to 0.
                    playState = 7;
                    PlaybackData pd = playback;
                    pd.completed = true;
                    pd.position = player.getCurrentPosition();
                    PlaybackState pt = progressTimer;
                    if (pt != null) {
                        pt.reset();
                    }
                    Objects.requireNonNull(AdVideoView.this);
                    AdVideoView.this.updateEndView();
                }
            });
            // Toggles the sound. When muted, it unmutes by calling setMuted(false), and that call
            // also sets the final icon; otherwise it mutes.
            soundIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean enable;
                    if (muted) {
                        soundIcon.setImageResource(R.mipmap.fenreria_ic_nativead_mute_on);
                        enable = false;
                    } else {
                        enable = true;
                    }
                    setMuted(enable);
                }
            });
            setMuted(muted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Volume 0 or 1 on both channels, with the icon kept in step. With no player nothing changes,
     * not even the muted flag.
     */
    public final void setMuted(boolean enabled) {
        MediaPlayer mp = mediaPlayer;
        if (mp == null) return;
        if (enabled) {
            soundIcon.setImageResource(R.mipmap.fenreria_ic_nativead_mute_on);
            mp.setVolume(0f, 0f);
        } else {
            soundIcon.setImageResource(R.mipmap.fenreria_ic_nativead_mute_off);
            mp.setVolume(1f, 1f);
        }
        muted = enabled;
    }

    /**
     * Shows the spinner for the duration of the download. It is hidden by onFailure, or by the
     * player's info events after playback starts.
     */
    public final void requestVideo() {
        loadingBar.setVisibility(VISIBLE);
        // Unregisters this listener for the URL before registering it again.
        ResourceCacheManager.getInstance().removeCallback(adConfig.getUrl(), adListener);
        ResourceCacheManager.getInstance().loadResource(getContext(), adConfig.getUrl(), adListener);
    }

    public final ResourceCacheManager.DownloadCallback adListener = new ResourceCacheManager.DownloadCallback() {
        @Override
        public void onFailure(String url) {
            // The spinner is hidden and the video stays without a path. The next play() will try
            // to download again.
            loadingBar.setVisibility(GONE);
            Objects.requireNonNull(AdVideoView.this);
        }

        @Override
        public void onSuccess(String url, String filePath) {
            // The downloaded file becomes the data source. Playback starts only when autoPlay is
            // set.
            playback.path = Uri.fromFile(new File(filePath)).toString();
            if (autoPlay) {
                play();
            }
        }
    };

    /**
     * Sizes the texture to keep the video's aspect ratio, then moves to state 2 and calls play()
     * again, which seeks or starts.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        // Width divided by height. A 1920x1080 video gives about 1.78.
        float videoRatio = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        float screenRatio = (float) screenWidth / (float) screenHeight;
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        // If the video is wider than the screen, it fills the view's width. Example: a 1.78 video
        // on a 1080x2340 screen (ratio 0.46) in a 1080-pixel-wide view gets a height of 1080 /
        // 1.78 = 607. Otherwise it fills the screen height and the width is scaled to match.
        if (videoRatio > screenRatio) {
            lp.width = getWidth();
            lp.height = (int) (lp.width / videoRatio);
        } else {
            lp.width = (int) (screenHeight * videoRatio);
            lp.height = screenHeight;
        }
        lp.gravity = Gravity.CENTER;
        textureView.setLayoutParams(lp);

        // updateEndView runs before play() so that progressTimer exists again if an earlier
        // surface teardown cleared it.
        playState = 2;
        updateEndView();
        play();
    }

    /**
     * Unlike the constructor path, loading here waits for autoPlay.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        createPlayer(texture);
        if (autoPlay) {
            loadFromCache();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /**
     * 进度定时器：保存进度回调与定时订阅。
     */
    public static class PlaybackState {
        /**
         * Holds the active interval subscription and the callback that ProgressUpdater reads on
         * each tick.
         */
        public Disposable timerDisposable;
        public ProgressCallback progressCallback;

        /**
         * Disposes the subscription and sets it to null. An already disposed subscription is left
         * as it is.
         */
        public void disposeTimer() {
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        }

        /**
         * Clearing the callback makes any tick still in flight do nothing, and the subscription is
         * disposed as well.
         */
        public void reset() {
            progressCallback = null;
            disposeTimer();
        }

        /**
         * Marker type with no methods. ProgressUpdater casts it to VideoViewRef, so startPlayback
         * has to set that type.
         */
        public interface ProgressCallback {
        }
    }
}
