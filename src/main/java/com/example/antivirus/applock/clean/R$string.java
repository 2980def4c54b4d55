/*
 * Holds 22 int constants for string names, 2131952367 to 2131952388, one apart in the ASCII order
 * of the names. As constant variables, they are copied into reading classes when those compile,
 * and they can label switch cases.
 */
package com.example.antivirus.applock.clean;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2131952367;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131952368;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131952369;
    /**
     * The dialog_content entries fraud, misleading, not_play, other, por_violence and
     * sound_problems take 2131952370 to 2131952375 in letter order.
     */
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131952370;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131952371;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131952372;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131952373;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131952374;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131952375;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131952376;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131952377;
    public static final int mbridge_cm_feedback_dialog_title = 2131952378;
    public static final int mbridge_reward_appdesc = 2131952379;
    public static final int mbridge_reward_apptitle = 2131952380;
    public static final int mbridge_reward_clickable_cta_btntext = 2131952381;
    public static final int mbridge_reward_endcard_ad = 2131952382;
    public static final int mbridge_reward_endcard_vast_notice = 2131952383;
    public static final int mbridge_reward_heat_count_unit = 2131952384;
    public static final int mbridge_reward_install = 2131952385;
    /**
     * time_complete comes before time_left because 'c' precedes 'l'.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2131952386;
    public static final int mbridge_reward_video_view_reward_time_left = 2131952387;
    public static final int mbridge_reward_viewed_text_str = 2131952388;
}
