/*
 * Maps drawable resource names to integer IDs used to fetch images and shapes through the
 * platform's resource lookup. Every value shares the high bits 0x7f08, and values rise in
 * declaration order with at least one gap, so IDs must be read by name, never computed. As
 * compile-time constants, the values are copied into each class that reads them, so that code
 * needs recompiling when IDs are regenerated. Many entries come in families, such as numbered
 * frames, language titles and _nor or _pressed states, each with its own ID.
 */
package com.google.ads.mediation.mintegral;

public final class R$drawable {
  public static final int mbridge_banner_close = 0x7f08028b;

  public static final int mbridge_bottom_media_control = 0x7f08028c;

  /**
   * The cancel and confirm groups each hold a base entry beside _nor and _pressed entries, giving
   * three distinct IDs per button.
   */
  public static final int mbridge_cm_alertview_bg = 0x7f08028d;

  public static final int mbridge_cm_alertview_cancel_bg = 0x7f08028e;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08028f;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080290;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f080291;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080292;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080293;

  /**
   * backward, forward, exits and refresh each have a base entry plus state variants; backward and
   * forward also add _disabled, which exits and refresh lack.
   */
  public static final int mbridge_cm_backward = 0x7f080294;

  public static final int mbridge_cm_backward_disabled = 0x7f080295;

  public static final int mbridge_cm_backward_nor = 0x7f080296;

  public static final int mbridge_cm_backward_selected = 0x7f080297;

  public static final int mbridge_cm_btn_shake = 0x7f080298;

  public static final int mbridge_cm_circle_50black = 0x7f080299;

  public static final int mbridge_cm_end_animation = 0x7f08029a;

  public static final int mbridge_cm_exits = 0x7f08029b;

  public static final int mbridge_cm_exits_nor = 0x7f08029c;

  public static final int mbridge_cm_exits_selected = 0x7f08029d;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f08029e;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f08029f;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f0802a0;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f0802a1;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f0802a2;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f0802a3;

  public static final int mbridge_cm_forward = 0x7f0802a4;

  public static final int mbridge_cm_forward_disabled = 0x7f0802a5;

  public static final int mbridge_cm_forward_nor = 0x7f0802a6;

  public static final int mbridge_cm_forward_selected = 0x7f0802a7;

  public static final int mbridge_cm_head = 0x7f0802a8;

  public static final int mbridge_cm_highlight = 0x7f0802a9;

  public static final int mbridge_cm_progress = 0x7f0802aa;

  public static final int mbridge_cm_progress_drawable = 0x7f0802ab;

  public static final int mbridge_cm_progress_icon = 0x7f0802ac;

  public static final int mbridge_cm_refresh = 0x7f0802ad;

  public static final int mbridge_cm_refresh_nor = 0x7f0802ae;

  public static final int mbridge_cm_refresh_selected = 0x7f0802af;

  public static final int mbridge_cm_tail = 0x7f0802b0;

  public static final int mbridge_demo_star_nor = 0x7f0802b1;

  public static final int mbridge_demo_star_sel = 0x7f0802b2;

  public static final int mbridge_download_message_dialog_star_sel = 0x7f0802b3;

  public static final int mbridge_download_message_dilaog_star_nor = 0x7f0802b4;

  public static final int mbridge_finger_media_control = 0x7f0802b5;

  public static final int mbridge_icon_click_circle = 0x7f0802b6;

  public static final int mbridge_icon_click_hand = 0x7f0802b7;

  public static final int mbridge_icon_play_bg = 0x7f0802b8;

  /**
   * Values jump here from 0x7f0802b8 to 0x7f0802bb, one reason no drawable ID should be found by
   * adding an offset to another.
   */
  public static final int mbridge_native_bg_loading_camera = 0x7f0802bb;

  public static final int mbridge_nativex_close = 0x7f0802bc;

  /**
   * nativex_cta has _land and _por variants, each with _nor and _pre, giving four IDs.
   */
  public static final int mbridge_nativex_cta_land_nor = 0x7f0802bd;

  public static final int mbridge_nativex_cta_land_pre = 0x7f0802be;

  public static final int mbridge_nativex_cta_por_nor = 0x7f0802bf;

  public static final int mbridge_nativex_cta_por_pre = 0x7f0802c0;

  /**
   * full_land_close and full_protial_close are separate from nativex_close; pick by name, as each
   * points at its own image.
   */
  public static final int mbridge_nativex_full_land_close = 0x7f0802c1;

  public static final int mbridge_nativex_full_protial_close = 0x7f0802c2;

  public static final int mbridge_nativex_fullview_background = 0x7f0802c3;

  public static final int mbridge_nativex_pause = 0x7f0802c4;

  public static final int mbridge_nativex_play = 0x7f0802c5;

  public static final int mbridge_nativex_play_bg = 0x7f0802c6;

  public static final int mbridge_nativex_play_progress = 0x7f0802c7;

  /**
   * sound1 through sound8 happen to hold eight consecutive values, 0x7f0802c8 to 0x7f0802cf, but
   * looping from sound1 by adding an index would break as soon as an entry is added or removed
   * among them; an explicit array of the eight fields keeps the order without relying on the
   * numbers.
   */
  public static final int mbridge_nativex_sound1 = 0x7f0802c8;

  public static final int mbridge_nativex_sound2 = 0x7f0802c9;

  public static final int mbridge_nativex_sound3 = 0x7f0802ca;

  public static final int mbridge_nativex_sound4 = 0x7f0802cb;

  public static final int mbridge_nativex_sound5 = 0x7f0802cc;

  public static final int mbridge_nativex_sound6 = 0x7f0802cd;

  public static final int mbridge_nativex_sound7 = 0x7f0802ce;

  public static final int mbridge_nativex_sound8 = 0x7f0802cf;

  /**
   * sound_animation sits right after the eight frames as its own ID, apart from sound_bg,
   * sound_close and sound_open.
   */
  public static final int mbridge_nativex_sound_animation = 0x7f0802d0;

  public static final int mbridge_nativex_sound_bg = 0x7f0802d1;

  public static final int mbridge_nativex_sound_close = 0x7f0802d2;

  public static final int mbridge_nativex_sound_open = 0x7f0802d3;

  public static final int mbridge_order_layout_list_bg = 0x7f0802d4;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0802d5;

  /**
   * reward_close, reward_close_ec, reward_popview_close and reward_vast_end_close are four
   * different IDs, so swapping one close image leaves the other three untouched.
   */
  public static final int mbridge_reward_close = 0x7f0802d6;

  public static final int mbridge_reward_close_ec = 0x7f0802d7;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f0802d8;

  public static final int mbridge_reward_end_land_shape = 0x7f0802d9;

  public static final int mbridge_reward_end_pager_logo = 0x7f0802da;

  public static final int mbridge_reward_end_shape_oval = 0x7f0802db;

  /**
   * flag_cn and flag_en are the only two flag IDs in this class.
   */
  public static final int mbridge_reward_flag_cn = 0x7f0802dc;

  public static final int mbridge_reward_flag_en = 0x7f0802dd;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f0802de;

  public static final int mbridge_reward_notice = 0x7f0802df;

  public static final int mbridge_reward_popview_close = 0x7f0802e0;

  public static final int mbridge_reward_shape_choice = 0x7f0802e1;

  public static final int mbridge_reward_shape_choice_rl = 0x7f0802e2;

  public static final int mbridge_reward_shape_end_pager = 0x7f0802e3;

  public static final int mbridge_reward_shape_mf_selector = 0x7f0802e4;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f0802e5;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0802e6;

  public static final int mbridge_reward_shape_order = 0x7f0802e7;

  public static final int mbridge_reward_shape_order_history = 0x7f0802e8;

  public static final int mbridge_reward_shape_progress = 0x7f0802e9;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0802ea;

  /**
   * reward_sound_close and reward_sound_open are a separate pair from nativex_sound_close and
   * nativex_sound_open, each with its own ID.
   */
  public static final int mbridge_reward_sound_close = 0x7f0802eb;

  public static final int mbridge_reward_sound_open = 0x7f0802ec;

  /**
   * The two_title entries come in _land and _por pairs for arabia, en, france, germany, japan,
   * korea and russian, so code choosing between _land and _por needs both IDs of a pair.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f0802ed;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f0802ee;

  public static final int mbridge_reward_two_title_en_land = 0x7f0802ef;

  public static final int mbridge_reward_two_title_en_por = 0x7f0802f0;

  public static final int mbridge_reward_two_title_france_land = 0x7f0802f1;

  public static final int mbridge_reward_two_title_france_por = 0x7f0802f2;

  public static final int mbridge_reward_two_title_germany_land = 0x7f0802f3;

  public static final int mbridge_reward_two_title_germany_por = 0x7f0802f4;

  public static final int mbridge_reward_two_title_japan_land = 0x7f0802f5;

  public static final int mbridge_reward_two_title_japan_por = 0x7f0802f6;

  public static final int mbridge_reward_two_title_korea_land = 0x7f0802f7;

  public static final int mbridge_reward_two_title_korea_por = 0x7f0802f8;

  public static final int mbridge_reward_two_title_russian_land = 0x7f0802f9;

  public static final int mbridge_reward_two_title_russian_por = 0x7f0802fa;

  /**
   * zh and zh_trad have a single entry each, with no _land or _por split, so any code selecting by
   * those suffixes has to treat these two separately.
   */
  public static final int mbridge_reward_two_title_zh = 0x7f0802fb;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f0802fc;

  public static final int mbridge_reward_user = 0x7f0802fd;

  public static final int mbridge_reward_vast_end_close = 0x7f0802fe;

  public static final int mbridge_reward_vast_end_ok = 0x7f0802ff;

  public static final int mbridge_reward_video_icon = 0x7f080300;

  /**
   * reward_video_progress_bg and reward_video_progressbar_bg differ only by "bar", and both
   * compile, so mixing them up silently fetches the other image.
   */
  public static final int mbridge_reward_video_progress_bg = 0x7f080301;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f080302;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f080303;

  public static final int mbridge_shape_btn = 0x7f080304;

  public static final int mbridge_shape_line = 0x7f080305;

  public static final int mbridge_shape_splash_corners_14 = 0x7f080306;

  public static final int mbridge_slide_hand = 0x7f080307;

  public static final int mbridge_slide_rightarrow = 0x7f080308;

  public static final int mbridge_splash_adchoice = 0x7f080309;

  public static final int mbridge_splash_button_bg_gray = 0x7f08030a;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f08030b;

  public static final int mbridge_splash_button_bg_green = 0x7f08030c;

  public static final int mbridge_splash_close_bg = 0x7f08030d;

  public static final int mbridge_splash_notice = 0x7f08030e;

  /**
   * full_star, full_while_star and half_star are three distinct IDs, each fetched by its own name.
   */
  public static final int mbridge_video_common_full_star = 0x7f08030f;

  public static final int mbridge_video_common_full_while_star = 0x7f080310;

  public static final int mbridge_video_common_half_star = 0x7f080311;
}
