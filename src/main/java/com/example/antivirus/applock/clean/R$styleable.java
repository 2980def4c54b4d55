/*
 * Holds eight int arrays whose elements ascend within each array; ch_four's 16 values are
 * consecutive, from 2130969804 to 2130969819. The arrays are not compile-time constants, so
 * readers load them from this class at run time, and final fixes only the reference, not the
 * elements.
 */
package com.example.antivirus.applock.clean;

public final class R$styleable {
    public static final int[] mbridge_attrs_six_clicks_choice_one = {2130968671, 2130969084, 2130969187, 2130969191, 2130969192, 2130969193};
    public static final int[] mbridge_attrs_six_clicks_choice_two = {2130968670, 2130968726, 2130968727, 2130969394, 2130969395, 2130969502, 2130969608};
    public static final int[] mb_attrs_six_clicks_ch_four = {2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819};
    public static final int[] mb_attrs_six_clicks_ch_nine = {2130968724, 2130969041, 2130969042, 2130969439, 2130969566, 2130969591, 2130969610, 2130969688, 2130969700};
    public static final int[] mb_attrs_six_clicks_ch_five = {2130969130, 2130969339, 2130969340, 2130969341, 2130969778};
    public static final int[] mb_attrs_six_clicks_ch_three = {2130968616, 2130968950, 2130969560, 2130969736};
    /**
     * ch_siz also has 16 elements, but with gaps, such as 2130968766 followed by 2130968923.
     */
    public static final int[] mb_attrs_six_clicks_ch_siz = {2130968766, 2130968923, 2130969087, 2130969088, 2130969089, 2130969331, 2130969451, 2130969452, 2130969453, 2130969483, 2130969484, 2130969485, 2130969512, 2130969525, 2130969781, 2130969782};
    /**
     * This is a one-element array, so index 0 holds 2130969701.
     */
    public static final int[] mb_attrs_six_clicks_choice_b = {2130969701};
}
