/*
 * Declares the int identifiers for drawable resources under the prefix 0x7f02. Here the values
 * follow the alphabetical listing: they begin at 0x7f020000 for about and rise by one per line to
 * 0x7f0200ee for widget_registration_btn_phone_bg, so a name's position gives its number. A field
 * name may also appear in another constant class with a different value, and the class named in
 * the reference decides which kind of resource is meant.
 */
package com.hj.nce1;

public final class R$drawable {
    /**
     * about, about_back and about_background hold 0x7f020000 to 0x7f020002. R$drawable.about is
     * not R$string.about, which is 0x7f08005c.
     */
    public static final int about=0x7f020000;
    public static final int about_back=0x7f020001;
    public static final int about_background=0x7f020002;
    /**
     * ad_close_on and ad_tl_bg, 0x7f020003 and 0x7f020004, sort before back because "ad" comes
     * before "b", which places them between the about and back entries.
     */
    public static final int ad_close_on=0x7f020003;
    public static final int ad_tl_bg=0x7f020004;
    public static final int back=0x7f020005;
    public static final int back2=0x7f020006;
    /**
     * bg01, bg02 and bg03 are three separate identifiers, 0x7f020007 to 0x7f020009; the digits in
     * the names play no part in the values.
     */
    public static final int bg01=0x7f020007;
    public static final int bg02=0x7f020008;
    public static final int bg03=0x7f020009;
    /**
     * The six btn_ entries occupy 0x7f02000a through 0x7f02000f.
     */
    public static final int btn_activate=0x7f02000a;
    public static final int btn_play_next=0x7f02000b;
    public static final int btn_play_next_2=0x7f02000c;
    public static final int btn_set_default=0x7f02000d;
    public static final int btn_set_save=0x7f02000e;
    public static final int btn_setting=0x7f02000f;
    /**
     * The seventeen button_ entries fill 0x7f020010 through 0x7f020020. Most come as a plain name
     * and a name ending in 2, and each member of a pair has its own value, for example
     * button_cancel 0x7f020010 and button_cancel2 0x7f020011.
     */
    public static final int button_cancel=0x7f020010;
    public static final int button_cancel2=0x7f020011;
    public static final int button_default=0x7f020012;
    public static final int button_default2=0x7f020013;
    public static final int button_delete=0x7f020014;
    public static final int button_delete2=0x7f020015;
    public static final int button_exercies_previous2=0x7f020016;
    public static final int button_exercise_next=0x7f020017;
    public static final int button_exercise_next1=0x7f020018;
    public static final int button_exercise_next2=0x7f020019;
    public static final int button_exercise_previous=0x7f02001a;
    public static final int button_exercise_previous2=0x7f02001b;
    public static final int button_ok=0x7f02001c;
    public static final int button_save=0x7f02001d;
    public static final int button_save2=0x7f02001e;
    public static final int button_search=0x7f02001f;
    public static final int button_search2=0x7f020020;
    /**
     * cancel2 and cancle2 are two distinct identifiers, 0x7f020021 and 0x7f020022, so using one
     * name in place of the other still compiles but selects a different drawable.
     */
    public static final int cancel2=0x7f020021;
    public static final int cancle2=0x7f020022;
    /**
     * The four dialog_ drawables hold 0x7f020023 to 0x7f020026, with plain and 2-suffixed back and
     * cancel entries alternating.
     */
    public static final int dialog_back=0x7f020023;
    public static final int dialog_back2=0x7f020024;
    public static final int dialog_cancel=0x7f020025;
    public static final int dialog_cancel2=0x7f020026;
    public static final int download_ing=0x7f020027;
    public static final int download_ing2=0x7f020028;
    /**
     * The editbox_ group covers 0x7f020029 to 0x7f02002c in the order bg, focus, normal, pressed.
     */
    public static final int editbox_bg=0x7f020029;
    public static final int editbox_focus=0x7f02002a;
    public static final int editbox_normal=0x7f02002b;
    public static final int editbox_pressed=0x7f02002c;
    /**
     * The exercise_ drawables run from 0x7f02002d to 0x7f020033. exercise_previous has no
     * 2-suffixed entry here, so exercise_right follows it directly at 0x7f020030.
     */
    public static final int exercise_next=0x7f02002d;
    public static final int exercise_next2=0x7f02002e;
    public static final int exercise_previous=0x7f02002f;
    public static final int exercise_right=0x7f020030;
    public static final int exercise_selection_back=0x7f020031;
    public static final int exercise_selection_unselected_back=0x7f020032;
    public static final int exercise_wrong=0x7f020033;
    public static final int exit_menu=0x7f020034;
    /**
     * file_hj, file_icon, float_box and folder_icon take 0x7f020035 to 0x7f020038.
     */
    public static final int file_hj=0x7f020035;
    public static final int file_icon=0x7f020036;
    public static final int float_box=0x7f020037;
    public static final int folder_icon=0x7f020038;
    public static final int go_back=0x7f020039;
    public static final int go_back2=0x7f02003a;
    /**
     * header, header1 and header2 hold 0x7f02003b to 0x7f02003d.
     */
    public static final int header=0x7f02003b;
    public static final int header1=0x7f02003c;
    public static final int header2=0x7f02003d;
    public static final int hj=0x7f02003e;
    public static final int hook=0x7f02003f;
    /**
     * icon at 0x7f020040 is followed by five icon_ entries up to icon_share at 0x7f020045. The
     * pressed email and phone backgrounds come after both plain ones, not beside them:
     * icon_bg_phone is 0x7f020042 and icon_bg_press_email 0x7f020043.
     */
    public static final int icon=0x7f020040;
    public static final int icon_bg_email=0x7f020041;
    public static final int icon_bg_phone=0x7f020042;
    public static final int icon_bg_press_email=0x7f020043;
    public static final int icon_bg_press_phone=0x7f020044;
    public static final int icon_share=0x7f020045;
    /**
     * import_begin, import_begin2, import_pause and import_pause2 fill 0x7f020046 to 0x7f020049.
     */
    public static final int import_begin=0x7f020046;
    public static final int import_begin2=0x7f020047;
    public static final int import_pause=0x7f020048;
    public static final int import_pause2=0x7f020049;
    /**
     * The three library_ drawables hold 0x7f02004a to 0x7f02004c.
     */
    public static final int library_back=0x7f02004a;
    public static final int library_button_back=0x7f02004b;
    public static final int library_shelf=0x7f02004c;
    public static final int line=0x7f02004d;
    public static final int line3=0x7f02004e;
    public static final int link=0x7f02004f;
    public static final int listview_bg=0x7f020050;
    public static final int loading_bg=0x7f020051;
    public static final int login_icon=0x7f020052;
    /**
     * lyriclist_button_back, lyriclist_button_unselect and lyriclist_header take 0x7f020053 to
     * 0x7f020055.
     */
    public static final int lyriclist_button_back=0x7f020053;
    public static final int lyriclist_button_unselect=0x7f020054;
    public static final int lyriclist_header=0x7f020055;
    public static final int more_app=0x7f020056;
    public static final int more_spinner_black=0x7f020057;
    public static final int moreapp_progressbar_drawable_1=0x7f020058;
    /**
     * next, pause and play each pair with a 2-suffixed name, from next at 0x7f020059 and next2 at
     * 0x7f02005a through play2 at 0x7f02005e.
     */
    public static final int next=0x7f020059;
    public static final int next2=0x7f02005a;
    public static final int pause=0x7f02005b;
    public static final int pause2=0x7f02005c;
    public static final int play=0x7f02005d;
    public static final int play2=0x7f02005e;
    /**
     * point_off is 0x7f02005f and point_on is 0x7f020060.
     */
    public static final int point_off=0x7f02005f;
    public static final int point_on=0x7f020060;
    public static final int progressbar_drawable=0x7f020061;
    /**
     * radio, radio1 and radio2 are 0x7f020062 to 0x7f020064. R$id.radio1 (0x7f0a0061) is a
     * different constant with the same field name.
     */
    public static final int radio=0x7f020062;
    public static final int radio1=0x7f020063;
    public static final int radio2=0x7f020064;
    /**
     * reg_btn_email_bg and reg_btn_phone_bg, 0x7f020065 and 0x7f020066, are separate identifiers
     * from the widget_registration_ backgrounds at the end of the class.
     */
    public static final int reg_btn_email_bg=0x7f020065;
    public static final int reg_btn_phone_bg=0x7f020066;
    public static final int seekbar_style=0x7f020067;
    /**
     * setting, setting2 and setting_back take 0x7f020068 to 0x7f02006a. R$layout.setting is a
     * different number, 0x7f03000b.
     */
    public static final int setting=0x7f020068;
    public static final int setting2=0x7f020069;
    public static final int setting_back=0x7f02006a;
    public static final int spinner_black_48=0x7f02006b;
    public static final int thumb_normal=0x7f02006c;
    public static final int towards=0x7f02006d;
    /**
     * umeng_analytics at 0x7f02006e is the first umeng_-prefixed value.
     */
    public static final int umeng_analytics=0x7f02006e;
    /**
     * The umeng_fb_ group spans 0x7f02006f through 0x7f020084, twenty-two consecutive values. For
     * list_item, see_list and write, the selector entry directly follows the plain and pressed
     * ones, for example 0x7f020076, 0x7f020077 and 0x7f020078.
     */
    public static final int umeng_fb_bar_bg=0x7f02006f;
    public static final int umeng_fb_blank_selector=0x7f020070;
    public static final int umeng_fb_bottom_banner=0x7f020071;
    public static final int umeng_fb_dev_bubble=0x7f020072;
    public static final int umeng_fb_gradient_green=0x7f020073;
    public static final int umeng_fb_gradient_orange=0x7f020074;
    public static final int umeng_fb_gray_frame=0x7f020075;
    public static final int umeng_fb_list_item=0x7f020076;
    public static final int umeng_fb_list_item_pressed=0x7f020077;
    public static final int umeng_fb_list_item_selector=0x7f020078;
    public static final int umeng_fb_point_new=0x7f020079;
    public static final int umeng_fb_point_normal=0x7f02007a;
    public static final int umeng_fb_see_list_normal=0x7f02007b;
    public static final int umeng_fb_see_list_pressed=0x7f02007c;
    public static final int umeng_fb_see_list_selector=0x7f02007d;
    public static final int umeng_fb_statusbar_icon=0x7f02007e;
    public static final int umeng_fb_submit_selector=0x7f02007f;
    public static final int umeng_fb_top_banner=0x7f020080;
    public static final int umeng_fb_user_bubble=0x7f020081;
    public static final int umeng_fb_write_normal=0x7f020082;
    public static final int umeng_fb_write_pressed=0x7f020083;
    public static final int umeng_fb_write_selector=0x7f020084;
    /**
     * umeng_logo_big, umeng_logo_big_subtitle, umeng_strock_bg_1 and umeng_tools take 0x7f020085
     * to 0x7f020088, just before the umeng_xp block.
     */
    public static final int umeng_logo_big=0x7f020085;
    public static final int umeng_logo_big_subtitle=0x7f020086;
    public static final int umeng_strock_bg_1=0x7f020087;
    public static final int umeng_tools=0x7f020088;
    /**
     * The umeng_xp block runs from umeng_xp at 0x7f020089 to umeng_xp_zhanwei at 0x7f0200ec, one
     * hundred consecutive values.
     */
    public static final int umeng_xp=0x7f020089;
    /**
     * Five ad_action groups follow, bg, browse, download, open and phone, each laid out as base,
     * _clicked, _selector. The bg group is 0x7f02008a to 0x7f02008c and the phone group 0x7f020096
     * to 0x7f020098.
     */
    public static final int umeng_xp_ad_action_bg=0x7f02008a;
    public static final int umeng_xp_ad_action_bg_clicked=0x7f02008b;
    public static final int umeng_xp_ad_action_bg_selector=0x7f02008c;
    public static final int umeng_xp_ad_action_browse=0x7f02008d;
    public static final int umeng_xp_ad_action_browse_clicked=0x7f02008e;
    public static final int umeng_xp_ad_action_browse_selector=0x7f02008f;
    public static final int umeng_xp_ad_action_download=0x7f020090;
    public static final int umeng_xp_ad_action_download_clicked=0x7f020091;
    public static final int umeng_xp_ad_action_download_selector=0x7f020092;
    public static final int umeng_xp_ad_action_open=0x7f020093;
    public static final int umeng_xp_ad_action_open_clicked=0x7f020094;
    public static final int umeng_xp_ad_action_open_selector=0x7f020095;
    public static final int umeng_xp_ad_action_phone=0x7f020096;
    public static final int umeng_xp_ad_action_phone_clicked=0x7f020097;
    public static final int umeng_xp_ad_action_phone_selector=0x7f020098;
    /**
     * The five umeng_xp_back entries hold 0x7f020099 to 0x7f02009d, with the button forms in the
     * middle.
     */
    public static final int umeng_xp_back=0x7f020099;
    public static final int umeng_xp_back_button=0x7f02009a;
    public static final int umeng_xp_back_button_normal=0x7f02009b;
    public static final int umeng_xp_back_button_selected=0x7f02009c;
    public static final int umeng_xp_back_click=0x7f02009d;
    public static final int umeng_xp_banner_grey=0x7f02009e;
    public static final int umeng_xp_btn_gradient_dark_grey=0x7f02009f;
    public static final int umeng_xp_btn_gradient_grey=0x7f0200a0;
    /**
     * The umeng_xp_button_cancel and umeng_xp_button_download groups are again base, click,
     * selector, at 0x7f0200a1 to 0x7f0200a3 and 0x7f0200a4 to 0x7f0200a6. They are separate from
     * the unprefixed button_cancel at 0x7f020010.
     */
    public static final int umeng_xp_button_cancel=0x7f0200a1;
    public static final int umeng_xp_button_cancel_click=0x7f0200a2;
    public static final int umeng_xp_button_cancel_selector=0x7f0200a3;
    public static final int umeng_xp_button_download=0x7f0200a4;
    public static final int umeng_xp_button_download_click=0x7f0200a5;
    public static final int umeng_xp_button_download_selector=0x7f0200a6;
    public static final int umeng_xp_container_banner_background_selector=0x7f0200a7;
    public static final int umeng_xp_darkbg=0x7f0200a8;
    public static final int umeng_xp_detail=0x7f0200a9;
    public static final int umeng_xp_detail365=0x7f0200aa;
    public static final int umeng_xp_detail_bg=0x7f0200ab;
    /**
     * The download_dialog entries take 0x7f0200ac to 0x7f0200af, with the background first and
     * then the close image in plain, clicked and selector form.
     */
    public static final int umeng_xp_download_dialog_bg=0x7f0200ac;
    public static final int umeng_xp_download_dialog_close=0x7f0200ad;
    public static final int umeng_xp_download_dialog_close_clicked=0x7f0200ae;
    public static final int umeng_xp_download_dialog_close_selector=0x7f0200af;
    public static final int umeng_xp_download_gradient_grey=0x7f0200b0;
    public static final int umeng_xp_gradient_grey=0x7f0200b1;
    public static final int umeng_xp_gradient_grey1=0x7f0200b2;
    public static final int umeng_xp_gradient_grey2=0x7f0200b3;
    public static final int umeng_xp_handler_rc=0x7f0200b4;
    /**
     * The highlight_ entries fill 0x7f0200b5 to 0x7f0200bb and end with the item background in
     * plain, clicked and selector form.
     */
    public static final int umeng_xp_highlight_banner_background_selector=0x7f0200b5;
    public static final int umeng_xp_highlight_banner_bg=0x7f0200b6;
    public static final int umeng_xp_highlight_footview_dashed_line=0x7f0200b7;
    public static final int umeng_xp_highlight_footview_loading=0x7f0200b8;
    public static final int umeng_xp_highlight_item_bg=0x7f0200b9;
    public static final int umeng_xp_highlight_item_bg_clicked=0x7f0200ba;
    public static final int umeng_xp_highlight_item_bg_selector=0x7f0200bb;
    public static final int umeng_xp_horizontal_divider=0x7f0200bc;
    /**
     * icon_background, icon_background_clicked and icon_background_selector hold 0x7f0200bd to
     * 0x7f0200bf.
     */
    public static final int umeng_xp_icon_background=0x7f0200bd;
    public static final int umeng_xp_icon_background_clicked=0x7f0200be;
    public static final int umeng_xp_icon_background_selector=0x7f0200bf;
    public static final int umeng_xp_kaijuan_bg=0x7f0200c0;
    public static final int umeng_xp_large_gallery_failed=0x7f0200c1;
    public static final int umeng_xp_large_gallery_item_bg=0x7f0200c2;
    public static final int umeng_xp_link_radius_shape=0x7f0200c3;
    public static final int umeng_xp_list_item_text_selector=0x7f0200c4;
    public static final int umeng_xp_loading=0x7f0200c5;
    public static final int umeng_xp_loading_seek=0x7f0200c6;
    public static final int umeng_xp_more_bottom=0x7f0200c7;
    public static final int umeng_xp_more_top=0x7f0200c8;
    public static final int umeng_xp_new_tip=0x7f0200c9;
    public static final int umeng_xp_new_tip_bg=0x7f0200ca;
    public static final int umeng_xp_new_tip_button=0x7f0200cb;
    public static final int umeng_xp_normal_banner_background_selector=0x7f0200cc;
    public static final int umeng_xp_point_normal=0x7f0200cd;
    public static final int umeng_xp_point_selected=0x7f0200ce;
    /**
     * umeng_xp_progressbar here, 0x7f0200cf, is a different identifier from
     * R$anim.umeng_xp_progressbar, 0x7f04000f.
     */
    public static final int umeng_xp_progressbar=0x7f0200cf;
    public static final int umeng_xp_radius_shape=0x7f0200d0;
    public static final int umeng_xp_recommend_titile_bg=0x7f0200d1;
    public static final int umeng_xp_recoright=0x7f0200d2;
    public static final int umeng_xp_seek=0x7f0200d3;
    public static final int umeng_xp_seek_bg=0x7f0200d4;
    public static final int umeng_xp_selector_back=0x7f0200d5;
    public static final int umeng_xp_selector_cancel=0x7f0200d6;
    public static final int umeng_xp_selector_download=0x7f0200d7;
    public static final int umeng_xp_shadow_bg=0x7f0200d8;
    /**
     * The twelve shape_gradient entries fill 0x7f0200d9 to 0x7f0200e4. The digits in the names
     * play no part in the values, so grey_5 is 0x7f0200e2 and grey_7 takes the next value,
     * 0x7f0200e3.
     */
    public static final int umeng_xp_shape_gradient_blue=0x7f0200d9;
    public static final int umeng_xp_shape_gradient_blue_container=0x7f0200da;
    public static final int umeng_xp_shape_gradient_blue_v2=0x7f0200db;
    public static final int umeng_xp_shape_gradient_gray_stroke=0x7f0200dc;
    public static final int umeng_xp_shape_gradient_grey_0=0x7f0200dd;
    public static final int umeng_xp_shape_gradient_grey_1=0x7f0200de;
    public static final int umeng_xp_shape_gradient_grey_2=0x7f0200df;
    public static final int umeng_xp_shape_gradient_grey_3=0x7f0200e0;
    public static final int umeng_xp_shape_gradient_grey_4=0x7f0200e1;
    public static final int umeng_xp_shape_gradient_grey_5=0x7f0200e2;
    public static final int umeng_xp_shape_gradient_grey_7=0x7f0200e3;
    public static final int umeng_xp_shape_gradient_grey_list=0x7f0200e4;
    public static final int umeng_xp_shape_grey=0x7f0200e5;
    public static final int umeng_xp_standalone_bg=0x7f0200e6;
    public static final int umeng_xp_strock_bg_1=0x7f0200e7;
    public static final int umeng_xp_vertical_divider=0x7f0200e8;
    /**
     * umeng_xp_x_button and its clicked and selector forms take 0x7f0200e9 to 0x7f0200eb.
     */
    public static final int umeng_xp_x_button=0x7f0200e9;
    public static final int umeng_xp_x_button_clicked=0x7f0200ea;
    public static final int umeng_xp_x_button_selector=0x7f0200eb;
    public static final int umeng_xp_zhanwei=0x7f0200ec;
    /**
     * widget_registration_btn_email_bg and widget_registration_btn_phone_bg, 0x7f0200ed and
     * 0x7f0200ee, are the highest drawable values.
     */
    public static final int widget_registration_btn_email_bg=0x7f0200ed;
    public static final int widget_registration_btn_phone_bg=0x7f0200ee;
}
