/*
 * Maps 58 names to int constants 2131099981 through 2131100038, each one above the last, in the
 * ASCII order of the names. Each field is a static final int with a literal initializer, so Java
 * treats it as a constant variable. The compiler copies the value into every class that reads it,
 * and the value may serve as a switch case label. A changed value therefore reaches a reader only
 * after that reader is compiled again.
 */
package com.example.antivirus.applock.clean;

/**
 * The class is final and declares no constructor, so it gets the default public one; an instance
 * would hold no state, since every field is static.
 */
public final class R$color {
    public static final int mbridge_black = 2131099981;
    public static final int mbridge_black_66 = 2131099982;
    public static final int mbridge_black_alpha_50 = 2131099983;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099984;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099985;
    /**
     * The value 2131099986 is not the digits 999999 in the name; only the field's place in the
     * sorted list sets it.
     */
    public static final int mbridge_color_999999 = 2131099986;
    /**
     * The cc000000 in this name likewise has no bearing on 2131099987, which is just the next
     * value in sequence.
     */
    public static final int mbridge_color_cc000000 = 2131099987;
    public static final int mbridge_common_white = 2131099988;
    public static final int mbridge_cpb_blue = 2131099989;
    public static final int mbridge_cpb_blue_dark = 2131099990;
    public static final int mbridge_cpb_green = 2131099991;
    public static final int mbridge_cpb_green_dark = 2131099992;
    public static final int mbridge_cpb_grey = 2131099993;
    public static final int mbridge_cpb_red = 2131099994;
    public static final int mbridge_cpb_red_dark = 2131099995;
    public static final int mbridge_cpb_white = 2131099996;
    public static final int mbridge_dd_grey = 2131099997;
    public static final int mbridge_ee_grey = 2131099998;
    public static final int mbridge_interstitial_black = 2131099999;
    /**
     * The sequence crosses from 2131099999 to 2131100000 here; the step is still one, and only the
     * printed digits change.
     */
    public static final int mbridge_interstitial_white = 2131100000;
    public static final int mbridge_more_offer_list_bg = 2131100001;
    public static final int mbridge_nativex_cta_txt_nor = 2131100002;
    public static final int mbridge_nativex_cta_txt_pre = 2131100003;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131100004;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131100005;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131100006;
    public static final int mbridge_nativex_sound_bg = 2131100007;
    public static final int mbridge_purple_200 = 2131100008;
    public static final int mbridge_purple_500 = 2131100009;
    public static final int mbridge_purple_700 = 2131100010;
    public static final int mbridge_reward_black = 2131100011;
    public static final int mbridge_reward_cta_bg = 2131100012;
    public static final int mbridge_reward_desc_textcolor = 2131100013;
    public static final int mbridge_reward_endcard_hor_bg = 2131100014;
    public static final int mbridge_reward_endcard_land_bg = 2131100015;
    public static final int mbridge_reward_endcard_line_bg = 2131100016;
    public static final int mbridge_reward_endcard_vast_bg = 2131100017;
    public static final int mbridge_reward_kiloo_background = 2131100018;
    public static final int mbridge_reward_layer_text_bg = 2131100019;
    public static final int mbridge_reward_minicard_bg = 2131100020;
    /**
     * transparent, transparent1 and transparent2 sort in that order because a shorter prefix comes
     * first and '1' precedes '2', giving 2131100021, 2131100022 and 2131100023.
     */
    public static final int mbridge_reward_six_black_transparent = 2131100021;
    public static final int mbridge_reward_six_black_transparent1 = 2131100022;
    public static final int mbridge_reward_six_black_transparent2 = 2131100023;
    public static final int mbridge_reward_title_textcolor = 2131100024;
    public static final int mbridge_reward_white = 2131100025;
    public static final int mbridge_teal_200 = 2131100026;
    public static final int mbridge_teal_700 = 2131100027;
    public static final int mbridge_video_common_alertview_bg = 2131100028;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100029;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100030;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100031;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100032;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100033;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100034;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100035;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100036;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100037;
    /**
     * This is the last entry: 2131100038 is 57 more than the first, 2131099981, which matches the
     * 58 fields.
     */
    public static final int mbridge_white = 2131100038;
}
