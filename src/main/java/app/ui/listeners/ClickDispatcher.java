package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenreria.sdk.core.activity.WebViewActivity;
import com.garterix.ads.mediation.adapter.ui.MediaView;
import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;
import com.example.antivirus.applock.clean.activities.SplashActivity;
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSettingScreen;
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverScanningScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListAudioScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListDocumentsScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListOtherScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListPhotosScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListVideoScreen;
import com.example.antivirus.applock.clean.functions.tallarix.screens.TallaRixScanningScreen;
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen;
import com.example.antivirus.applock.clean.functions.main.screens.SplashScreen;
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexScanningScreen;
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen;
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioScanningScreen;

import app.ads.AdUtilsKt;
import app.ads.slide.AdSlideHost;
import app.ads.slide.AdSlideListener;
import app.applock.password.ConfirmPasswordFragment;
import app.applock.viewmodel.ResetPasswordToast;
import app.bigfile.dialog.BigFileConfirmDialog;
import app.dialog2.FeedbackDialog;
import app.features.FeatureType;
import app.features.SettingViewItem;
import app.home.HomeFragment;
import app.imagecache.PreferencesHolder;
import app.nativead.AdInfo;
import app.nativead.LoadedAdInfo;
import app.nativead.NativeAdLoader;
import app.popup.PopupHost;
import app.popup.PopupSheet;
import app.viewholder2.ActionViewHolder;
import ads.trigger.TriggerAdDialog;
import kotlin.jvm.internal.Intrinsics;
import settings.SettingItemViewHolder;
import settings.SettingNoneDesViewHolder;

// One click listener shared by many screens; the action is chosen by the constructor used.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Both fields are final and every constructor sets a matching
     * pair, so type always agrees with the class of target.
     */
    public final int type;
    /**
     * The object the click acts on, held for as long as this listener stays attached to a view.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        // Values 0 to 25 each have a case. Type 26 and any unlisted value fall through to default.
        switch (type) {
            case 0: {
                int m = WebViewActivity.m;
                ((WebViewActivity) target).onBackPressed();
            } break;
            case 1: {
                MediaView mediaView = (MediaView) target;
                int handled = 0;
                NativeAdLoader adLoader = mediaView.k;
                AdInfo adInfo = adLoader != null ? adLoader.getAdInfo() : null;
                // The click is handled here only when ad info exists, has a non-null mediaAsset,
                // and mediaView.l() returns false. The cast expects getAdInfo to return a
                // LoadedAdInfo.
                if (adInfo != null && (((LoadedAdInfo) adInfo).mediaAsset != null ? 1 : 0) == 1 && !mediaView.l()) {
                    handled = 1;
                }
                if (handled != 0) {
                    mediaView.n();
                } else {
                    // Otherwise the same view is passed on to mediaView.q. If q is null, the click
                    // does nothing.
                    View.OnClickListener onClickListener = mediaView.q;
                    if (onClickListener != null) onClickListener.onClick(view);
                }
            } break;
            case 2: {
                int g0 = SspRewardVideoShowActivity.g0;
                ((Dialog) target).dismiss();
            } break;
            case 3: {
                int defaultState = SplashActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter((SplashActivity) target, "this$0");
                ((SplashActivity) target).navigateToMain();
            } break;
            case 4: {
                int defaultInt = AppLockSettingScreen.DEFAULT_INT;
                Intrinsics.checkNotNullParameter((AppLockSettingScreen) target, "this$0");
                ((AppLockSettingScreen) target).getViewModel().event.post(ResetPasswordToast.instance);
            } break;
            case 5: {
                int defaultCode = BatterySaverScanningScreen.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter((BatterySaverScanningScreen) target, "this$0");
                // If getActivity returns null, the click is ignored instead of throwing. Cases 13,
                // 19 and 21 follow the same rule.
                FragmentActivity activity = ((BatterySaverScanningScreen) target).getActivity();
                if (activity != null) activity.onBackPressed();
            } break;
            case 6: {
                int defaultChoice = BigFileListAudioScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter((BigFileListAudioScreen) target, "this$0");
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                // The screen is set as listener before the dialog is shown, so the confirmation
                // comes back to the screen that opened it. Cases 7 to 10 repeat this for the other
                // lists.
                bigFileConfirmDialog.listener = (BigFileListAudioScreen) target;
                ((BigFileListAudioScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 7: {
                int defaultChoice = BigFileListDocumentsScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter((BigFileListDocumentsScreen) target, "this$0");
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.listener = (BigFileListDocumentsScreen) target;
                ((BigFileListDocumentsScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 8: {
                int defaultValue = BigFileListOtherScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((BigFileListOtherScreen) target, "this$0");
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.listener = (BigFileListOtherScreen) target;
                ((BigFileListOtherScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 9: {
                int initialPosition = BigFileListPhotosScreen.initialPosition;
                Intrinsics.checkNotNullParameter((BigFileListPhotosScreen) target, "this$0");
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.listener = (BigFileListPhotosScreen) target;
                ((BigFileListPhotosScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 10: {
                int defaultChoice = BigFileListVideoScreen.DEFAULT_CHOICE;
                Intrinsics.checkNotNullParameter((BigFileListVideoScreen) target, "this$0");
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.listener = (BigFileListVideoScreen) target;
                ((BigFileListVideoScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 11: {
                int defaultType = ActionViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter((ActionViewHolder) target, "this$0");
                // The context comes from the item's root view, not from a stored activity.
                Context context = ((ActionViewHolder) target).binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                AdUtilsKt.performAction(context);
            } break;
            case 12: {
                int defaultValue = FeedbackDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((FeedbackDialog) target, "this$0");
                ((FeedbackDialog) target).dismiss();
            } break;
            case 13: {
                int defaultIndex = TallaRixScanningScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((TallaRixScanningScreen) target, "this$0");
                FragmentActivity activity = ((TallaRixScanningScreen) target).getActivity();
                if (activity != null) activity.onBackPressed();
            } break;
            case 14: {
                int noArgIndex = TallaLiaScanningScreen.NO_ARG_INDEX;
                Intrinsics.checkNotNullParameter((TallaLiaScanningScreen) target, "this$0");
                FragmentActivity activity = ((TallaLiaScanningScreen) target).getActivity();
                // Unlike the other scanning screens, this one finishes the activity outright
                // instead of going through back handling.
                if (activity != null) activity.finish();
            } break;
            case 15: {
                int viewType = SettingItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter((SettingItemViewHolder) target, "this$0");
                // Expects the holder to be bound to a position inside the adapter's current list.
                SettingViewItem item = (SettingViewItem) ((SettingItemViewHolder) target).adapter.getCurrentList().get(((SettingItemViewHolder) target).getAdapterPosition());
                // Switchable items report only their id to the listener. Other items pass the
                // whole item to the adapter.
                if (item.isSwitchable) ((SettingItemViewHolder) target).adapter.listener.onItemToggled(item.id);
                else ((SettingItemViewHolder) target).adapter.onItemClicked(item);
            } break;
            case 16: {
                int viewType = SettingNoneDesViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter((SettingNoneDesViewHolder) target, "this$0");
                // Same rule as case 15, applied to SettingNoneDesViewHolder.
                SettingViewItem item = (SettingViewItem) ((SettingNoneDesViewHolder) target).adapter.getCurrentList().get(((SettingNoneDesViewHolder) target).getAdapterPosition());
                if (item.isSwitchable) ((SettingNoneDesViewHolder) target).adapter.listener.onItemToggled(item.id);
                else ((SettingNoneDesViewHolder) target).adapter.onItemClicked(item);
            } break;
            case 17: {
                int homeTabIndex = HomeFragment.HOME_TAB_INDEX;
                Intrinsics.checkNotNullParameter((HomeFragment) target, "this$0");
                ((HomeFragment) target).openFeature(FeatureType.VIRUS);
            } break;
            case 18: {
                int defaultIndex = SplashScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((SplashScreen) target, "this$0");
                // If preferences are missing, the click ends in an exception, from
                // throwUninitialized or from the throw after it. Nothing is written and no
                // transition starts.
                SharedPreferences sp = PreferencesHolder.preferences;
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // The flag is stored before the transition starts. apply updates the in-memory
                // value at once and writes to disk later.
                sp.edit().putBoolean("SPLASH_FIRST_APP", true).apply();
                ((SplashScreen) target).startBackgroundTransition();
            } break;
            case 19: {
                int initialState = PelnoNexScanningScreen.INITIAL_STATE;
                Intrinsics.checkNotNullParameter((PelnoNexScanningScreen) target, "this$0");
                FragmentActivity activity = ((PelnoNexScanningScreen) target).getActivity();
                if (activity != null) activity.onBackPressed();
            } break;
            case 20: {
                int defaultValue = SuggestionScreen.DEFAULT_VALUE;
                // requireActivity throws when no activity is attached, unlike the getActivity
                // checks in the scanning screens. Case 22 behaves the same way.
                Intrinsics.checkNotNullParameter((SuggestionScreen) target, "this$0");
                ((SuggestionScreen) target).requireActivity().onBackPressed();
            } break;
            case 21: {
                int zeroCode = BelriLioScanningScreen.ZERO_CODE;
                Intrinsics.checkNotNullParameter((BelriLioScanningScreen) target, "this$0");
                FragmentActivity activity = ((BelriLioScanningScreen) target).getActivity();
                if (activity != null) activity.onBackPressed();
            } break;
            case 22: {
                int defaultMode = ConfirmPasswordFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter((ConfirmPasswordFragment) target, "this$0");
                ((ConfirmPasswordFragment) target).requireActivity().onBackPressed();
            } break;
            case 23: {
                int defaultMode = TriggerAdDialog.DEFAULT_MODE;
                ((TriggerAdDialog) target).dismiss();
            } break;
            case 24: {
                int defaultFlag = PopupHost.DEFAULT_FLAG;
                ((PopupHost) target).close();
            } break;
            case 25: {
                int defaultMode = PopupSheet.DEFAULT_MODE;
                ((PopupSheet) target).close();
            } break;
            // Only the AdSlideHost constructor, type 26, reaches this branch. With no listener
            // set, the click does nothing.
            default: {
                AdSlideListener adSlideListener = ((AdSlideHost) target).listener;
                if (adSlideListener != null) adSlideListener.onSlide();
            } break;
        }
    }

    /**
     * Each constructor fixes one type number. That number must match the case that casts target to
     * the same class, or onClick throws ClassCastException. The numbers need not follow
     * declaration order.
     */
    public ClickDispatcher(WebViewActivity webViewActivity) {
        type = 0;
        target = webViewActivity;
    }

    public ClickDispatcher(MediaView mediaView) {
        type = 1;
        target = mediaView;
    }

    /**
     * Overloads are chosen at compile time by the argument's static type, so any dialog passed as
     * a plain Dialog lands here and is only dismissed.
     */
    public ClickDispatcher(Dialog dialog) {
        type = 2;
        target = dialog;
    }

    public ClickDispatcher(SplashActivity splashActivity) {
        type = 3;
        target = splashActivity;
    }

    public ClickDispatcher(AppLockSettingScreen appLockSettingScreen) {
        type = 4;
        target = appLockSettingScreen;
    }

    public ClickDispatcher(BatterySaverScanningScreen batterySaverScanningScreen) {
        type = 5;
        target = batterySaverScanningScreen;
    }

    public ClickDispatcher(BigFileListAudioScreen bigFileListAudioScreen) {
        type = 6;
        target = bigFileListAudioScreen;
    }

    public ClickDispatcher(BigFileListDocumentsScreen bigFileListDocumentsScreen) {
        type = 7;
        target = bigFileListDocumentsScreen;
    }

    public ClickDispatcher(BigFileListOtherScreen bigFileListOtherScreen) {
        type = 8;
        target = bigFileListOtherScreen;
    }

    public ClickDispatcher(BigFileListPhotosScreen bigFileListPhotosScreen) {
        type = 9;
        target = bigFileListPhotosScreen;
    }

    public ClickDispatcher(BigFileListVideoScreen bigFileListVideoScreen) {
        type = 10;
        target = bigFileListVideoScreen;
    }

    public ClickDispatcher(TallaRixScanningScreen tallaRixScanningScreen) {
        type = 13;
        target = tallaRixScanningScreen;
    }

    public ClickDispatcher(TallaLiaScanningScreen tallaLiaScanningScreen) {
        type = 14;
        target = tallaLiaScanningScreen;
    }

    public ClickDispatcher(SplashScreen splashScreen) {
        type = 18;
        target = splashScreen;
    }

    public ClickDispatcher(PelnoNexScanningScreen pelnoNexScanningScreen) {
        type = 19;
        target = pelnoNexScanningScreen;
    }

    public ClickDispatcher(SuggestionScreen suggestionScreen) {
        type = 20;
        target = suggestionScreen;
    }

    public ClickDispatcher(BelriLioScanningScreen belriLioScanningScreen) {
        type = 21;
        target = belriLioScanningScreen;
    }

    public ClickDispatcher(TriggerAdDialog triggerAdDialog) {
        type = 23;
        target = triggerAdDialog;
    }

    public ClickDispatcher(ConfirmPasswordFragment confirmPasswordFragment) {
        type = 22;
        target = confirmPasswordFragment;
    }

    public ClickDispatcher(AdSlideHost adSlideHost) {
        type = 26;
        target = adSlideHost;
    }

    public ClickDispatcher(SettingItemViewHolder settingItemViewHolder) {
        type = 15;
        target = settingItemViewHolder;
    }

    public ClickDispatcher(SettingNoneDesViewHolder settingNoneDesViewHolder) {
        type = 16;
        target = settingNoneDesViewHolder;
    }

    public ClickDispatcher(HomeFragment homeFragment) {
        type = 17;
        target = homeFragment;
    }

    public ClickDispatcher(ActionViewHolder actionViewHolder) {
        type = 11;
        target = actionViewHolder;
    }

    public ClickDispatcher(FeedbackDialog feedbackDialog) {
        type = 12;
        target = feedbackDialog;
    }

    public ClickDispatcher(PopupHost popupHost) {
        type = 24;
        target = popupHost;
    }

    public ClickDispatcher(PopupSheet popupSheet) {
        type = 25;
        target = popupSheet;
    }
}
