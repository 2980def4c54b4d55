/*
 * Logs the outcome of one ad network's initialization, which MediationManager.onConfigLoaded
 * starts. Each message is tagged with network.name(), and failures also include the error text.
 */
package app.mediation;

import android.util.Log;

import androidx.annotation.NonNull;

import callbacks.InitResultListener;
import ads.network.AdNetwork;

public class NetworkInitCallback implements InitResultListener {

    public final AdNetwork network;

    public NetworkInitCallback(MediationManager mediationManager, AdNetwork network) {
        this.network = network;
    }

    @Override
    public void onInitFailed(@NonNull String error) {
        Log.w("MediationAd", "[" + this.network.name() + "] onInitializationFailed : " + error);
    }

    @Override
    public void onInitSucceeded() {
        Log.w("MediationAd", "[" + this.network.name() + "] onInitializationSucceeded");
    }

}
