/*
 * Holds integer IDs for dimension resources of the video_common_alertview entries; a lookup such
 * as getDimensionPixelSize turns each into whole pixels, while getDimension gives an unrounded
 * float.
 */
package com.google.ads.mediation.mintegral;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 0x7f070123;

  public static final int mbridge_video_common_alertview_button_height = 0x7f070124;

  public static final int mbridge_video_common_alertview_button_margintop = 0x7f070125;

  public static final int mbridge_video_common_alertview_button_radius = 0x7f070126;

  public static final int mbridge_video_common_alertview_button_textsize = 0x7f070127;

  public static final int mbridge_video_common_alertview_button_width = 0x7f070128;

  public static final int mbridge_video_common_alertview_content_margintop = 0x7f070129;

  public static final int mbridge_video_common_alertview_content_size = 0x7f07012a;

  /**
   * The contentview_maxwidth and contentview_minwidth IDs are separate entries, so each width
   * bound is read by its own lookup.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f07012b;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f07012c;

  public static final int mbridge_video_common_alertview_title_size = 0x7f07012d;
}
