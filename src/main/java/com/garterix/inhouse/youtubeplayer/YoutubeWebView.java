/*
 * Plays a YouTube video in a WebView through the embed page and relays player events back to Java.
 * loadVideo turns a link into an embed URL and stores the autoplay flag and listener. The script
 * read from the inhouse_hidden.js asset, with its mute placeholder set to true, is kept in
 * hiddenJs, and the YoutubeBridge object lets page script call the @JavascriptInterface methods.
 * Those calls arrive off the main thread, so each one posts its work to mainHandler. The pause,
 * mute and unmute commands also go through mainHandler as YoutubeCommandTask variants.
 */
package com.garterix.inhouse.youtubeplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.remote.UiTask;

import app.youtube.PlayerChromeClient;
import app.youtube.YoutubeCommandTask;
import app.youtube.YoutubePlayerListener;
import app.youtube.YoutubeWebViewClient;

public final class YoutubeWebView extends WebView {
    public static final int DEFAULT_VALUE = 0;
    public YoutubePlayerListener youtubeListener;
    public boolean playWhenReady = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts true and is cleared after the first error, so each view posts at most one error task.
     */
    public Boolean errorPending = true;
    public Boolean muted = false;
    public String hiddenJs;
    public PlayerState playerState = PlayerState.UNKNOWN;

    public YoutubeWebView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        WebView.setWebContentsDebuggingEnabled(true);
        // Exposes this object's @JavascriptInterface methods to page script under the name
        // YoutubeBridge.
        addJavascriptInterface(this, "YoutubeBridge");
        WebView.setWebContentsDebuggingEnabled(false);

        String hiddenJs;
        try {
            InputStream stream = getContext().getAssets().open("inhouse_hidden.js");
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the script is stored as a single line.
                builder.append(line);
            }
            stream.close();
            reader.close();
            hiddenJs = builder.toString();
        } catch (IOException e) {
            // A missing or unreadable asset makes construction fail with an unchecked exception.
            throw new RuntimeException("Don't read data from assets");
        }
        setHiddenJs(hiddenJs);

        setWebViewClient(new YoutubeWebViewClient(this));
        setWebChromeClient(new PlayerChromeClient(this));
    }

    private void setHiddenJs(String hiddenJs) {
        // Every VIDEO_MUTE_SOUND token becomes the text true, whatever the muted field holds.
        this.hiddenJs = hiddenJs.replace("VIDEO_MUTE_SOUND", String.valueOf(true));
    }

    private void setPlayWhenReady(Boolean value) {
        playWhenReady = value;
    }

    private void setYoutubeListener(YoutubePlayerListener listener) {
        this.youtubeListener = listener;
    }

    public void pauseVideo() {
        mainHandler.post(new YoutubeCommandTask(this, 1));
    }

    public void mute() {
        muted = true;
        mainHandler.post(new YoutubeCommandTask(this, 0));
    }

    public void unmute() {
        muted = false;
        mainHandler.post(new YoutubeCommandTask(this, 2));
    }

    public void loadVideo(String url, boolean autoplay, YoutubePlayerListener listener) {
        // Extracts the video id from the common YouTube link forms
        Matcher matcher = Pattern.compile("^.*(?:(?:youtu\\.be/|v/|vi/|u/\\w/|embed/|shorts/)|(?:(?:watch)?\\?vi?=|&vi?=))([^#&?]*).*").matcher(url);
        String linkVideo = "https://www.youtube.com/embed/" + (matcher.find() ? matcher.group(1) : "") + "?autoplay=1&showinfo=0&controls=0&modestbranding=1";
        loadUrl(linkVideo);
        setPlayWhenReady(autoplay);
        setYoutubeListener(listener);
    }

    @JavascriptInterface
    public void onMuteChange(boolean mute) {
        // Applied on the main thread rather than on the bridge thread that delivers the call.
        mainHandler.post(() -> muted = mute);
    }

    @JavascriptInterface
    public void onVideoError() {
        // The flag is checked and cleared on the bridge thread, right after the error task is
        // posted.
        if (errorPending) {
            mainHandler.post(new YoutubeCommandTask(this, 3));
            errorPending = false;
        }
    }

    @JavascriptInterface
    public void sendEvent(String state) {
        // Any string that matches no event, including an unrecognized one, becomes UNKNOWN.
        PlayerState event = PlayerState.UNKNOWN;
        for (PlayerState castState : PlayerState.values()) {
            if (state.equals(castState.event)) {
                event = castState;
                break;
            }
        }

        // Only a change of state is posted, so repeated reports of the same state produce a single
        // UiTask.
        if (event != playerState) {
            playerState = event;
            mainHandler.post(new UiTask(this, event));
        }
    }
}
