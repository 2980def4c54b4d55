/*
 * Forwards Custom Tabs service connect and disconnect events to a callback held only through a
 * WeakReference, so this connection does not keep the callback alive; once the callback is
 * collected, events are silently dropped.
 */
package app.ads;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class CustomTabsConnection extends CustomTabsServiceConnection {


    public WeakReference<CustomTabsConnectionCallback> listener;

    public CustomTabsConnection(CustomTabsConnectionCallback listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // The reference is read once into a local, so the null check and the call use the same
        // object.
        CustomTabsConnectionCallback listener = this.listener.get();
        if (listener != null) {
            listener.onConnected(client);
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        CustomTabsConnectionCallback listener = this.listener.get();
        if (listener != null) {
            listener.onDisconnected();
        }

    }
}
