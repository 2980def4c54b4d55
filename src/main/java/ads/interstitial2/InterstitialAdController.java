/*
 * Loads and shows interstitial ads for a single ad ID. loadAd checks the unit ID against the
 * configured lists, and startLoad posts a request to the loader from AdRequestDispatcher and arms
 * a 120-second timer. internalListener receives the outcome, either storing the ad in currentAd or
 * reporting a failure. show checks readiness, builds an intent for the video or image screen, sets
 * the SDK-wide showing flag and registers a receiver for playback broadcasts; videoListener
 * forwards playback events to the InterstitialListener. loading guards against parallel loads and
 * late results, and clearing currentAd on close frees the controller for the next load.
 */
package ads.interstitial2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Message;
import android.os.Build;
import android.text.TextUtils;

import com.fenreria.sdk.rewardedvideo.InterstitialShowActivity;
import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ad.video.AdDataItem;
import ad.video.AdListener2;
import ad.video.AdLoader;
import ad.video.FileFilter;
import ad.video.RequestQueue;

import fenreria.tracker.ActivityLifecycleTracker;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.SdkSettings;
import fenreria.tracker.ReadyCallback;
import fenreria.tracker.LoaderTimeoutConsumer;
import fenreria.tracker.TrackerManager;

import app.ads.AdAsset;
import app.ads.AdConfig;
import app.ads.AdvertData;
import app.ads.BaseLogEvent;
import app.ads.FileCache;
import app.ads.InterstitialEvent;
import app.ads.InterstitialPlayEvent;
import app.ads.InterstitialRequest;
import app.ads.StatsUploader;
import app.rewardvideo.listeners.AdErrorCode;

import adapter.InterstitialListener;
import ads.listener.NativeAdListener2;
import ad.video.AdError2;
import fenreria.tracker.AdFailure;
import app.rx.scheduler.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import util.ComparatorUtils;

/**
 * 插屏广告Controller，负责广告加载、显示和事件处理
 */
 public class InterstitialAdController implements InterstitialAd2 {
    /**
     * show unregisters the previous receiver before replacing it, so one controller keeps at most
     * one registered.
     */
    public InterstitialShowReceiver receiver;
    /**
     * Start times in milliseconds; 0 means the step never started and suppresses its timing
     * events.
     */
    public long loadStartTime;
    public long showStartTime;
    public final String adId;
    public InterstitialListener listener;    //广告加载监听（接口）
    /**
     * True from startLoad until internalListener gets a result; results arriving while it is false
     * are dropped, and loadAd skips while it is true.
     */
    public boolean loading = false;
    /**
     * Set when a load succeeds; cleared by onClose or by the next startLoad.
     */
    public AdDataItem currentAd;//当前准备好的
    /**
     * Handle of the 120-second load timer from startTimeout; disposed as soon as a result arrives.
     */
    public Disposable disposable;


    public InterstitialAdController(String adId) {
        this.adId = adId;
    }
    public static void disposeTimer(InterstitialAdController controller) {
        if (controller.disposable != null) {
            controller.disposable.dispose();
            controller.disposable = null;
        }
    }

    public final AdListener2 internalListener = new AdListener2() {
        @Override
        public void onAdLoaded(AdDataItem adData) {
            // An ad already held, or no load in progress, marks this as a stale result, and it is
            // dropped.
            if (hasAd()) return;
            if (!loading) return;
            loading = false;
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            currentAd = adData;
            // The ad carries videoListener so its playback events reach the handlers below.
            adData.listener = videoListener;
            // Removing the SDK-ready callback keeps onReady from restarting a load that has
            // already finished.
            AdsSdk.Holder.INSTANCE.listeners.remove(timeoutListener);
            AdRequestDispatcher.Singleton.INSTANCE.sendMessage(adId, this);
            if (listener != null) {
                // The callback returns the object that later receives open, click, close and
                // show-failure events; it is kept in nativeListener.
                listener.nativeListener = listener.callback.onSuccess(listener);
            }
            if (loadStartTime > 0) {
                // Example: a load started at 1,000 ms and answered at 3,500 ms records a success
                // with 2,500 ms elapsed.
                long elapsedTime = System.currentTimeMillis() - loadStartTime;
                InterstitialRequest.InterstitialResult interstitialResult = new InterstitialRequest.InterstitialResult(true, 0, null, elapsedTime);
                StatsUploader.saveEvents(new BaseLogEvent[]{new InterstitialRequest(adId, interstitialResult)});
            }
        }

        @Override
        public void onAdFailure(AdFailure failure) {
            if (hasAd()) return;
            if (!loading) return;
            loading = false;
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            AdsSdk.Holder.INSTANCE.listeners.remove(timeoutListener);
            AdRequestDispatcher.Singleton.INSTANCE.sendMessage(adId, this);
            // No ad is stored, so hasAd stays false and a new loadAd can start at once.
            notifyFailure(new AdErrorCode(failure));
        }
    };
    //视频监听
    public final FileFilter videoListener = new FileFilter() {
        @Override
        public void onShowed() {
            // nativeListener stays null until a load succeeds with a listener set, so each handler
            // checks it before calling.
            NativeAdListener2 show = listener != null ? listener.nativeListener : null;
            if (show != null) {
                show.onAdOpened();
                show.reportAdImpression();
            }
            if (showStartTime > 0) {
                InterstitialEvent.ShowResult showResult = new InterstitialEvent.ShowResult(true, 0, null, System.currentTimeMillis() - showStartTime);
                StatsUploader.saveEvents(new BaseLogEvent[]{new InterstitialEvent(adId, showResult)});
            }
        }

        @Override
        public void onShowError(AdFailure error) {
            // Show errors take the same path as the checks in show, reaching onAdFailedToShow and
            // the show timing event.
            notifyFetchFailure(new AdErrorCode(error));
        }

        @Override
        public void onClick() {
            NativeAdListener2 show = listener != null ? listener.nativeListener : null;
            if (show != null) show.reportAdClicked();
        }

        @Override
        public void onClose() {
            // Clearing the ad makes isReady false and lets the next load result be accepted.
            currentAd = null;
            NativeAdListener2 show = listener != null ? listener.nativeListener : null;
            if (show != null) show.onAdClosed();
        }
    };
    /**
     * Reports a load failure as "[code] message", e.g. 5009 with "Video is showing" becomes
     * "[5009] Video is showing", and records a failed request event when a load start time is set.
     */
    public void notifyFailure(AdErrorCode errorCode) {
        if (null != listener) {
            AdError2 error = new AdError2(new StringBuilder("[").append(errorCode.code).append("] ").append((String) errorCode.message).toString());
            listener.callback.onAdFailedToLoad(error);
        }
        if (this.loadStartTime > 0) {
            long elapsedTime = System.currentTimeMillis() - loadStartTime;
            int errorCode1 = errorCode.code;
            String errorMessage = (String) errorCode.message;
            InterstitialRequest.InterstitialResult interstitialResult = new InterstitialRequest.InterstitialResult(false, errorCode1, errorMessage, elapsedTime);
            StatsUploader.saveEvents(new BaseLogEvent[]{new InterstitialRequest(adId, interstitialResult)});
        }
    }

    /**
     * 开始加载
     */
    public final void startLoad() {
        // A used ad has been shown and not yet closed, since onClose clears currentAd; loading
        // over it is refused with 5009 and the ad is kept.
        if (currentAd != null && currentAd.used) {
            notifyFailure(new AdErrorCode(5009, "Video is showing"));
            return;
        }

        // A loaded but unshown ad is discarded so the fresh request replaces it.
        currentAd = null;
        loading = true;
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        //SDK未初始化时，等待就绪后再加载
        if (!sdk.initialized) {
            // Before init the timer is still armed, and timeoutListener reruns startLoad once the
            // SDK is ready if loading is still true.
            sdk.scheduleRetry();
            startTimeout();
            sdk.addListener(timeoutListener);
            return;
        }
        startTimeout();
        AdLoader loader = AdRequestDispatcher.Singleton.INSTANCE.adManager.getLoader(adId);
        // The entry pairs the loader's slot ID and listener with internalListener, which receives
        // the outcome; it reaches the loader's handler as message code 2.
        RequestQueue.RequestEntry request = new RequestQueue.RequestEntry(loader.slotId, loader.listener, 2, this.internalListener);
        Message message = new Message();
        message.what = 2;
        message.obj = request;
        loader.handler.sendMessage(message);
    }

    /**
     * 通知展示广告失败
     */
    public void notifyFetchFailure(AdErrorCode errorCode) {
        // Show failures go to nativeListener's onAdFailedToShow, so nothing is reported without a
        // successful load; a failed show event is recorded when showStartTime is set.
        if (null != listener) {
            NativeAdListener2 listener = this.listener.nativeListener;
            if (null != listener) {
                AdError2 error = new AdError2(new StringBuilder("[").append(errorCode.code).append("] ").append((String) errorCode.message).toString());
                listener.onAdFailedToShow(error);
            }
        }
        if (this.showStartTime > 0) {
            long elapsedTime = System.currentTimeMillis() - showStartTime;
            int errorCode1 = errorCode.code;
            String errorMessage = (String) errorCode.message;
            InterstitialEvent.ShowResult showResult = new InterstitialEvent.ShowResult(false, errorCode1, errorMessage, elapsedTime);
            StatsUploader.saveEvents(new BaseLogEvent[]{new InterstitialEvent(adId, showResult)});
        }
    }

    @Override
    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * 准备就绪
     */
    @Override
    public boolean isReady() {
        // hasAd is checked first because isAdExpired reads currentAd without a null check; a
        // showing ad anywhere in the SDK also makes this false.
        if (hasAd() && !isAdExpired()) {
            boolean showing;
            // The showing flag is static and shared by every controller, so it is read under
            // AdsSdk.showingLock.
            synchronized (AdsSdk.showingLock) {
                showing = AdsSdk.showing;
            }
            if (!showing) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void loadAd() {
        // Set before the checks, so even a rejected or skipped call resets the start time used by
        // the timing events.
        loadStartTime = System.currentTimeMillis();
        SdkSettings configManager = SdkSettings.Holder.INSTANCE;
        AdConfig.PlacementWidsConfig placementWidsConfig = configManager.styleWids;
        // With no placement config loaded, the ID check is skipped and the load proceeds.
        if (placementWidsConfig != null) {
            // rewarded video: a unit listed under rewardedVideoWids loads the same way
            boolean isValid = placementWidsConfig.isInterstitialWid(adId)
                    || AdConfig.PlacementWidsConfig.containsWid(placementWidsConfig.getRewardedVideoWids(), adId);
            if (!isValid) {
                final AdErrorCode error = AdErrorCode.INVALID_UNIT_ID;
                ComparatorUtils.log("InterstitialAd", "loadAd fail: " + error);
                notifyFailure(error);
                return;
            }
        }

        if (loading) {
            ComparatorUtils.log("InterstitialAd","loadAd, is loading, skip.");
            return;
        }

        startLoad();
    }

    /**
     * Added to the SDK by startLoad before init; on readiness it cancels the pending timer and
     * retries, unless the load has already ended.
     */
    public final ReadyCallback timeoutListener = new ReadyCallback() {
        @Override
        public void onReady() {
            if (!loading) return;
            disposeTimer(InterstitialAdController.this);
            startLoad();
        }
    };

    /**
     * 广告是否超时
     */
    public boolean isAdExpired() {
        // Precondition: currentAd is non-null. Missing or invalid ad data counts as expired
        // regardless of age.
        if (currentAd.adRequest == null
                || !currentAd.adRequest.isValid()) {
            return true;
        }

        SdkSettings configManager = SdkSettings.Holder.INSTANCE;
        int adExpireTime = configManager.adExpireTime;
        if (adExpireTime < 60) {
            //配置小于60秒时默认3000秒超时
            adExpireTime = 3000;
        }
        // Example: a setting of 600 gives 600,000 ms, so an ad created 700,000 ms ago is expired;
        // the test is strict, so an ad exactly at the limit is still fresh.
        long expireTime = adExpireTime * 1000L;
        long elapsedTime = System.currentTimeMillis() - currentAd.createdAt;
        return elapsedTime > expireTime;
    }

    /**
     * @return 是否有广告
     */
    public boolean hasAd() {
        return currentAd != null;
    }

    /**
     * 开始展示
     */
    @Override
    public void show() {
        // Timing starts before any check, so every failure below is recorded with its elapsed
        // time.
        showStartTime = System.currentTimeMillis();
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        if (!sdk.initialized) {
            notifyFetchFailure(AdErrorCode.NOT_INITIALIZED);
            return;
        }
        AdErrorCode errorCode = null;
        //开始新的展示
        boolean showing;
        synchronized (AdsSdk.showingLock) {
            showing = AdsSdk.showing;
        }
        // The checks run in order (another ad showing, no ad loaded, then expiry), and only the
        // first failing one is reported.
        if (showing) {
            errorCode = new AdErrorCode(5009, "Ad is already showing.");
        } else if (!hasAd()) {
            errorCode = new AdErrorCode(5003, "Ad is not loaded.");
        } else if (isAdExpired()) {
            errorCode = AdErrorCode.AD_INVALID;
        }

        if (errorCode != null) {
            notifyFetchFailure(errorCode);
            return;
        }

        if (!TextUtils.isEmpty(null) && currentAd != null && currentAd.adRequest != null) {
            AdvertData ad = currentAd.adRequest;
            if (ad.entryStat != null) {
                throw null;
            }
        }

        AdvertData ad = currentAd.adRequest;
        // The entry-play tracker fires before the context and media checks, so it is sent even if
        // the show then fails.
        if (ad.entryStat != null && !TextUtils.isEmpty(ad.entryStat.getEntryPlay())) {
            String entryPlay = ad.entryStat.getEntryPlay();
            String[] plays = new String[]{entryPlay};
            TrackerManager.getInstance().sendTrackers(plays);
        }

        Context context = sdk.getContext();
        if (context == null) {
            notifyFetchFailure(new AdErrorCode(5003, "Sdk initialize error, context is null."));
            return;
        }

        Map<String, InterstitialAdProxy> adMap = InterstitialAdProxy.instances;

        ActivityLifecycleTracker tracker = sdk.lifecycleCallbacks;
        Context ctx = null;
        // A resumed activity held by the lifecycle tracker replaces the SDK context for the
        // launch.
        if (tracker != null) {
            WeakReference<Activity> activityRef = tracker.resumedActivity;
            if (activityRef != null) {
                ctx = (Activity) activityRef.get();
            }
        }
        if (ctx != null) {
            context = ctx;
        }

        AdDataItem adData = currentAd;
        AdvertData adRequest = adData.adRequest;

        // Reports an invalid ad when the ad object is missing.
        if (adRequest.adObject == null) {
            notifyFetchFailure(AdErrorCode.AD_INVALID);
            return;
        }
        //跳过时间
        SdkSettings configManager = SdkSettings.Holder.INSTANCE;
        int skip = configManager.interstitialSkipTime;

        Intent intent = null;
        AdAsset.AdAssetVideo vastVideo = adData.vastResponse;
        String htmlUrl = adData.getUrl();
        // A video ad needs its file in FileCache; an uncached video leaves the intent null and
        // ends in NOT_FILL.
        if (vastVideo != null) {
            File videoFile = FileCache.getInstance(context).get(vastVideo.getUrl());
            String imageUrl = vastVideo.getCover();

            if (videoFile != null) {
                Uri uri = Uri.fromFile(videoFile);
                String videoPath = uri.toString();
                intent = InterstitialShowActivity.createIntent(context, htmlUrl, videoPath, imageUrl, skip, adRequest);
            }
        } else if (htmlUrl != null) {
            String videoPath = null;
            String imageUrl = htmlUrl;
            intent = InterstitialShowActivity.createIntent(context, htmlUrl, videoPath, imageUrl, skip, adRequest);
        }

        if (intent == null) {
            notifyFetchFailure(AdErrorCode.NOT_FILL);
            return;
        }
        // rewarded video: an ad of a rewarded style shows in the rewarded screen
        if (SspRewardVideoShowActivity.isRewarded(adRequest)) {
            // Keeps the same extras but targets the rewarded screen, adding the ad ID under "wid".
            intent.setClass(context, SspRewardVideoShowActivity.class).putExtra("wid", adId);
        }

        // A used ad makes startLoad refuse new loads, and the global flag makes show and isReady
        // on every controller report busy.
        adData.used = true;

        synchronized (AdsSdk.showingLock) {
            AdsSdk.showing = true;
        }

        if (receiver != null) {
            receiver.unregister();
        }

        // The receiver is bound to the application context, so its registration is not tied to the
        // launching activity.
        InterstitialShowReceiver showReceiver = new InterstitialShowReceiver(context.getApplicationContext(), currentAd);
        receiver = showReceiver;
        synchronized (showReceiver) {
            synchronized (showReceiver.registerLock) {
                if (!showReceiver.registered) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.fenreria.sdk.core.action_videoad_showed");
                    intentFilter.addAction("com.fenreria.sdk.core.action_videoad_show_error");
                    intentFilter.addAction("com.fenreria.sdk.core.action_videoad_show_completed");
                    intentFilter.addAction("com.fenreria.sdk.core.action_videoad_click");
                    intentFilter.addAction("com.fenreria.sdk.core.action_videoad_close");
                    // From API 33 an export flag is passed; RECEIVER_NOT_EXPORTED keeps broadcasts
                    // from other apps from reaching it.
                    if (Build.VERSION.SDK_INT >= 33) {
                        showReceiver.context.registerReceiver(showReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        showReceiver.context.registerReceiver(showReceiver, intentFilter);
                    }
                    showReceiver.registered = true;
                }
            }
        }

        InterstitialPlayEvent revealEvent = new InterstitialPlayEvent(true, adRequest.type, null, adRequest.sid);

        StatsUploader.saveEvents(new BaseLogEvent[]{revealEvent});

        // The context may be the application context rather than an activity, and starting an
        // activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void startTimeout() {
        // Any earlier timer is disposed first, so a controller has at most one pending timer.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        disposable = Observable.timer(120L, TimeUnit.SECONDS, Schedulers.getScheduler()).subscribe(new LoaderTimeoutConsumer(this));
    }


}
