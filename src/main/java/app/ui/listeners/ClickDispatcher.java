package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.antivirus.applock.clean.activities.SplashActivity;
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSettingScreen;
import com.example.antivirus.applock.clean.functions.main.screens.SplashScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListAudioScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListDocumentsScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListOtherScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListPhotosScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListVideoScreen;

import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexScanningScreen;
import app.applock.viewmodel.ResetPasswordToast;
import app.bigfile.dialog.BigFileConfirmDialog;
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen;
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverScanningScreen;
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioScanningScreen;
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen;
import androidx.fragment.app.FragmentActivity;

import app.dialog2.FeedbackDialog;
import app.features.FeatureType;
import app.features.SettingViewItem;
import app.home.HomeFragment;
import app.imagecache.PreferencesHolder;
import app.viewholder2.ActionViewHolder;
import kotlin.jvm.internal.Intrinsics;
import settings.SettingItemViewHolder;
import settings.SettingNoneDesViewHolder;

// One click listener shared by many screens; the action is chosen by the constructor used.
// Each screen that passes itself here has one constructor and one case below (type numbers as the
// first commit's merged class gave them); a screen's case comes in with the screen.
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
        switch (type) {
            case 21: {
                Intrinsics.checkNotNullParameter((BelriLioScanningScreen) target, "this$0");
                FragmentActivity activity = ((BelriLioScanningScreen) target).getActivity();
                if (activity != null) activity.onBackPressed();
            } break;
            case 19: {
                Intrinsics.checkNotNullParameter((PelnoNexScanningScreen) target, "this$0");
                FragmentActivity activity = ((PelnoNexScanningScreen) target).getActivity();
                if (activity != null) activity.onBackPressed();
            } break;
            case 20: {
                // requireActivity throws when no activity is attached, unlike the getActivity
                // checks in the scanning screens.
                Intrinsics.checkNotNullParameter((SuggestionScreen) target, "this$0");
                ((SuggestionScreen) target).requireActivity().onBackPressed();
            } break;
            case 12: {
                Intrinsics.checkNotNullParameter((FeedbackDialog) target, "this$0");
                ((FeedbackDialog) target).dismiss();
            } break;
            case 3: {
                Intrinsics.checkNotNullParameter((SplashActivity) target, "this$0");
                ((SplashActivity) target).navigateToMain();
            } break;
            case 4: {
                Intrinsics.checkNotNullParameter((AppLockSettingScreen) target, "this$0");
                // Reset password: the set-password screen opens; once a new one is saved a toast says so.
                ((AppLockSettingScreen) target).getViewModel().getAppLockManager().setOnClearListener(ResetPasswordToast.INSTANCE);
            } break;
            case 6: {
                // The screen is the confirm dialog's listener, so the confirmation comes back to
                // the list that opened it.
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.setListener((BigFileListAudioScreen) target);
                ((BigFileListAudioScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 7: {
                // The screen is the confirm dialog's listener, so the confirmation comes back to
                // the list that opened it.
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.setListener((BigFileListDocumentsScreen) target);
                ((BigFileListDocumentsScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 8: {
                // The screen is the confirm dialog's listener, so the confirmation comes back to
                // the list that opened it.
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.setListener((BigFileListOtherScreen) target);
                ((BigFileListOtherScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 9: {
                // The screen is the confirm dialog's listener, so the confirmation comes back to
                // the list that opened it.
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.setListener((BigFileListPhotosScreen) target);
                ((BigFileListPhotosScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 10: {
                // The screen is the confirm dialog's listener, so the confirmation comes back to
                // the list that opened it.
                BigFileConfirmDialog bigFileConfirmDialog = new BigFileConfirmDialog();
                bigFileConfirmDialog.setListener((BigFileListVideoScreen) target);
                ((BigFileListVideoScreen) target).showDialog(bigFileConfirmDialog);
            } break;
            case 5: {
                int defaultCode = BatterySaverScanningScreen.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter((BatterySaverScanningScreen) target, "this$0");
                FragmentActivity activity = ((BatterySaverScanningScreen) target).getActivity();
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
            case 11: {
                Intrinsics.checkNotNullParameter((ActionViewHolder) target, "this$0");
                // The context comes from the item's root view, not from a stored activity.
                Context context = ((ActionViewHolder) target).getBinding().getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                social.FacebookPageKt.openFacebookPage(context);
            } break;
            case 15: {
                Intrinsics.checkNotNullParameter((SettingItemViewHolder) target, "this$0");
                // Expects the holder to be bound to a position inside the adapter's current list.
                SettingViewItem item = ((SettingItemViewHolder) target).getAdapter().getCurrentList().get(((SettingItemViewHolder) target).getAdapterPosition());
                // Switchable items flip their setting; other items run their action.
                if (item.isSwitchable()) ((SettingItemViewHolder) target).getAdapter().getViewModel().toggleSetting(item.getId());
                else ((SettingItemViewHolder) target).getAdapter().handleAction(item);
            } break;
            case 16: {
                Intrinsics.checkNotNullParameter((SettingNoneDesViewHolder) target, "this$0");
                // Same rule as case 15, applied to SettingNoneDesViewHolder.
                SettingViewItem item = ((SettingNoneDesViewHolder) target).getAdapter().getCurrentList().get(((SettingNoneDesViewHolder) target).getAdapterPosition());
                if (item.isSwitchable()) ((SettingNoneDesViewHolder) target).getAdapter().getViewModel().toggleSetting(item.getId());
                else ((SettingNoneDesViewHolder) target).getAdapter().handleAction(item);
            } break;
            case 17: {
                Intrinsics.checkNotNullParameter((HomeFragment) target, "this$0");
                ((HomeFragment) target).openFeature(FeatureType.VIRUS);
            } break;
            case 18: {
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
        }
    }

    /**
     * Each constructor fixes one type number. That number must match the case that casts target to
     * the same class, or onClick throws ClassCastException.
     */
    public ClickDispatcher(BelriLioScanningScreen belriLioScanningScreen) {
        type = 21;
        target = belriLioScanningScreen;
    }

    public ClickDispatcher(SuggestionScreen suggestionScreen) {
        type = 20;
        target = suggestionScreen;
    }

    public ClickDispatcher(FeedbackDialog feedbackDialog) {
        type = 12;
        target = feedbackDialog;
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

    public ClickDispatcher(TallaLiaScanningScreen tallaLiaScanningScreen) {
        type = 14;
        target = tallaLiaScanningScreen;
    }

    public ClickDispatcher(ActionViewHolder actionViewHolder) {
        type = 11;
        target = actionViewHolder;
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

    public ClickDispatcher(SplashScreen splashScreen) {
        type = 18;
        target = splashScreen;
    }

    public ClickDispatcher(BigFileListAudioScreen screen) {
        type = 6;
        target = screen;
    }

    public ClickDispatcher(BigFileListDocumentsScreen screen) {
        type = 7;
        target = screen;
    }

    public ClickDispatcher(BigFileListOtherScreen screen) {
        type = 8;
        target = screen;
    }

    public ClickDispatcher(BigFileListPhotosScreen screen) {
        type = 9;
        target = screen;
    }

    public ClickDispatcher(BigFileListVideoScreen screen) {
        type = 10;
        target = screen;
    }

    public ClickDispatcher(PelnoNexScanningScreen pelnoNexScanningScreen) {
        type = 19;
        target = pelnoNexScanningScreen;
    }
}
