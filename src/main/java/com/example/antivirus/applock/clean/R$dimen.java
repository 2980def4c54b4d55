/*
 * Holds eleven int constants, 2131165475 to 2131165485, one apart in the ASCII order of the names.
 */
package com.example.antivirus.applock.clean;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131165475;
    public static final int mbridge_video_common_alertview_button_height = 2131165476;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165477;
    public static final int mbridge_video_common_alertview_button_radius = 2131165478;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165479;
    public static final int mbridge_video_common_alertview_button_width = 2131165480;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165481;
    /**
     * content_size (2131165482) sorts before contentview_maxwidth (2131165483) because '_' is code
     * 95 and 'v' is 118.
     */
    public static final int mbridge_video_common_alertview_content_size = 2131165482;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165483;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165484;
    /**
     * This is the highest value here, ten above the first.
     */
    public static final int mbridge_video_common_alertview_title_size = 2131165485;
}
