// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
package com.mbridge.msdk.out;

public interface Campaign {
    String getIconUrl();

    String getAppName();

    String getAppDesc();

    String getAdCall();

    int getAdchoiceSizeWidth();

    int getAdchoiceSizeHeight();
}
