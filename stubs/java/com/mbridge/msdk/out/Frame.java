// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
package com.mbridge.msdk.out;

public class Frame {
}
