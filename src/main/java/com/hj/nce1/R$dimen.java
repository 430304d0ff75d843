/*
 * Maps each dimension resource name to an int identifier under the prefix 0x7f06, 43 fields in all
 * from 0x7f060000 to 0x7f06002a. The names are listed alphabetically, while the values cluster by
 * name prefix instead, so related dimensions such as the player_ or raw_ ones hold runs of
 * consecutive numbers.
 */
package com.hj.nce1;

public final class R$dimen {
    public static final int account_padding=0x7f060029;
    /**
     * The three button_sound_add_ values run opposite to this listing: marginTop is 0x7f06000e,
     * marginRight 0x7f06000f and the plain margin 0x7f060010.
     */
    public static final int button_sound_add_margin=0x7f060010;
    public static final int button_sound_add_marginRight=0x7f06000f;
    public static final int button_sound_add_marginTop=0x7f06000e;
    public static final int choose_list_item_padding=0x7f060009;
    public static final int choose_list_item_textSize=0x7f06000a;
    public static final int edittext_height=0x7f060006;
    public static final int frame_padding=0x7f060008;
    public static final int hide_play_hide_padding=0x7f060011;
    /**
     * input_bar_height holds 0x7f060000, the lowest dimension value, followed by item_padding at
     * 0x7f060001 and input_font_size at 0x7f060002.
     */
    public static final int input_bar_height=0x7f060000;
    public static final int input_font_size=0x7f060002;
    public static final int item_padding=0x7f060001;
    public static final int login_dialog_margin=0x7f060014;
    public static final int login_dialog_padding=0x7f060013;
    public static final int main_rg_marginTop=0x7f060015;
    /**
     * The seven player_ dimensions occupy 0x7f06001b through 0x7f060021, starting with
     * player_button_marginTop and ending with player_button_margin.
     */
    public static final int player_button_margin=0x7f060021;
    public static final int player_button_marginLeft_Right=0x7f06001c;
    public static final int player_button_marginTop=0x7f06001b;
    public static final int player_meanings_textSize=0x7f060020;
    public static final int player_padding=0x7f06001d;
    public static final int player_text_padding=0x7f06001e;
    public static final int player_word_textSize=0x7f06001f;
    public static final int progressbar_width=0x7f060005;
    /**
     * The five quick_ dimensions take 0x7f060016 to 0x7f06001a, beginning with quick_margin even
     * though it is listed last in this run.
     */
    public static final int quick_button_sound_add_marginRight=0x7f060019;
    public static final int quick_button_sound_add_marginTop=0x7f060018;
    public static final int quick_imageview_height=0x7f060017;
    public static final int quick_margin=0x7f060016;
    public static final int quick_sound_add_button_width=0x7f06001a;
    public static final int rawWord_list_dividerHeight=0x7f060012;
    /**
     * The raw_ dimensions fill 0x7f060022 to 0x7f060028, from raw_checkbox_marginLeft up to
     * raw_height; account_padding and register_column_width follow at 0x7f060029 and 0x7f06002a.
     */
    public static final int raw_button_textSize=0x7f060024;
    public static final int raw_button_width=0x7f060023;
    public static final int raw_checkbox_marginLeft=0x7f060022;
    public static final int raw_height=0x7f060028;
    public static final int raw_meanings_textSize=0x7f060025;
    public static final int raw_text_margin=0x7f060027;
    public static final int raw_word_textSize=0x7f060026;
    public static final int register_column_width=0x7f06002a;
    public static final int sound_add_button_width=0x7f060007;
    /**
     * tool_bar_margin, tool_bar_marginTop and tool_bar_height hold 0x7f06000b, 0x7f06000c and
     * 0x7f06000d in that order, which differs from the order in the listing.
     */
    public static final int tool_bar_height=0x7f06000d;
    public static final int tool_bar_margin=0x7f06000b;
    public static final int tool_bar_marginTop=0x7f06000c;
    public static final int type_button_height=0x7f060003;
    public static final int type_button_width=0x7f060004;
}
