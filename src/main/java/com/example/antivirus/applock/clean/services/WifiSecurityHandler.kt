/*
 * Lifecycle observer for Wi-Fi connectivity. On ON_CREATE it sets IS_LAUNCH_NEW_SERVICE to true in
 * shared preferences and builds a Wi-Fi network request and a callback held in a field. On
 * ON_DESTROY it drops that callback reference.
 */
package com.example.antivirus.applock.clean.services

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.imagecache.PreferencesHolder

class WifiSecurityHandler : LifecycleObserver {
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * The lifecycle calls this through the annotation when ON_CREATE is dispatched, not from code.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun registerWifiConnectedEvent() {


        val sharedPreferences = PreferencesHolder.preferences
        sharedPreferences.edit()
            .putBoolean("IS_LAUNCH_NEW_SERVICE", true)
            .apply()
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                throw NullPointerException()
            }

        }
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun unregisterWifiConnectedEvent() {

        // Dropping the reference lets the callback object be garbage-collected.
        if (networkCallback != null) {
            networkCallback = null
        }
    }
}
