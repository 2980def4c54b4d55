/*
 * Gives 159 view names int constants from 2131363084 to 2131363242, each one more than the entry
 * before, in the ASCII order of the full name. As constant variables, they are copied into each
 * referring class when it is compiled and can label switch cases, so a renumbered field reaches
 * only the readers rebuilt after the change. A name can match one in another class, such as
 * mbridge_bt_container here and in R$layout, yet the two values differ: 2131363095 here and
 * 2131558729 there.
 */
package com.example.antivirus.applock.clean;

/**
 * Instances hold nothing, since all 159 fields are static.
 */
public final class R$id {
    /**
     * The camel-case names sort first because 'A', 'C' and 'D' all have lower codes than '_' (95),
     * so Attached, Clicked and Detached take 2131363084 to 2131363086.
     */
    public static final int mbridgeAttached = 2131363084;
    public static final int mbridgeClicked = 2131363085;
    public static final int mbridgeDetached = 2131363086;
    /**
     * This is the first underscore name, at 2131363087, right after the three camel-case ones.
     */
    public static final int mbridge_animation_click_view = 2131363087;
    public static final int mbridge_bottom_finger_bg = 2131363088;
    public static final int mbridge_bottom_icon_iv = 2131363089;
    public static final int mbridge_bottom_item_rl = 2131363090;
    public static final int mbridge_bottom_iv = 2131363091;
    public static final int mbridge_bottom_play_bg = 2131363092;
    public static final int mbridge_bottom_ration = 2131363093;
    public static final int mbridge_bottom_title_tv = 2131363094;
    /**
     * bt_container precedes bt_container_root because the shorter name comes first, giving
     * 2131363095 and 2131363096.
     */
    public static final int mbridge_bt_container = 2131363095;
    public static final int mbridge_bt_container_root = 2131363096;
    public static final int mbridge_center_view = 2131363097;
    public static final int mbridge_choice_frl = 2131363098;
    public static final int mbridge_choice_one_countdown_tv = 2131363099;
    public static final int mbridge_cta_layout = 2131363100;
    /**
     * ec_layout_center comes before ec_layout_top because 'c' precedes 't'.
     */
    public static final int mbridge_ec_layout_center = 2131363101;
    public static final int mbridge_ec_layout_top = 2131363102;
    /**
     * The full_ group spans 2131363103 to 2131363115; within it, the animation, iv, pb,
     * player_parent, rl and tv entries sort by their next letters.
     */
    public static final int mbridge_full_animation_content = 2131363103;
    public static final int mbridge_full_animation_player = 2131363104;
    public static final int mbridge_full_iv_close = 2131363105;
    public static final int mbridge_full_pb_loading = 2131363106;
    public static final int mbridge_full_player_parent = 2131363107;
    public static final int mbridge_full_rl_close = 2131363108;
    public static final int mbridge_full_rl_playcontainer = 2131363109;
    public static final int mbridge_full_tv_display_content = 2131363110;
    public static final int mbridge_full_tv_display_description = 2131363111;
    public static final int mbridge_full_tv_display_icon = 2131363112;
    public static final int mbridge_full_tv_display_title = 2131363113;
    public static final int mbridge_full_tv_feeds_star = 2131363114;
    public static final int mbridge_full_tv_install = 2131363115;
    /**
     * interstitial_iv_close, interstitial_pb and interstitial_wv follow the order 'i' < 'p' < 'w',
     * giving 2131363116 to 2131363118.
     */
    public static final int mbridge_interstitial_iv_close = 2131363116;
    public static final int mbridge_interstitial_pb = 2131363117;
    public static final int mbridge_interstitial_wv = 2131363118;
    /**
     * iv_adbanner comes before iv_adbanner_bg, and the extended name is one higher: 2131363119 and
     * then 2131363120.
     */
    public static final int mbridge_iv_adbanner = 2131363119;
    public static final int mbridge_iv_adbanner_bg = 2131363120;
    public static final int mbridge_iv_appicon = 2131363121;
    public static final int mbridge_iv_close = 2131363122;
    public static final int mbridge_iv_flag = 2131363123;
    public static final int mbridge_iv_icon = 2131363124;
    public static final int mbridge_iv_iconbg = 2131363125;
    public static final int mbridge_iv_link = 2131363126;
    public static final int mbridge_iv_logo = 2131363127;
    public static final int mbridge_iv_pause = 2131363128;
    public static final int mbridge_iv_play = 2131363129;
    public static final int mbridge_iv_playend_pic = 2131363130;
    public static final int mbridge_iv_sound = 2131363131;
    public static final int mbridge_iv_sound_animation = 2131363132;
    public static final int mbridge_iv_vastclose = 2131363133;
    public static final int mbridge_iv_vastok = 2131363134;
    /**
     * layout_bottomLayout sorts between iv_vastok and ll_loading because 'i' < 'l', and after the
     * shared 'l', 'a' < 'l'; the capital L later in the name does not affect that place.
     */
    public static final int mbridge_layout_bottomLayout = 2131363135;
    public static final int mbridge_ll_loading = 2131363136;
    public static final int mbridge_ll_playerview_container = 2131363137;
    public static final int mbridge_lv_desc_tv = 2131363138;
    public static final int mbridge_lv_icon_iv = 2131363139;
    public static final int mbridge_lv_item_rl = 2131363140;
    /**
     * lv_iv, lv_iv_bg, lv_iv_burl and lv_iv_cover take 2131363141 to 2131363144, with bg before
     * burl because 'g' precedes 'u'.
     */
    public static final int mbridge_lv_iv = 2131363141;
    public static final int mbridge_lv_iv_bg = 2131363142;
    public static final int mbridge_lv_iv_burl = 2131363143;
    public static final int mbridge_lv_iv_cover = 2131363144;
    public static final int mbridge_lv_sv_starlevel = 2131363145;
    public static final int mbridge_lv_title_tv = 2131363146;
    public static final int mbridge_lv_tv_install = 2131363147;
    public static final int mbridge_more_offer_ll_item = 2131363148;
    public static final int mbridge_moreoffer_hls = 2131363149;
    public static final int mbridge_my_big_img = 2131363150;
    /**
     * native_ec_controller sorts first on 'c', and ec_layer_layout precedes ec_layout because 'e'
     * is below 'o'.
     */
    public static final int mbridge_native_ec_controller = 2131363151;
    public static final int mbridge_native_ec_layer_layout = 2131363152;
    public static final int mbridge_native_ec_layout = 2131363153;
    public static final int mbridge_native_endcard_feed_btn = 2131363154;
    public static final int mbridge_native_order_camp_controller = 2131363155;
    public static final int mbridge_native_order_camp_feed_btn = 2131363156;
    public static final int mbridge_native_pb = 2131363157;
    public static final int mbridge_native_rl_root = 2131363158;
    /**
     * nativex_webview_layout comes before nativex_webview_layout_webview, at 2131363159 and
     * 2131363160.
     */
    public static final int mbridge_nativex_webview_layout = 2131363159;
    public static final int mbridge_nativex_webview_layout_webview = 2131363160;
    public static final int mbridge_order_view_h_lv = 2131363161;
    public static final int mbridge_order_view_iv_close = 2131363162;
    public static final int mbridge_order_view_lv = 2131363163;
    public static final int mbridge_order_viewed_tv = 2131363164;
    /**
     * The playercommon entries ll_loading, ll_sur_container and rl_root take 2131363165 to
     * 2131363167, since 'l' in loading sorts before 's' in sur.
     */
    public static final int mbridge_playercommon_ll_loading = 2131363165;
    public static final int mbridge_playercommon_ll_sur_container = 2131363166;
    public static final int mbridge_playercommon_rl_root = 2131363167;
    /**
     * progress, progressBar and progressBar1 each extend the name before, so they take 2131363168,
     * 2131363169 and 2131363170 in that order.
     */
    public static final int mbridge_progress = 2131363168;
    public static final int mbridge_progressBar = 2131363169;
    public static final int mbridge_progressBar1 = 2131363170;
    /**
     * The reward_ block runs from 2131363171 to 2131363187.
     */
    public static final int mbridge_reward_bottom_widget = 2131363171;
    public static final int mbridge_reward_choice_one_like_iv = 2131363172;
    public static final int mbridge_reward_click_tv = 2131363173;
    public static final int mbridge_reward_cta_layout = 2131363174;
    public static final int mbridge_reward_desc_tv = 2131363175;
    public static final int mbridge_reward_end_card_item_iv = 2131363176;
    public static final int mbridge_reward_end_card_item_title_tv = 2131363177;
    public static final int mbridge_reward_end_card_like_tv = 2131363178;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131363179;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131363180;
    public static final int mbridge_reward_icon_riv = 2131363181;
    public static final int mbridge_reward_logo_iv = 2131363182;
    public static final int mbridge_reward_popview = 2131363183;
    public static final int mbridge_reward_root_container = 2131363184;
    /**
     * segment_progressbar comes before stars_mllv because, after the shared 's', 'e' comes before
     * 't'.
     */
    public static final int mbridge_reward_segment_progressbar = 2131363185;
    public static final int mbridge_reward_stars_mllv = 2131363186;
    public static final int mbridge_reward_title_tv = 2131363187;
    public static final int mbridge_rl_content = 2131363188;
    public static final int mbridge_rl_mediaview_root = 2131363189;
    public static final int mbridge_rl_playing_close = 2131363190;
    public static final int mbridge_sound_switch = 2131363191;
    public static final int mbridge_sv_starlevel = 2131363192;
    public static final int mbridge_tag_icon = 2131363193;
    public static final int mbridge_tag_title = 2131363194;
    public static final int mbridge_temp_container = 2131363195;
    /**
     * textView (2131363196) precedes text_layout (2131363197) because 'V' is 86 and '_' is 95;
     * textureview follows at 2131363198 since '_' is below 'u' (117).
     */
    public static final int mbridge_textView = 2131363196;
    public static final int mbridge_text_layout = 2131363197;
    public static final int mbridge_textureview = 2131363198;
    public static final int mbridge_title_layout = 2131363199;
    /**
     * The top_ entries run 2131363200 to 2131363207, eight values in all; top_control has no
     * bottom_ counterpart in this class.
     */
    public static final int mbridge_top_control = 2131363200;
    public static final int mbridge_top_finger_bg = 2131363201;
    public static final int mbridge_top_icon_iv = 2131363202;
    public static final int mbridge_top_item_rl = 2131363203;
    public static final int mbridge_top_iv = 2131363204;
    public static final int mbridge_top_play_bg = 2131363205;
    public static final int mbridge_top_ration = 2131363206;
    public static final int mbridge_top_title_tv = 2131363207;
    public static final int mbridge_tv_appdesc = 2131363208;
    public static final int mbridge_tv_apptitle = 2131363209;
    public static final int mbridge_tv_count = 2131363210;
    public static final int mbridge_tv_cta = 2131363211;
    public static final int mbridge_tv_desc = 2131363212;
    public static final int mbridge_tv_install = 2131363213;
    /**
     * tv_number comes before tv_number_layout, at 2131363214 and 2131363215.
     */
    public static final int mbridge_tv_number = 2131363214;
    public static final int mbridge_tv_number_layout = 2131363215;
    public static final int mbridge_tv_reward_status = 2131363216;
    public static final int mbridge_tv_title = 2131363217;
    public static final int mbridge_tv_vasttag = 2131363218;
    public static final int mbridge_tv_vasttitle = 2131363219;
    /**
     * The vec_ entries btn, iv_close, iv_icon, tv_desc and tv_title take 2131363220 to 2131363224.
     */
    public static final int mbridge_vec_btn = 2131363220;
    public static final int mbridge_vec_iv_close = 2131363221;
    public static final int mbridge_vec_iv_icon = 2131363222;
    public static final int mbridge_vec_tv_desc = 2131363223;
    public static final int mbridge_vec_tv_title = 2131363224;
    /**
     * vfpv comes before vfpv_fl, at 2131363225 and 2131363226, again with the shorter name first.
     */
    public static final int mbridge_vfpv = 2131363225;
    public static final int mbridge_vfpv_fl = 2131363226;
    /**
     * The video_common_alertview entries cancel_button, confirm_button, contentview,
     * contentview_scrollview, private_action_button and titleview take 2131363227 to 2131363232;
     * confirm_button comes before contentview because 'f' precedes 't'.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131363227;
    public static final int mbridge_video_common_alertview_confirm_button = 2131363228;
    public static final int mbridge_video_common_alertview_contentview = 2131363229;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131363230;
    public static final int mbridge_video_common_alertview_private_action_button = 2131363231;
    public static final int mbridge_video_common_alertview_titleview = 2131363232;
    public static final int mbridge_video_progress_bar = 2131363233;
    /**
     * templete_container, progressbar, videoview and webview_parent take 2131363234 to 2131363237.
     */
    public static final int mbridge_video_templete_container = 2131363234;
    public static final int mbridge_video_templete_progressbar = 2131363235;
    public static final int mbridge_video_templete_videoview = 2131363236;
    public static final int mbridge_video_templete_webview_parent = 2131363237;
    /**
     * videoview_bg precedes view_cover because 'd' < 'e', and view_cover precedes
     * viewgroup_ctaroot because '_' (95) < 'g' (103).
     */
    public static final int mbridge_videoview_bg = 2131363238;
    public static final int mbridge_view_cover = 2131363239;
    public static final int mbridge_viewgroup_ctaroot = 2131363240;
    public static final int mbridge_windwv_close = 2131363241;
    /**
     * The last value, 2131363242, is 158 above the first, which matches the 159 fields.
     */
    public static final int mbridge_windwv_content_rl = 2131363242;
}
