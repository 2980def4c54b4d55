/*
 * Holds six int constants, 2130969332 to 2130969337, each one above the last in the ASCII order of
 * the names.
 */
package com.example.antivirus.applock.clean;

public final class R$attr {
    public static final int mbridge_click = 2130969332;
    public static final int mbridge_data = 2130969333;
    public static final int mbridge_effect = 2130969334;
    public static final int mbridge_effect_strategy = 2130969335;
    public static final int mbridge_report = 2130969336;
    public static final int mbridge_strategy = 2130969337;
}
