/*
 * One click listener class for three click actions on the accessibility splash screen, picked by
 * classId: 0 stores true under accessibility_first_time and navigates to the main screen, 1 opens
 * the system accessibility settings for a result, and any other value opens a video link in an
 * external viewer. Each branch first null-checks the owner fragment, and branch 1 and the default
 * do nothing when the fragment has no activity.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.fragment.FragmentKt;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.main.screens.SplashAccessibilityScreen;

import app.base.BaseFragment;
import app.imagecache.PreferencesHolder;
import app.navigation.NavigationExtensionsKtKt;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityClickListener implements View.OnClickListener {
    // Selects which of the three click actions this instance runs.
    public final int classId;
    /**
     * Screen the actions run against; branch 1 and the default reach its activity through the
     * BaseFragment accessor.
     */
    public final SplashAccessibilityScreen owner;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                SplashAccessibilityScreen screen = this.owner;
                int i = SplashAccessibilityScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                SharedPreferences sharedPreferences = PreferencesHolder.preferences;
                // The shared preferences holder must be initialized before a click on action 0, or
                // this throws instead of navigating.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The flag is written before navigation, and apply returns without waiting for the
                // disk write.
                sharedPreferences.edit().putBoolean("accessibility_first_time", true).apply();
                NavigationExtensionsKtKt.navigateIfAction(FragmentKt.findNavController(screen), R.id.action_splash_accessibility_screen_to_main_screen, null, null, null);
                return;
            case 1:
                BaseFragment fragment = this.owner;
                int index = SplashAccessibilityScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getBaseActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.ACCESSIBILITY_SETTINGS");
                    intent.setFlags(67108864);
                    // The outcome is delivered to the activity's onActivityResult with request
                    // code 9, not to this listener.
                    activity.startActivityForResult(intent, 9);
                    return;
                }
                return;
            default:
                BaseFragment baseFragment = this.owner;
                int position = SplashAccessibilityScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Context context = baseFragment.getBaseActivity();
                if (context != null) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=t0gc8Rwu3wM")));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    public AccessibilityClickListener(SplashAccessibilityScreen owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }
}
