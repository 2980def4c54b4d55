/*
 * Holds four int constants, 2132017982 to 2132017985, one apart in the ASCII order of the names.
 */
package com.example.antivirus.applock.clean;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132017982;
    public static final int mbridge_reward_theme = 2132017983;
    public static final int mbridge_transparent_common_activity_style = 2132017984;
    public static final int mbridge_transparent_theme = 2132017985;
}
