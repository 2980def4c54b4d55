/*
 * Handles clicks on the detected-app-virus screen, choosing the action by the kind given at
 * construction. Kind 0 closes the activity. Any other kind starts the virus scan coroutine for the
 * package named in the launching intent.
 */
package app.antivirus.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.example.antivirus.applock.clean.activities.DetectedAppVirusActivity;

public final class AppVirusClickListener implements View.OnClickListener {
    public final int kind;
    public final DetectedAppVirusActivity activity;

    public AppVirusClickListener(DetectedAppVirusActivity detectedAppVirusActivity, int i) {
        this.kind = i;
        this.activity = detectedAppVirusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default: {
                // When the intent carries no package name, the click does nothing.
                // launchWhenResumed holds the coroutine back until the activity is resumed.
                String packageName = this.activity.getIntent().getStringExtra("PACKET_NAME_KEY");
                if (packageName != null) {
                    LifecycleOwnerKt.getLifecycleScope(this.activity)
                            .launchWhenResumed(new VirusScanCoroutine(this.activity, packageName));
                }
                return;
            }
        }
    }
}
