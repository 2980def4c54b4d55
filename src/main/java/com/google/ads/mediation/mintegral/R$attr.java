/*
 * Holds integer IDs for six attribute resources; all share the high bits 0x7f04, so none can equal
 * an ID from the sibling resource classes.
 */
package com.google.ads.mediation.mintegral;

public final class R$attr {
  public static final int mbridge_click = 0x7f0402f4;

  public static final int mbridge_data = 0x7f0402f5;

  public static final int mbridge_effect = 0x7f0402f6;

  public static final int mbridge_effect_strategy = 0x7f0402f7;

  public static final int mbridge_report = 0x7f0402f8;

  public static final int mbridge_strategy = 0x7f0402f9;
}
