/*
 * Maps view names to integer IDs that tie views declared in layouts to code; an ID here is passed
 * to findViewById, which returns null when no view with that ID exists in the searched hierarchy.
 * Every value shares the high bits 0x7f0a, each is unique within this class, and values rise in
 * declaration order with gaps. The fields are compile-time constants, so their values are copied
 * into each reading class, and those classes need recompiling when IDs are regenerated.
 */
package com.google.ads.mediation.mintegral;

public final class R$id {
  public static final int mbridge_animation_click_view = 0x7f0a050f;

  /**
   * The bottom_ entries mirror the top_ entries further down suffix for suffix (finger_bg,
   * icon_iv, item_rl, iv, play_bg, ration, title_tv), each with its own ID; top_ adds top_control,
   * which has no bottom_ partner.
   */
  public static final int mbridge_bottom_finger_bg = 0x7f0a0510;

  public static final int mbridge_bottom_icon_iv = 0x7f0a0511;

  public static final int mbridge_bottom_item_rl = 0x7f0a0512;

  public static final int mbridge_bottom_iv = 0x7f0a0513;

  public static final int mbridge_bottom_play_bg = 0x7f0a0514;

  public static final int mbridge_bottom_ration = 0x7f0a0515;

  public static final int mbridge_bottom_title_tv = 0x7f0a0516;

  /**
   * bt_container and bt_container_root are two IDs, so a view found by one is not found by the
   * other.
   */
  public static final int mbridge_bt_container = 0x7f0a0517;

  public static final int mbridge_bt_container_root = 0x7f0a0518;

  public static final int mbridge_center_view = 0x7f0a0519;

  public static final int mbridge_choice_frl = 0x7f0a051a;

  public static final int mbridge_choice_one_countdown_tv = 0x7f0a051b;

  public static final int mbridge_cta_layout = 0x7f0a051c;

  public static final int mbridge_ec_layout_center = 0x7f0a051d;

  public static final int mbridge_ec_layout_top = 0x7f0a051e;

  /**
   * The mbridge_full_ entries share a prefix but are independent IDs; looking one up in a
   * hierarchy that does not contain it returns null.
   */
  public static final int mbridge_full_animation_content = 0x7f0a051f;

  public static final int mbridge_full_animation_player = 0x7f0a0520;

  public static final int mbridge_full_iv_close = 0x7f0a0521;

  public static final int mbridge_full_pb_loading = 0x7f0a0522;

  public static final int mbridge_full_player_parent = 0x7f0a0523;

  public static final int mbridge_full_rl_close = 0x7f0a0524;

  public static final int mbridge_full_rl_playcontainer = 0x7f0a0525;

  public static final int mbridge_full_tv_display_content = 0x7f0a0526;

  public static final int mbridge_full_tv_display_description = 0x7f0a0527;

  public static final int mbridge_full_tv_display_icon = 0x7f0a0528;

  public static final int mbridge_full_tv_display_title = 0x7f0a0529;

  public static final int mbridge_full_tv_feeds_star = 0x7f0a052a;

  public static final int mbridge_full_tv_install = 0x7f0a052b;

  /**
   * Values skip from 0x7f0a052b to 0x7f0a052d here and again to 0x7f0a052f below, so view IDs must
   * never be derived by offset from a neighbor.
   */
  public static final int mbridge_interstitial_pb = 0x7f0a052d;

  public static final int mbridge_iv_adbanner = 0x7f0a052f;

  public static final int mbridge_iv_adbanner_bg = 0x7f0a0530;

  public static final int mbridge_iv_appicon = 0x7f0a0531;

  public static final int mbridge_iv_close = 0x7f0a0532;

  public static final int mbridge_iv_flag = 0x7f0a0533;

  public static final int mbridge_iv_icon = 0x7f0a0534;

  public static final int mbridge_iv_iconbg = 0x7f0a0535;

  public static final int mbridge_iv_link = 0x7f0a0536;

  public static final int mbridge_iv_logo = 0x7f0a0537;

  public static final int mbridge_iv_pause = 0x7f0a0538;

  public static final int mbridge_iv_play = 0x7f0a0539;

  public static final int mbridge_iv_playend_pic = 0x7f0a053a;

  public static final int mbridge_iv_sound = 0x7f0a053b;

  public static final int mbridge_iv_sound_animation = 0x7f0a053c;

  /**
   * iv_vastclose and iv_vastok pair with tv_vasttag and tv_vasttitle further down by name only;
   * nothing in this class groups them.
   */
  public static final int mbridge_iv_vastclose = 0x7f0a053d;

  public static final int mbridge_iv_vastok = 0x7f0a053e;

  /**
   * Field names keep the exact case of their resources, such as mbridge_layout_bottomLayout and
   * mbridge_textView, so a lookup by name string must match that case.
   */
  public static final int mbridge_layout_bottomLayout = 0x7f0a053f;

  public static final int mbridge_ll_loading = 0x7f0a0540;

  public static final int mbridge_ll_playerview_container = 0x7f0a0541;

  /**
   * The lv_ entries each have a distinct ID, and lv_iv, lv_iv_bg, lv_iv_burl and lv_iv_cover
   * differ only by suffix, so a wrong suffix still compiles and finds a different view or null.
   */
  public static final int mbridge_lv_desc_tv = 0x7f0a0542;

  public static final int mbridge_lv_icon_iv = 0x7f0a0543;

  public static final int mbridge_lv_item_rl = 0x7f0a0544;

  public static final int mbridge_lv_iv = 0x7f0a0545;

  public static final int mbridge_lv_iv_bg = 0x7f0a0546;

  public static final int mbridge_lv_iv_burl = 0x7f0a0547;

  public static final int mbridge_lv_iv_cover = 0x7f0a0548;

  public static final int mbridge_lv_sv_starlevel = 0x7f0a0549;

  public static final int mbridge_lv_title_tv = 0x7f0a054a;

  public static final int mbridge_lv_tv_install = 0x7f0a054b;

  public static final int mbridge_more_offer_ll_item = 0x7f0a054c;

  public static final int mbridge_moreoffer_hls = 0x7f0a054d;

  public static final int mbridge_my_big_img = 0x7f0a054e;

  /**
   * native_ec_controller, native_ec_layer_layout and native_ec_layout are three separate views;
   * confusing layer_layout with layout compiles and silently targets the other.
   */
  public static final int mbridge_native_ec_controller = 0x7f0a054f;

  public static final int mbridge_native_ec_layer_layout = 0x7f0a0550;

  public static final int mbridge_native_ec_layout = 0x7f0a0551;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0a0552;

  public static final int mbridge_native_order_camp_controller = 0x7f0a0553;

  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a0554;

  public static final int mbridge_native_pb = 0x7f0a0555;

  public static final int mbridge_native_rl_root = 0x7f0a0556;

  public static final int mbridge_nativex_webview_layout = 0x7f0a0557;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0558;

  public static final int mbridge_order_view_h_lv = 0x7f0a0559;

  public static final int mbridge_order_view_iv_close = 0x7f0a055a;

  public static final int mbridge_order_view_lv = 0x7f0a055b;

  public static final int mbridge_order_viewed_tv = 0x7f0a055c;

  public static final int mbridge_playercommon_ll_loading = 0x7f0a055d;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a055e;

  public static final int mbridge_playercommon_rl_root = 0x7f0a055f;

  /**
   * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct IDs that
   * differ only by suffix and case, so a slip between them still compiles.
   */
  public static final int mbridge_progress = 0x7f0a0560;

  public static final int mbridge_progressBar = 0x7f0a0561;

  public static final int mbridge_progressBar1 = 0x7f0a0562;

  /**
   * The reward_ entries keep their full prefix; renaming any of them means renaming the matching
   * android:id in its layout too, or findViewById returns null.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f0a0563;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a0564;

  public static final int mbridge_reward_click_tv = 0x7f0a0565;

  public static final int mbridge_reward_cta_layout = 0x7f0a0566;

  public static final int mbridge_reward_desc_tv = 0x7f0a0567;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0a0568;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0569;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0a056a;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a056b;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a056c;

  public static final int mbridge_reward_icon_riv = 0x7f0a056d;

  public static final int mbridge_reward_logo_iv = 0x7f0a056e;

  public static final int mbridge_reward_popview = 0x7f0a056f;

  public static final int mbridge_reward_root_container = 0x7f0a0570;

  public static final int mbridge_reward_segment_progressbar = 0x7f0a0571;

  public static final int mbridge_reward_stars_mllv = 0x7f0a0572;

  public static final int mbridge_reward_title_tv = 0x7f0a0573;

  public static final int mbridge_rl_content = 0x7f0a0574;

  public static final int mbridge_rl_mediaview_root = 0x7f0a0575;

  public static final int mbridge_rl_playing_close = 0x7f0a0576;

  public static final int mbridge_sound_switch = 0x7f0a0577;

  public static final int mbridge_sv_starlevel = 0x7f0a0578;

  /**
   * tag_icon and tag_title sit among the view IDs; an ID here is also usable as a key for
   * View.setTag(int, Object), which requires an application resource ID.
   */
  public static final int mbridge_tag_icon = 0x7f0a0579;

  public static final int mbridge_tag_title = 0x7f0a057a;

  public static final int mbridge_temp_container = 0x7f0a057b;

  public static final int mbridge_textView = 0x7f0a057c;

  public static final int mbridge_text_layout = 0x7f0a057d;

  public static final int mbridge_textureview = 0x7f0a057e;

  public static final int mbridge_title_layout = 0x7f0a057f;

  public static final int mbridge_top_control = 0x7f0a0580;

  public static final int mbridge_top_finger_bg = 0x7f0a0581;

  public static final int mbridge_top_icon_iv = 0x7f0a0582;

  public static final int mbridge_top_item_rl = 0x7f0a0583;

  public static final int mbridge_top_iv = 0x7f0a0584;

  public static final int mbridge_top_play_bg = 0x7f0a0585;

  public static final int mbridge_top_ration = 0x7f0a0586;

  public static final int mbridge_top_title_tv = 0x7f0a0587;

  /**
   * The tv_ entries such as tv_count, tv_number and tv_number_layout are separate IDs; tv_number
   * and tv_number_layout differ only by suffix.
   */
  public static final int mbridge_tv_appdesc = 0x7f0a0588;

  public static final int mbridge_tv_apptitle = 0x7f0a0589;

  public static final int mbridge_tv_count = 0x7f0a058a;

  public static final int mbridge_tv_cta = 0x7f0a058b;

  public static final int mbridge_tv_desc = 0x7f0a058c;

  public static final int mbridge_tv_install = 0x7f0a058d;

  public static final int mbridge_tv_number = 0x7f0a058e;

  public static final int mbridge_tv_number_layout = 0x7f0a058f;

  public static final int mbridge_tv_reward_status = 0x7f0a0590;

  public static final int mbridge_tv_title = 0x7f0a0591;

  public static final int mbridge_tv_vasttag = 0x7f0a0592;

  public static final int mbridge_tv_vasttitle = 0x7f0a0593;

  public static final int mbridge_vec_btn = 0x7f0a0594;

  public static final int mbridge_vec_iv_close = 0x7f0a0595;

  public static final int mbridge_vec_iv_icon = 0x7f0a0596;

  public static final int mbridge_vec_tv_desc = 0x7f0a0597;

  public static final int mbridge_vec_tv_title = 0x7f0a0598;

  /**
   * mbridge_vfpv and mbridge_vfpv_fl are distinct IDs, one value apart.
   */
  public static final int mbridge_vfpv = 0x7f0a0599;

  public static final int mbridge_vfpv_fl = 0x7f0a059a;

  /**
   * These six alertview IDs (cancel_button, confirm_button, contentview, contentview_scrollview,
   * private_action_button, titleview) are distinct from the same-prefixed color and dimen names in
   * sibling classes, since each class holds its own ID kind.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a059b;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a059c;

  public static final int mbridge_video_common_alertview_contentview = 0x7f0a059d;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a059e;

  public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a059f;

  public static final int mbridge_video_common_alertview_titleview = 0x7f0a05a0;

  public static final int mbridge_video_progress_bar = 0x7f0a05a1;

  /**
   * The four video_templete_ entries (container, progressbar, videoview, webview_parent) are
   * separate IDs.
   */
  public static final int mbridge_video_templete_container = 0x7f0a05a2;

  public static final int mbridge_video_templete_progressbar = 0x7f0a05a3;

  public static final int mbridge_video_templete_videoview = 0x7f0a05a4;

  public static final int mbridge_video_templete_webview_parent = 0x7f0a05a5;

  public static final int mbridge_videoview_bg = 0x7f0a05a6;

  public static final int mbridge_view_cover = 0x7f0a05a7;

  public static final int mbridge_viewgroup_ctaroot = 0x7f0a05a8;

  /**
   * windwv_close and windwv_content_rl end the class at 0x7f0a05aa, the highest value here.
   */
  public static final int mbridge_windwv_close = 0x7f0a05a9;

  public static final int mbridge_windwv_content_rl = 0x7f0a05aa;
}
