/*
 * Shows an in-house ad full screen. startAdActivity packs the ad list, session id, view-type name,
 * ad-type name and optional title into intent extras. onCreate reads them back, builds an
 * AdActivityHolder controller for that ad type, and then forwards lifecycle events to it. Any
 * failure to start the activity or to build a controller is reported through finishSession, which
 * notifies the listener registered in AdRegistry for that session and drops the session's entries.
 * The session id links the caller's listener to this activity.
 */
package com.garterix.inhouse.activity;


import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.antivirusmaster.oneboostcleaner.R;

import app.AppResult;
import app.wall.AdType;
import callback.StartCallback;
import ads.host.AdActivityHolder;
import ads.host.AdRegistry;
import ads2.AdsEnumHelper;
import singlead.SingleAdViewType;

import java.util.ArrayList;
import java.util.List;

import app.interstitial.AdFormat;
import app.ads.video.HorizontalVideoActivity;
import app.ads.video.VerticalVideoActivity;

public class InHouseAdActivity extends AppCompatActivity {
    /**
     * Matches the session id value that onCreate rejects as missing.
     */
    public static final int NO_ID = 0;
    /**
     * Stays null until onCreate builds it, and stays null when creation fails; every hook that
     * uses it checks for null first.
     */
    public AdActivityHolder controller;

    public static void startAdActivity(Activity activity, int i, int i2, List<AppResult> list, String str, @Nullable String str2) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because the Bundle API stores parcelable lists only
        // as ArrayList, so AppResult must be Parcelable.
        bundle.putParcelableArrayList("adDataList", new ArrayList<>(list));
        bundle.putInt("sessionId", i2);
        bundle.putString("viewType", str);
        bundle.putString("adType", AdsEnumHelper.adsTypeName(i));
        if (str2 != null) {
            // The title is trimmed here. When it is absent, onCreate falls back to the
            // inhouse_more_app_from_us string resource.
            bundle.putString("AD_KEY_TITLE", str2.trim());
        }
        Intent intent = new Intent(activity, InHouseAdActivity.class);
        intent.setFlags(268435456);
        intent.putExtras(bundle);
        // If the launch throws, the session is failed at once, so the listener registered for it
        // still gets an onFailed call.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            finishSession(i2, new StringBuilder("Can't start activity error : ").append(e.getMessage()).toString());
        }
    }

    @Override // android.app.Activity
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        AdActivityHolder activityHolder;
        Bundle extras = getIntent().getExtras();
        // With no extras there is no session id to report, so the activity just finishes without
        // calling finishSession.
        if (extras != null) {
            List<AppResult> list = extras.getParcelableArrayList("adDataList");
            int i = extras.getInt("sessionId");
            String str = extras.getString("viewType");
            String string = extras.getString("adType");
            String string2 = extras.getString("AD_KEY_TITLE", getString(R.string.inhouse_more_app_from_us));
            int adsType = AdsEnumHelper.adsTypeValueOf(string);
            // Any missing piece fails the session; a session id of 0 counts as missing.
            if (list == null || list.isEmpty() || i == 0 || str == null || string == null) {
                finishSession(i, "Activity start with some data loose!");
                activityHolder = null;
            } else {
                try {
                    // The ad type's ordinal chooses the factory, and str is parsed as that
                    // factory's enum name. 2 uses AdFormat, 3 uses createAdLoader, 4 uses
                    // SingleAdViewType and 5 uses AdType. Only AdType receives the whole list and
                    // the title; the others use just the first AppResult.
                    int ordinalToIndex = AdsEnumHelper.ordinal(adsType);
                    if (ordinalToIndex == 2) {
                        activityHolder = AdFormat.valueOf(str).createAdView(this, i, list.get(0));
                    } else if (ordinalToIndex == 3) {
                        activityHolder = createAdLoader(AdsEnumHelper.rewardedTypeValueOf(str), this, i, list.get(0));
                    } else if (ordinalToIndex == 4) {
                        activityHolder = SingleAdViewType.valueOf(str).createController(this, i, list.get(0));
                    } else if (ordinalToIndex == 5) {
                        activityHolder = AdType.valueOf(str).createAd(this, i, list, string2);
                    } else {
                        finishSession(i, "Can't find controller for this data!");
                        activityHolder = null;
                    }
                } catch (Exception e) {
                    finishSession(i, new StringBuilder("Can't create controller : ").append(e.getMessage()).toString());
                    activityHolder = null;
                }
            }
        } else {
            activityHolder = null;
        }
        this.controller = activityHolder;
        // Without a controller nothing can be shown, so the activity closes; otherwise the saved
        // state is passed to onCreateAd.
        if (activityHolder == null) {
            finish();
        } else {
            activityHolder.onCreateAd(bundle);
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        // The controller is torn down before the framework's destroy runs.
        AdActivityHolder adActivityHolder = this.controller;
        if (adActivityHolder != null) {
            adActivityHolder.onDestroyAd();
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        AdActivityHolder adActivityHolder = this.controller;
        if (adActivityHolder != null) {
            adActivityHolder.onPauseAd();
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        AdActivityHolder adActivityHolder = this.controller;
        if (adActivityHolder != null) {
            adActivityHolder.onResumeAd();
        }
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        AdActivityHolder adActivityHolder = this.controller;
        if (adActivityHolder != null) {
            // This runs on every onStart, so the callback fires again each time the activity is
            // restarted after onStop.
            StartCallback startCallback = adActivityHolder.startCallback;
            if (startCallback != null) {
                startCallback.onStart();
            }
        }
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
    }

    public static void finishSession(int i, String str) {
        // The listener, if one is registered, is told of the failure first. Then both registry
        // entries for this id are removed, so the session cannot be reported twice.
        if (AdRegistry.getInstance().listeners.get(i) != null) {
            AdRegistry.getInstance().listeners.get(i).onFailed(str);
        }
        AdRegistry adRegistry = AdRegistry.getInstance();
        adRegistry.listeners.remove(Integer.valueOf(i));
        adRegistry.sessions.remove(Integer.valueOf(i));
    }

    @Override // androidx.activity.ComponentActivity
    public void onBackPressed() {
        // Back is ignored until the controller marks finished. With no controller, back does
        // nothing.
        AdActivityHolder adActivityHolder = this.controller;
        if (adActivityHolder != null && adActivityHolder.finished) {
            super.onBackPressed();
        }
    }

    static AdActivityHolder createAdLoader(int type, AppCompatActivity activity,
                                                  int adId, AppResult appResult) {
        // Rewarded type ordinal 0 builds a vertical video controller and 1 a horizontal one.
        // Anything else throws, which onCreate catches and reports as a failed session.
        switch (AdsEnumHelper.ordinal(type)) {
            case 0:
                return new VerticalVideoActivity(activity, adId, appResult);
            case 1:
                return new HorizontalVideoActivity(activity, adId, appResult);
            default:
                throw new RuntimeException(new StringBuilder("Not support ad type: ")
                        .append(AdsEnumHelper.rewardedTypeName(type))
                        .toString());
        }
    }
}
