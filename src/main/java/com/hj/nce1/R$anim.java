/*
 * Supplies one int constant per animation resource name, for code that asks for an animation by
 * identifier. Every value begins with 0x7f04, a prefix no other constant class in this package
 * uses, so an animation number can never equal a color or layout number. The low half rises by one
 * per line, from 0x0000 for close to 0x001e for wave_scale_out.
 */
package com.hj.nce1;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it;
 * if a value here changes, those classes keep the old number until they are recompiled.
 */
public final class R$anim {
    public static final int close=0x7f040000;
    public static final int open=0x7f040001;
    public static final int push_left_in=0x7f040002;
    public static final int push_left_out=0x7f040003;
    public static final int slide_left_in=0x7f040004;
    public static final int slide_left_out=0x7f040005;
    public static final int slide_right_in=0x7f040006;
    public static final int slide_right_out=0x7f040007;
    /**
     * The four step_ animations hold 0x7f040008 to 0x7f04000b, with the in form before the out
     * form on each side.
     */
    public static final int step_leftin=0x7f040008;
    public static final int step_leftout=0x7f040009;
    public static final int step_rightin=0x7f04000a;
    public static final int step_rightout=0x7f04000b;
    /**
     * The seventeen umeng_xp_ entries take the consecutive values 0x7f04000c through 0x7f04001c.
     * umeng_xp_progressbar here (0x7f04000f) is a different number from the drawable of the same
     * name (0x7f0200cf).
     */
    public static final int umeng_xp_fade_in=0x7f04000c;
    public static final int umeng_xp_fade_out=0x7f04000d;
    public static final int umeng_xp_large_gallery_in=0x7f04000e;
    public static final int umeng_xp_progressbar=0x7f04000f;
    public static final int umeng_xp_push_down_out=0x7f040010;
    public static final int umeng_xp_push_up_in=0x7f040011;
    public static final int umeng_xp_push_up_out=0x7f040012;
    public static final int umeng_xp_slide_in_from_bottom=0x7f040013;
    public static final int umeng_xp_slide_in_from_left=0x7f040014;
    public static final int umeng_xp_slide_in_from_right=0x7f040015;
    public static final int umeng_xp_slide_in_from_top=0x7f040016;
    public static final int umeng_xp_slide_out_from_bottom=0x7f040017;
    public static final int umeng_xp_slide_out_from_left=0x7f040018;
    public static final int umeng_xp_slide_out_from_right=0x7f040019;
    public static final int umeng_xp_slide_out_from_top=0x7f04001a;
    public static final int umeng_xp_zoom_in=0x7f04001b;
    public static final int umeng_xp_zoom_out=0x7f04001c;
    public static final int wave_scale=0x7f04001d;
    public static final int wave_scale_out=0x7f04001e;
}
