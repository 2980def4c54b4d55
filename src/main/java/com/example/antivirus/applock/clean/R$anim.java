/*
 * Holds two int constants, 2130772020 and 2130772021, one apart in the ASCII order of their names.
 */
package com.example.antivirus.applock.clean;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772020;
    public static final int mbridge_reward_activity_stay = 2130772021;
}
