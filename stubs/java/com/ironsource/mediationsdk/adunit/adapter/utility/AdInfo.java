// Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk, not served by Maven Central):
// only the members this app calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
