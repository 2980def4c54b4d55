/*
 * Maps color resource names to integer IDs that code passes to the platform's resource lookup to
 * get an actual color. Each field is a compile-time constant, so javac copies its value into any
 * class that reads it, and such classes must be recompiled whenever these IDs are regenerated.
 * Every value here shares the high bits 0x7f06, and values rise in declaration order, though not
 * without gaps.
 */
package com.google.ads.mediation.mintegral;

public final class R$color {
  public static final int mbridge_black = 0x7f06014d;

  public static final int mbridge_black_66 = 0x7f06014e;

  public static final int mbridge_black_alpha_50 = 0x7f06014f;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060150;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060151;

  /**
   * The value is a resource ID, not a packed ARGB color, so it must go through a lookup such as
   * getColor before use; passing it straight to setTextColor(int) would paint an unrelated color.
   */
  public static final int mbridge_color_999999 = 0x7f060152;

  public static final int mbridge_color_cc000000 = 0x7f060153;

  public static final int mbridge_common_white = 0x7f060154;

  /**
   * The mbridge_cpb_ entries each have their own ID; a light entry and its _dark partner are
   * unrelated numbers apart from sitting next to each other.
   */
  public static final int mbridge_cpb_blue = 0x7f060155;

  public static final int mbridge_cpb_blue_dark = 0x7f060156;

  public static final int mbridge_cpb_green = 0x7f060157;

  public static final int mbridge_cpb_green_dark = 0x7f060158;

  public static final int mbridge_cpb_grey = 0x7f060159;

  public static final int mbridge_cpb_red = 0x7f06015a;

  public static final int mbridge_cpb_red_dark = 0x7f06015b;

  public static final int mbridge_cpb_white = 0x7f06015c;

  public static final int mbridge_dd_grey = 0x7f06015d;

  public static final int mbridge_ee_grey = 0x7f06015e;

  /**
   * Values jump here from 0x7f06015e to 0x7f060161, so no code should derive one color ID from
   * another by adding an offset.
   */
  public static final int mbridge_more_offer_list_bg = 0x7f060161;

  public static final int mbridge_nativex_cta_txt_nor = 0x7f060162;

  public static final int mbridge_nativex_cta_txt_pre = 0x7f060163;

  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060164;

  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f060165;

  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f060166;

  public static final int mbridge_nativex_sound_bg = 0x7f060167;

  public static final int mbridge_purple_200 = 0x7f060168;

  public static final int mbridge_purple_500 = 0x7f060169;

  public static final int mbridge_purple_700 = 0x7f06016a;

  public static final int mbridge_reward_black = 0x7f06016b;

  public static final int mbridge_reward_cta_bg = 0x7f06016c;

  public static final int mbridge_reward_desc_textcolor = 0x7f06016d;

  public static final int mbridge_reward_endcard_hor_bg = 0x7f06016e;

  public static final int mbridge_reward_endcard_land_bg = 0x7f06016f;

  public static final int mbridge_reward_endcard_line_bg = 0x7f060170;

  public static final int mbridge_reward_endcard_vast_bg = 0x7f060171;

  public static final int mbridge_reward_kiloo_background = 0x7f060172;

  public static final int mbridge_reward_layer_text_bg = 0x7f060173;

  public static final int mbridge_reward_minicard_bg = 0x7f060174;

  public static final int mbridge_reward_six_black_transparent = 0x7f060175;

  public static final int mbridge_reward_six_black_transparent1 = 0x7f060176;

  public static final int mbridge_reward_six_black_transparent2 = 0x7f060177;

  public static final int mbridge_reward_title_textcolor = 0x7f060178;

  public static final int mbridge_reward_white = 0x7f060179;

  public static final int mbridge_teal_200 = 0x7f06017a;

  public static final int mbridge_teal_700 = 0x7f06017b;

  public static final int mbridge_video_common_alertview_bg = 0x7f06017c;

  /**
   * Default and pressed variants are separate IDs; swapping between them, whether in code or
   * through a selector, needs both entries of a pair to stay defined.
   */
  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f06017d;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f06017e;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f06017f;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060180;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060181;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060182;

  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060183;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060184;

  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060185;

  /**
   * mbridge_white, mbridge_common_white, mbridge_cpb_white and mbridge_reward_white are four
   * distinct IDs, so changing one resource value leaves the others as they are.
   */
  public static final int mbridge_white = 0x7f060186;
}
