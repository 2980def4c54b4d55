package com.fenreria.sdk.rewardedvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.fenreria.sdk.AdType;
import com.fenreria.sdk.RewardedVideoClickEvent;
import com.fenreria.sdk.RewardedVideoClickTestEvent;

import java.util.Arrays;

import app.ads.AdConfig;
import app.ads.AdObject;
import app.ads.AdvertData;
import app.ads.BaseLogEvent;
import app.ads.InterstitialAdData;
import app.ads.RewardVideoFinishEvent;
import app.ads.RewardedVideoAdObject;
import app.ads.RewardedVideoAdObject3;
import app.ads.RewardedVideoPlayEvent;
import app.ads.StatsUploader;
import app.rewardvideo.listeners.AdLabelInfo;
import app.rewardvideo.listeners.ChoiceClickListener;
import app.rewardvideo.listeners.CloseClickListener;
import app.rewardvideo.listeners.SkipClickListener;
import fenreria.tracker.MarketLauncher;
import fenreria.tracker.SdkSettings;
import fenreria.tracker.TrackerManager;

/**
 * The in-house SDK's rewarded video screen: plays the ad's cached video with its progress, shows
 * the style's pop-up banner (styles 9, 11, 12) half-way through the skip time, the skip button
 * after the skip time and the close button at the end; it fires the impression trackers when it
 * comes up and the click trackers on a click in one of the style's click areas, and reports
 * showed / click / completed / close to the SDK's show receiver like the interstitial screen.
 */
public class SspRewardVideoShowActivity extends Activity implements View.OnClickListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The unit (wid). */
    public String B;
    public AdvertData G;
    /** The ad object. */
    public AdObject H;
    /** The pop-up banner over the video. */
    public PopupWindow N;
    /** The pop-up has been shown. */
    public boolean P;
    /** The skip count-down and the pop-up's delay (R hides the resource class here: it is named in full). */
    public CountDownTimer Q, R;
    /** The feedback labels. */
    public AdLabelInfo[] Y;
    /** The pop-up's anchor (the screen's root). */
    public View c;
    public ProgressBar n_3, o;
    public VideoView video;
    public a_2 player;

    /** A rewarded style of the SDK's type table (8-12, 201). */
    public static boolean isRewarded(AdvertData ad) {
        for (AdType type : AdType.values()) {
            if (type.name().startsWith("REWARDED_VIDEO") && type.typeCode.equals(ad.styleId)) return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.antivirusmaster.oneboostcleaner.R.layout.fenreria_rewardvideo_show);
        Intent intent = getIntent();
        B = intent.getStringExtra("wid");
        G = intent.getParcelableExtra("ad");
        H = G.adObject;
        c = findViewById(com.antivirusmaster.oneboostcleaner.R.id.reward_root);
        n_3 = findViewById(com.antivirusmaster.oneboostcleaner.R.id.reward_progress);
        o = findViewById(com.antivirusmaster.oneboostcleaner.R.id.reward_progress_bottom);
        video = findViewById(com.antivirusmaster.oneboostcleaner.R.id.reward_video);
        player = H instanceof RewardedVideoAdObject3 || H instanceof RewardedVideoAdObject || H instanceof InterstitialAdData
                ? new d_2(this) : new a_2(this);
        View skip = findViewById(com.antivirusmaster.oneboostcleaner.R.id.reward_skip);
        View close = findViewById(com.antivirusmaster.oneboostcleaner.R.id.reward_close);
        // With a pop-up the listeners take it down too; the other styles have none.
        skip.setOnClickListener(player instanceof d_2 ? new SkipClickListener(this) : v -> finish());
        close.setOnClickListener(player instanceof d_2 ? new CloseClickListener(this) : v -> finish());
        video.setVideoURI(Uri.parse(intent.getStringExtra("video_path")));
        video.setOnCompletionListener(mp -> {
            // A video shorter than half the skip time brings its pop-up up first, as close takes it down,
            // and the half-way timer is cancelled so it does not bring it up again.
            if (R != null) R.cancel();
            if (player instanceof d_2 && !P) ((d_2) player).b();
            handler.post(() -> close.setVisibility(View.VISIBLE));
            StatsUploader.saveEvents(new BaseLogEvent[]{new RewardVideoFinishEvent(G.type, G.crid, video.getDuration() / 1000, B, G.sid)});
            report("show_completed");
        });
        if (isPlayAreaClickable()) video.setOnClickListener(this);
        video.start();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (video.getDuration() > 0) player.a(video.getCurrentPosition(), video.getDuration());
                handler.postDelayed(this, 500);
            }
        });
        long skipMs = Math.max(0, intent.getIntExtra("skip", 0)) * 1000L;
        // Started once the screen is attached, as the pop-up needs the anchor's window; the pop-up
        // comes first, so it is up whenever skip or close can be pressed.
        c.post(() -> {
            if (player instanceof d_2) {
                R = new CountDownTimer(skipMs / 2, 1000) {
                    public void onTick(long left) {}
                    public void onFinish() { ((d_2) player).b(); }
                }.start();
            }
            Q = new CountDownTimer(skipMs, 1000) {
                public void onTick(long left) {}
                public void onFinish() { handler.post(() -> skip.setVisibility(View.VISIBLE)); }
            }.start();
        });
        if (savedInstanceState == null) {
            if (G.impTrackers != null) {
                for (AdvertData.ImpTracker tracker : G.impTrackers) {
                    if (tracker.getUrls() != null) TrackerManager.getInstance().sendTrackers(tracker.getUrls());
                }
            }
            StatsUploader.saveEvents(new BaseLogEvent[]{new RewardedVideoPlayEvent(G.type, G.crid, B, G.sid)});
            report("showed");
        }
    }

    /** The init answer's reward_video style config, if any. */
    public AdConfig.FeatureConfig.AdStyleConfig styleConfig() {
        AdConfig.FeatureConfig config = SdkSettings.Holder.INSTANCE.featureConfig;
        return config != null ? config.getRewardVideo() : null;
    }

    public boolean isPlayAreaClickable() {
        return styleConfig() == null || styleConfig().isPlayAreaClickable(G.styleId);
    }

    /** Makes the pop-up N for a view: the screen's width less the margin (dp) on each side. */
    public void a(View view, int margin, int height) {
        int width = getResources().getDisplayMetrics().widthPixels
                - 2 * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics());
        N = new PopupWindow(view, width, height);
    }

    /** The pop-up's close icon: the ad's feedback dialog (the labels, if loaded, and the ad's button). */
    public static void b(SspRewardVideoShowActivity activity, String title, String button) {
        String[] names = new String[activity.Y != null ? activity.Y.length : 0];
        for (int i = 0; i < names.length; i++) names[i] = activity.Y[i].getTitle();
        new AlertDialog.Builder(activity).setTitle(title).setItems(names, new ChoiceClickListener(activity, names))
                .setPositiveButton(button, (dialog, which) -> activity.click(RewardedVideoClickEvent.ClickArea.FBBANNERBUTTON))
                .show();
    }

    @Override
    public void onClick(View v) {
        click(v.getTag() instanceof RewardedVideoClickEvent.ClickArea ? (RewardedVideoClickEvent.ClickArea) v.getTag()
                : RewardedVideoClickEvent.ClickArea.ALL);
    }

    /** A click counts only in the style's click areas (all when the init answer names none). */
    public void click(RewardedVideoClickEvent.ClickArea area) {
        String[] areas = styleConfig() != null ? styleConfig().getClickAreas(G.styleId) : null;
        boolean expected = areas == null || Arrays.asList(areas).contains(area.value);
        long played = video.getCurrentPosition() / 1000;
        StatsUploader.saveEvents(new BaseLogEvent[]{new RewardedVideoClickTestEvent(expected
                ? RewardedVideoClickTestEvent.ClickTestGroup.EXPECTED : RewardedVideoClickTestEvent.ClickTestGroup.NON_EXPECTED,
                G.type, played, G.crid, G.sid)});
        if (!expected) return;
        if (G.clickTrackers != null) TrackerManager.getInstance().sendTrackers(G.clickTrackers);
        StatsUploader.saveEvents(new BaseLogEvent[]{new RewardedVideoClickEvent(area, G.type, played, G.crid, B, G.sid)});
        report("click");
        String landing = H != null && H.getLink() != null ? H.getLink().getUrl() : null;
        if (landing == null) landing = getIntent().getStringExtra("html_url");
        if (landing != null) MarketLauncher.launch(this, landing, false, true);
    }

    @Override
    public void onBackPressed() {
        // Back closes the ad only once skip or close is offered.
        if (findViewById(com.antivirusmaster.oneboostcleaner.R.id.reward_skip).getVisibility() == View.VISIBLE
                || findViewById(com.antivirusmaster.oneboostcleaner.R.id.reward_close).getVisibility() == View.VISIBLE) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (Q != null) Q.cancel();
        if (R != null) R.cancel();
        if (N != null) N.dismiss();
        if (isFinishing()) report("close");
        super.onDestroy();
    }

    public void report(String event) {
        sendBroadcast(new Intent(InterstitialShowActivity.ACTION_PREFIX + event).setPackage(getPackageName()));
    }
}
