/*
 * Holds the integer IDs of two animation resources, used in resource lookups.
 */
package com.google.ads.mediation.mintegral;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f010034;

  public static final int mbridge_reward_activity_stay = 0x7f010035;
}
