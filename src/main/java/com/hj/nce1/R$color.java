package com.hj.nce1;

/**
 * Holds int identifiers for color resources under the prefix 0x7f07. The 21 values fill 0x7f070000
 * through 0x7f070014, but their order does not follow the alphabetical order of the names.
 */
public final class R$color {
    public static final int about_text=0x7f070004;
    public static final int black=0x7f07000c;
    public static final int copyright_statement=0x7f070006;
    public static final int darkblue=0x7f07000f;
    public static final int darkgray=0x7f070011;
    public static final int divider_color=0x7f070013;
    public static final int explorer_text=0x7f070005;
    public static final int focused=0x7f07000b;
    public static final int green=0x7f07000d;
    public static final int green_classic=0x7f07000e;
    public static final int lyric_lesson_back=0x7f070002;
    public static final int lyric_text_selected=0x7f070003;
    public static final int orange=0x7f070014;
    public static final int pressed=0x7f070009;
    public static final int red=0x7f070010;
    public static final int selected=0x7f07000a;
    public static final int setting_text=0x7f070001;
    /**
     * textcolor carries the lowest value, 0x7f070000, and setting_text the next, 0x7f070001, even
     * though both are listed near the end.
     */
    public static final int textcolor=0x7f070000;
    public static final int transparent=0x7f070012;
    public static final int unfocused=0x7f070008;
    public static final int white=0x7f070007;
}
