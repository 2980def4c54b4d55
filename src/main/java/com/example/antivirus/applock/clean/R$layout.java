/*
 * Holds 38 int constants for layout names, 2131558729 to 2131558766, rising by one in the ASCII
 * order of the names. As constant variables, they are copied into each reading class when it
 * compiles and can serve as switch labels, so a changed number reaches only the classes rebuilt
 * afterwards.
 */
package com.example.antivirus.applock.clean;

public final class R$layout {
    public static final int mbridge_bt_container = 2131558729;
    public static final int mbridge_cm_alertview = 2131558730;
    public static final int mbridge_cm_feedback_notice_layout = 2131558731;
    public static final int mbridge_cm_feedbackview = 2131558732;
    public static final int mbridge_cm_loading_layout = 2131558733;
    public static final int mbridge_interstitial_activity = 2131558734;
    public static final int mbridge_more_offer_activity = 2131558735;
    public static final int mbridge_nativex_fullbasescreen = 2131558736;
    public static final int mbridge_nativex_fullscreen_top = 2131558737;
    public static final int mbridge_nativex_mbmediaview = 2131558738;
    public static final int mbridge_nativex_playerview = 2131558739;
    /**
     * order_layout_item precedes order_layout_list_landscape ('i' < 'l'), and list_landscape
     * precedes list_portrait ('l' < 'p').
     */
    public static final int mbridge_order_layout_item = 2131558740;
    public static final int mbridge_order_layout_list_landscape = 2131558741;
    public static final int mbridge_order_layout_list_portrait = 2131558742;
    public static final int mbridge_playercommon_player_view = 2131558743;
    /**
     * video_templete comes before video_templete_transparent, the shorter name first, at
     * 2131558744 and 2131558745.
     */
    public static final int mbridge_reward_activity_video_templete = 2131558744;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558745;
    public static final int mbridge_reward_clickable_cta = 2131558746;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558747;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558748;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558749;
    public static final int mbridge_reward_endcard_h5 = 2131558750;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558751;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558752;
    public static final int mbridge_reward_endcard_native_hor = 2131558753;
    public static final int mbridge_reward_endcard_native_land = 2131558754;
    public static final int mbridge_reward_endcard_vast = 2131558755;
    /**
     * layer_floor comes first, then _302, _802, _904 and _bottom. Digits sort below letters, so
     * the numbered names take 2131558757 to 2131558759, ahead of bottom at 2131558760; the numbers
     * in the names are not the values.
     */
    public static final int mbridge_reward_layer_floor = 2131558756;
    public static final int mbridge_reward_layer_floor_302 = 2131558757;
    public static final int mbridge_reward_layer_floor_802 = 2131558758;
    public static final int mbridge_reward_layer_floor_904 = 2131558759;
    public static final int mbridge_reward_layer_floor_bottom = 2131558760;
    public static final int mbridge_reward_more_offer_view = 2131558761;
    public static final int mbridge_reward_videoend_cover = 2131558762;
    public static final int mbridge_reward_videoview_item = 2131558763;
    public static final int mbridge_reward_view_tag_item = 2131558764;
    public static final int mbridge_same_choice_one_layout_landscape = 2131558765;
    /**
     * This is the last entry; 2131558766 minus 2131558729 is 37.
     */
    public static final int mbridge_same_choice_one_layout_portrait = 2131558766;
}
