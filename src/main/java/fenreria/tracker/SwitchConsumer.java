package fenreria.tracker;

import android.app.Application;
import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.HashSet;
import java.util.Iterator;

import campaigns.Campaign;
import app.ads.AppUtils;
import app.ads.CustomTabsHelper;
import display.CallbacksFactory;
import display.EventsManager;
import display.MessageDisplayCallbacks;
import display.TestDeviceHelper;
import ads2.AdsEnumHelper;
import app.rewardvideo.listeners.AdErrorCode;
import fetch.CampaignsResponse;
import app.functional.ThrowingConsumer;
import ads.interstitial2.AdRequestDispatcher;
import ads.interstitial2.InterstitialAdController;
import messaging.InAppMessagingHost;
import messaging.TriggeringCondition;
import model.TriggeredMessage;
import ad.video.AdError2;
import app.nativead.NativeAdLoader;
import ad.video.VideoAdCacheManager;

/**
 * One consumer for many reactive callbacks. The constructor fixes type, and accept casts target
 * and value to the types that constructor implies. A value of another type throws
 * ClassCastException.
 */
public final class SwitchConsumer implements ThrowingConsumer {
    public final int type;
    public final Object target;

    public SwitchConsumer(TestDeviceHelper target) {
        this.type = 9;
        this.target = target;
    }


    public SwitchConsumer(EventsManager target) {
        this.type = 8;
        this.target = target;
    }


    public SwitchConsumer(InAppMessagingHost target) {
        this.type = 5;
        this.target = target;
    }


    public SwitchConsumer(Campaign target) {
        this.type = 7;
        this.target = target;
    }


    public SwitchConsumer(NativeAdLoader target) {
        this.type = 4;
        this.target = target;
    }


    public SwitchConsumer(InterstitialAdController target) {
        this.type = 3;
        this.target = target;
    }


    public SwitchConsumer(Initializer target) {
        this.type = 0;
        this.target = target;
    }


    public SwitchConsumer(AdInitManager target) {
        this.type = 1;
        this.target = target;
    }


    public SwitchConsumer(VideoAdCacheManager target) {
        this.type = 2;
        this.target = target;
    }


    public SwitchConsumer(TaskCompletionSource target) {
        this.type = 6;
        this.target = target;
    }


    @Override
    public final void accept(Object value) {

        // the constructor used decides how the target and value are handled
        switch (type) {
            // Type 9 lands here, and any type without its own case is also treated as a
            // TestDeviceHelper.
            default: {
                TestDeviceHelper cb = (TestDeviceHelper) target;
                CampaignsResponse trackingInfoProvider = (CampaignsResponse) value;
                if (cb.isTestDevice) {
                    return; // Already a test device
                }

                // fetchCount grows only while the install is fresh. The fifth fetch clears the
                // flag and persists it.
                if (cb.isFreshInstall && ++cb.fetchCount >= 5) {
                    cb.isFreshInstall = false;
                    cb.preferences.setBoolean("fresh_install", false);
                }

                // Check for test device
                for (Iterator<Campaign> campaigns = trackingInfoProvider.getCampaigns().iterator(); campaigns.
                        hasNext(); ) {
                    if (campaigns.next().isTestCampaign()) {
                        cb.isTestDevice = true;
                        cb.preferences.setBoolean("test_device", true);
                        AppUtils.logInfo("Setting this device as a test device");
                        break;
                    }
                }
                break;
            }

            case 5: {
                InAppMessagingHost cb = (InAppMessagingHost) target;
                TriggeredMessage share = (TriggeredMessage) value;
                FirebaseInAppMessagingDisplay display = cb.display;
                // With no display attached, the message is not shown.
                if (display != null) {
                    CallbacksFactory factory = cb.callbacksFactory;
                    display.displayMessage(share.message, new MessageDisplayCallbacks(factory
                            .impressionStorage, factory.clock, factory.schedulers, factory.rateLimiter,
                            factory.campaignCache, factory.rateLimit, factory.metricsLogger,
                            factory.dataCollection, share.message, share.triggeringEvent));
                }
                break;
            }

            case 7: {
                Campaign cb = (Campaign) target;
                Boolean alrImpressed = (Boolean) value;
                // Ordinal 1 is logged with the vanilla payload's id and 2 with the experimental
                // one. Other cases log nothing.
                if (AdsEnumHelper.matchesOrdinal(cb.getPayloadCase(), 1)) {
                    AppUtils.logInfo(String.format("Already impressed campaign %s ? : %s", cb
                            .getVanillaPayload().getCampaignId(), alrImpressed));
                } else if (AdsEnumHelper.matchesOrdinal(cb.getPayloadCase(), 2)) {
                    AppUtils.logInfo(String.format("Already impressed experiment %s ? : %s", cb
                            .getExperimentalPayload().getCampaignId(), alrImpressed));
                }
                break;
            }

            case 6: {
                TaskCompletionSource cb = (TaskCompletionSource) target;
                cb.setResult(value);
                break;
            }

            // Any emission starts initialization, whatever the Boolean holds.
            case 0: {
                Initializer cb = (Initializer) target;
                Boolean enabled = (Boolean) value;
                Application application = cb.application;
                // The custom tabs helper is created once per process.
                if (CustomTabsHelper.instance == null) {
                    CustomTabsHelper.instance =
                            new CustomTabsHelper(application);
                }
                // AdLifecycleListener and AdsSdk.scheduleRetry check started before retrying.
                cb.started = true;
                cb.loader.requestInit();
                break;
            }

            case 1: {
                AdInitManager cb = (AdInitManager) target;
                Long l = (Long) value;
                // A null retryDisposable marks the retry as fired, which scheduleRetry requires
                // before it posts another.
                cb.retryDisposable = null;
                cb.requestInit();
                break;
            }

            case 2: {
                VideoAdCacheManager cb = (VideoAdCacheManager) target;
                Long l = (Long) value;
                cb.checkPreload();
                break;
            }

            case 3:
            {
                InterstitialAdController cb = (InterstitialAdController) target;
                Long l = (Long) value;
                // A timer tick after loading ended is ignored, so a load cannot report a second
                // outcome.
                if (!cb.loading) {
                    return;
                }
                cb.loading = false;
                cb.disposable = null;
                // Remove from AdsSdk
                AdsSdk.Holder.INSTANCE
                        .listeners
                        .remove(cb.timeoutListener);
                // Dispatch message
                AdRequestDispatcher.Singleton.INSTANCE
                        .sendMessage(cb.adKey, cb.internalListener);
                // AD_TIMEOUT is reported only when no ad arrived by the deadline.
                if (!cb.hasAd()) {
                    cb.notifyFailure(AdErrorCode.AD_TIMEOUT);
                }
                break;
            }

            case 4:
            {
                NativeAdLoader cb = (NativeAdLoader) target;
                Long l = (Long) value;
                // As with interstitials, a late tick after loading ended does nothing.
                if (!cb.loading) {
                    return;
                }
                cb.loading = false;
                cb.timeoutTask = null;
                // Remove from AdsSdk
                AdsSdk.Holder.INSTANCE.listeners.remove(cb.lifecycleCallback);
                cb.cancelDownload();
                // If failed to load, dispatch error to caller
                if (!cb.hasLoadedAd()) {
                    AdError2 error = AdError2.TIMEOUT;
                    Callback listener = cb.listener;
                    if (listener != null) {
                        listener.onError(cb, error);
                    }
                }
                break;
            }

            case 8:
            {
                EventsManager cb = (EventsManager) target;
                CampaignsResponse trackingInfoProvider = (CampaignsResponse) value;
                // Collects distinct, non-empty event names across all campaigns; the set drops
                // duplicates.
                HashSet<String> eventTriggers = new HashSet<>();
                for (Campaign cs : trackingInfoProvider.getCampaigns()) {
                    for (TriggeringCondition actionBundle : cs.getTriggeringConditions()) {
                        if (!TextUtils.isEmpty(actionBundle.getEvent().getName())) {
                            eventTriggers.add(actionBundle.getEvent().getName());
                        }
                    }
                }
                if (eventTriggers.size() > 50) {
                    AppUtils.logInfo("Too many contextual triggers defined - limiting to 50");
                }
                AppUtils.logDebug("Updating contextual triggers for the following analytics events: "
                        + eventTriggers);
                cb.registrar.register(eventTriggers);
                break;
            }
        }
    }

}
