/*
 * Callback pair for a Custom Tabs client connecting or disconnecting.
 */
package app.ads;

import androidx.browser.customtabs.CustomTabsClient;

public interface CustomTabsConnectionCallback {
    void onConnected(CustomTabsClient customTabsClient);
    void onDisconnected();
}
