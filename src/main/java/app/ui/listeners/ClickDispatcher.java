package app.ui.listeners;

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

import app.bigfile.dialog.BigFileConfirmDialog;
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen;
import androidx.fragment.app.FragmentActivity;

import app.applock.viewmodel.ResetPasswordToast;
import app.imagecache.PreferencesHolder;
import kotlin.jvm.internal.Intrinsics;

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
            case 14: {
                int noArgIndex = TallaLiaScanningScreen.NO_ARG_INDEX;
                Intrinsics.checkNotNullParameter((TallaLiaScanningScreen) target, "this$0");
                FragmentActivity activity = ((TallaLiaScanningScreen) target).getActivity();
                // Unlike the other scanning screens, this one finishes the activity outright
                // instead of going through back handling.
                if (activity != null) activity.finish();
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
    public ClickDispatcher(SplashActivity splashActivity) {
        type = 3;
        target = splashActivity;
    }

    public ClickDispatcher(AppLockSettingScreen appLockSettingScreen) {
        type = 4;
        target = appLockSettingScreen;
    }

    public ClickDispatcher(TallaLiaScanningScreen tallaLiaScanningScreen) {
        type = 14;
        target = tallaLiaScanningScreen;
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
}
