package com.fenreria.sdk.rewardedvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.antivirusmaster.oneboostcleaner.R;

import java.lang.ref.WeakReference;

import app.ads.AdvertData;
import app.ads.DrawableDecoder;
import app.ads.ImageRequest;
import fenreria.tracker.MarketLauncher;
import fenreria.tracker.TrackerManager;

/**
 * The in-house SDK's interstitial screen: the cached video (or the ad's image), a close button
 * once the skip time has passed; it fires the ad's impression trackers when it comes up and its
 * click trackers on a tap, and reports showed / click / completed / close to the SDK's show
 * receiver as broadcasts.
 */
public class InterstitialShowActivity extends Activity {
    public static final String ACTION_PREFIX = "com.fenreria.sdk.core.action_videoad_";

    public AdvertData ad;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static Intent createIntent(Context context, String htmlUrl, String videoPath, String imageUrl, int skip, AdvertData ad) {
        return new Intent(context, InterstitialShowActivity.class)
                .putExtra("html_url", htmlUrl)
                .putExtra("video_path", videoPath)
                .putExtra("image_url", imageUrl)
                .putExtra("skip", skip)
                .putExtra("ad", ad);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial_show_ads_full);
        Intent intent = getIntent();
        ad = intent.getParcelableExtra("ad");
        String videoPath = intent.getStringExtra("video_path");
        View media;
        if (videoPath != null) {
            VideoView video = findViewById(R.id.interstitial_video);
            video.setVideoURI(Uri.parse(videoPath));
            video.setOnCompletionListener(player -> report("show_completed"));
            video.start();
            media = video;
        } else {
            ImageView image = findViewById(R.id.interstitial_image);
            ImageRequest<Drawable> request = new ImageRequest<>(this, intent.getStringExtra("image_url"), 0, 0, new DrawableDecoder(null));
            request.targetView = new WeakReference<>(image);
            request.load();
            media = image;
        }
        media.setVisibility(View.VISIBLE);
        media.setOnClickListener(v -> onAdClick());
        View close = findViewById(R.id.interstitial_close);
        close.setOnClickListener(v -> finish());
        // The close button comes up after the configured skip time (at once for 0).
        handler.postDelayed(() -> close.setVisibility(View.VISIBLE), Math.max(0, intent.getIntExtra("skip", 0)) * 1000L);
        if (savedInstanceState == null) {
            if (ad != null && ad.impTrackers != null) {
                for (AdvertData.ImpTracker tracker : ad.impTrackers) {
                    if (tracker.getUrls() != null) TrackerManager.getInstance().sendTrackers(tracker.getUrls());
                }
            }
            report("showed");
        }
    }

    public void onAdClick() {
        if (ad != null && ad.clickTrackers != null) TrackerManager.getInstance().sendTrackers(ad.clickTrackers);
        report("click");
        String landing = ad != null && ad.adObject != null && ad.adObject.getLink() != null ? ad.adObject.getLink().getUrl() : null;
        if (landing == null) landing = getIntent().getStringExtra("html_url");
        if (landing != null) MarketLauncher.launch(this, landing, false, true);
    }

    @Override
    public void onBackPressed() {
        // Back closes the ad only once the close button is offered.
        if (findViewById(R.id.interstitial_close).getVisibility() == View.VISIBLE) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (isFinishing()) report("close");
        super.onDestroy();
    }

    public void report(String event) {
        sendBroadcast(new Intent(ACTION_PREFIX + event).setPackage(getPackageName()));
    }
}
