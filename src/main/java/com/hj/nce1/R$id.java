package com.hj.nce1;

public final class R$id {
    /**
     * HorizontalScrollView01 comes first only because capital letters sort before lowercase ones.
     * Its value, 0x7f0a00e9, sits just below horizontalScrolView_list_id at 0x7f0a00ea.
     */
    public static final int HorizontalScrollView01=0x7f0a00e9;
    public static final int align=0x7f0a006c;
    /**
     * The book_ ids occupy 0x7f0a0003 to 0x7f0a000c, and each name ending in rl is one below its
     * plain partner: book_deleterl 0x7f0a0007 and book_delete 0x7f0a0008, book_seekbarrl
     * 0x7f0a0009 and book_seekbar 0x7f0a000a, book_pauserl 0x7f0a000b and book_pause 0x7f0a000c.
     */
    public static final int book_book=0x7f0a0003;
    public static final int book_delete=0x7f0a0008;
    public static final int book_deleterl=0x7f0a0007;
    public static final int book_downimport=0x7f0a0004;
    public static final int book_download=0x7f0a0005;
    public static final int book_import=0x7f0a0006;
    public static final int book_pause=0x7f0a000c;
    public static final int book_pauserl=0x7f0a000b;
    public static final int book_seekbar=0x7f0a000a;
    public static final int book_seekbarrl=0x7f0a0009;
    public static final int copyright_hj=0x7f0a0002;
    public static final int copyright_text=0x7f0a0001;
    public static final int copyright_version=0x7f0a0000;
    public static final int divider=0x7f0a00ba;
    /**
     * dlCon at 0x7f0a00c6 and umeng_xp_dlCon at 0x7f0a00d2 are different ids, so a lookup with one
     * does not return a view given the other.
     */
    public static final int dlCon=0x7f0a00c6;
    /**
     * The exercise_ ids run from exercise_scroll at 0x7f0a000d to exercise_explain at 0x7f0a001e,
     * with the next and previous buttons at 0x7f0a001c and 0x7f0a001d.
     */
    public static final int exercise_button_next=0x7f0a001c;
    public static final int exercise_button_previous=0x7f0a001d;
    public static final int exercise_explain=0x7f0a001e;
    public static final int exercise_number=0x7f0a000e;
    public static final int exercise_scroll=0x7f0a000d;
    /**
     * Each option a to d owns three consecutive ids in the order exercise_selectionX, its _text,
     * then its _img. Option a is 0x7f0a0010, 0x7f0a0011, 0x7f0a0012 and option d is 0x7f0a0019,
     * 0x7f0a001a, 0x7f0a001b.
     */
    public static final int exercise_selection_imga=0x7f0a0012;
    public static final int exercise_selection_imgb=0x7f0a0015;
    public static final int exercise_selection_imgc=0x7f0a0018;
    public static final int exercise_selection_imgd=0x7f0a001b;
    public static final int exercise_selection_texta=0x7f0a0011;
    public static final int exercise_selection_textb=0x7f0a0014;
    public static final int exercise_selection_textc=0x7f0a0017;
    public static final int exercise_selection_textd=0x7f0a001a;
    public static final int exercise_selectiona=0x7f0a0010;
    public static final int exercise_selectionb=0x7f0a0013;
    public static final int exercise_selectionc=0x7f0a0016;
    public static final int exercise_selectiond=0x7f0a0019;
    public static final int exercise_title=0x7f0a000f;
    /**
     * fileicon and filename take 0x7f0a001f and 0x7f0a0020, right after the exercise ids.
     */
    public static final int fileicon=0x7f0a001f;
    public static final int filename=0x7f0a0020;
    /**
     * font is 0x7f0a005d, inside the setting run, and is a different constant from R$string.font,
     * 0x7f08005f.
     */
    public static final int font=0x7f0a005d;
    public static final int horizontalScrolView_list_id=0x7f0a00ea;
    /**
     * The lesson ids fill 0x7f0a0035 to 0x7f0a0038 in the order lessonlist_title, lessonlist_back,
     * lessonlist_title_num, lesson_list.
     */
    public static final int lesson_list=0x7f0a0038;
    public static final int lessonlist_back=0x7f0a0036;
    public static final int lessonlist_title=0x7f0a0035;
    public static final int lessonlist_title_num=0x7f0a0037;
    /**
     * The library_ ids span 0x7f0a0022 to 0x7f0a002f, starting with library_mainrl and ending with
     * library_ad. library_point2 (0x7f0a002a) sits below library_point1 (0x7f0a002b), so the digit
     * in the name does not follow the value.
     */
    public static final int library_ad=0x7f0a002f;
    public static final int library_ad0=0x7f0a0028;
    public static final int library_background=0x7f0a0027;
    public static final int library_mainrl=0x7f0a0022;
    public static final int library_not_exist_point=0x7f0a0029;
    public static final int library_point1=0x7f0a002b;
    public static final int library_point2=0x7f0a002a;
    public static final int library_point3=0x7f0a002c;
    public static final int library_point4=0x7f0a002d;
    public static final int library_progressbar=0x7f0a0025;
    public static final int library_title=0x7f0a0023;
    public static final int library_titlenum=0x7f0a0024;
    public static final int library_workspace=0x7f0a002e;
    public static final int library_workspacerl=0x7f0a0026;
    /**
     * linespacing and linespacing_seekbar are 0x7f0a0069 and 0x7f0a006a, mirroring textsize and
     * textsize_seekbar at 0x7f0a0066 and 0x7f0a0067 one section earlier.
     */
    public static final int linespacing=0x7f0a0069;
    public static final int linespacing_seekbar=0x7f0a006a;
    /**
     * The login ids hold 0x7f0a0031 to 0x7f0a0033, after text_userid at 0x7f0a0030, and main_lly
     * follows at 0x7f0a0034.
     */
    public static final int login_password=0x7f0a0032;
    public static final int login_remember_info=0x7f0a0033;
    public static final int login_userid=0x7f0a0031;
    /**
     * main_flipper at 0x7f0a0021 sits between filename and the library_ ids rather than beside
     * main_lly.
     */
    public static final int main_flipper=0x7f0a0021;
    public static final int main_lly=0x7f0a0034;
    /**
     * Each radioN id is followed by its radioN_text at the next value, and the nine pairs form
     * three groups: radio0 to radio2_text at 0x7f0a005f to 0x7f0a0064, radio3 to radio5_text at
     * 0x7f0a006e to 0x7f0a0073, and radio6 to radio8_text at 0x7f0a0077 to 0x7f0a007c.
     */
    public static final int radio0=0x7f0a005f;
    public static final int radio0_text=0x7f0a0060;
    public static final int radio1=0x7f0a0061;
    public static final int radio1_text=0x7f0a0062;
    public static final int radio2=0x7f0a0063;
    public static final int radio2_text=0x7f0a0064;
    public static final int radio3=0x7f0a006e;
    public static final int radio3_text=0x7f0a006f;
    public static final int radio4=0x7f0a0070;
    public static final int radio4_text=0x7f0a0071;
    public static final int radio5=0x7f0a0072;
    public static final int radio5_text=0x7f0a0073;
    public static final int radio6=0x7f0a0077;
    public static final int radio6_text=0x7f0a0078;
    public static final int radio7=0x7f0a0079;
    public static final int radio7_text=0x7f0a007a;
    public static final int radio8=0x7f0a007b;
    public static final int radio8_text=0x7f0a007c;
    /**
     * The recommend_ ids fill 0x7f0a0039 to 0x7f0a003d in the order image_icon, text_title,
     * text_desc, listView, progressBar.
     */
    public static final int recommend_image_icon=0x7f0a0039;
    public static final int recommend_listView=0x7f0a003c;
    public static final int recommend_progressBar=0x7f0a003d;
    public static final int recommend_text_desc=0x7f0a003b;
    public static final int recommend_text_title=0x7f0a003a;
    /**
     * The register_ ids span 0x7f0a003e (register_viewflipper) to 0x7f0a005b
     * (register_button_back). Several label names are directly followed by their register_edit_
     * field, as register_account 0x7f0a0042 and register_edit_account 0x7f0a0043.
     */
    public static final int register_account=0x7f0a0042;
    public static final int register_button_activate=0x7f0a005a;
    public static final int register_button_back=0x7f0a005b;
    public static final int register_button_email=0x7f0a003f;
    public static final int register_button_mobile=0x7f0a0040;
    public static final int register_button_register=0x7f0a0052;
    public static final int register_button_verify=0x7f0a0056;
    public static final int register_confirm_psw=0x7f0a0046;
    public static final int register_edit_account=0x7f0a0043;
    public static final int register_edit_confirm_psw=0x7f0a0047;
    public static final int register_edit_email=0x7f0a0049;
    public static final int register_edit_mobile=0x7f0a004c;
    public static final int register_edit_msgVerifyCode=0x7f0a0055;
    public static final int register_edit_password=0x7f0a0045;
    public static final int register_edit_verifyCode=0x7f0a0051;
    public static final int register_email=0x7f0a0048;
    public static final int register_ll_activate=0x7f0a0058;
    public static final int register_ll_reg=0x7f0a0041;
    /**
     * verifyImage_loading, with no register_ prefix, sits at 0x7f0a004f between
     * register_ll_verifyCode at 0x7f0a004e and register_verifyImage at 0x7f0a0050.
     */
    public static final int register_ll_verifyCode=0x7f0a004e;
    public static final int register_mobile=0x7f0a004b;
    public static final int register_password=0x7f0a0044;
    public static final int register_rl_msgVerify=0x7f0a0053;
    public static final int register_rl_phone=0x7f0a004a;
    public static final int register_text_activate=0x7f0a0059;
    public static final int register_text_msgVerifyCode=0x7f0a0054;
    public static final int register_text_success=0x7f0a0057;
    public static final int register_verifyCode=0x7f0a004d;
    public static final int register_verifyImage=0x7f0a0050;
    public static final int register_viewflipper=0x7f0a003e;
    /**
     * The font, textsize, linespacing and align ids and the radio pairs form one run with the
     * setting_ ids, from setting_mainrl at 0x7f0a005c to setting_cancel at 0x7f0a0080.
     * setting_line1 to setting_line4, at 0x7f0a0065, 0x7f0a0068, 0x7f0a006b and 0x7f0a0074, fall
     * between the sections.
     */
    public static final int setting_alignrl=0x7f0a006d;
    /**
     * setting_button, setting_default, setting_sure and setting_cancel close that run at
     * 0x7f0a007d to 0x7f0a0080.
     */
    public static final int setting_button=0x7f0a007d;
    public static final int setting_cancel=0x7f0a0080;
    public static final int setting_default=0x7f0a007e;
    public static final int setting_fontrl=0x7f0a005e;
    public static final int setting_line1=0x7f0a0065;
    public static final int setting_line2=0x7f0a0068;
    public static final int setting_line3=0x7f0a006b;
    public static final int setting_line4=0x7f0a0074;
    public static final int setting_mainrl=0x7f0a005c;
    public static final int setting_play=0x7f0a0075;
    public static final int setting_playrl=0x7f0a0076;
    public static final int setting_sure=0x7f0a007f;
    public static final int text_userid=0x7f0a0030;
    public static final int textsize=0x7f0a0066;
    public static final int textsize_seekbar=0x7f0a0067;
    /**
     * top_ban at 0x7f0a00af falls among the umeng_xp_ values, between umeng_xp_display_second at
     * 0x7f0a00ae and umeng_xp_web_main at 0x7f0a00b0.
     */
    public static final int top_ban=0x7f0a00af;
    /**
     * The seven umeng_common_ ids take 0x7f0a0081 to 0x7f0a0087, right after setting_cancel.
     */
    public static final int umeng_common_app=0x7f0a0081;
    public static final int umeng_common_appIcon=0x7f0a0082;
    public static final int umeng_common_description=0x7f0a0086;
    public static final int umeng_common_notification=0x7f0a0084;
    public static final int umeng_common_progress_bar=0x7f0a0087;
    public static final int umeng_common_progress_text=0x7f0a0083;
    public static final int umeng_common_title=0x7f0a0085;
    /**
     * The twenty-six umeng_fb_ ids fill 0x7f0a0088 to 0x7f0a00a1 without gaps, from
     * umeng_fb_atomLinearLayout to umeng_fb_submit.
     */
    public static final int umeng_fb_age_spinner=0x7f0a009f;
    public static final int umeng_fb_atomLinearLayout=0x7f0a0088;
    public static final int umeng_fb_atom_left_margin=0x7f0a0089;
    public static final int umeng_fb_atom_right_margin=0x7f0a008d;
    public static final int umeng_fb_atomtxt=0x7f0a008b;
    public static final int umeng_fb_bottom_sub=0x7f0a008f;
    public static final int umeng_fb_btnSendFb=0x7f0a0091;
    public static final int umeng_fb_bubble=0x7f0a008a;
    public static final int umeng_fb_content=0x7f0a009e;
    public static final int umeng_fb_conversation_title=0x7f0a008e;
    public static final int umeng_fb_dev_reply=0x7f0a0095;
    public static final int umeng_fb_editTxtFb=0x7f0a0090;
    public static final int umeng_fb_exitBtn=0x7f0a0099;
    public static final int umeng_fb_feedbackpreview=0x7f0a0094;
    public static final int umeng_fb_gender_spinner=0x7f0a00a0;
    public static final int umeng_fb_goback_btn=0x7f0a009c;
    public static final int umeng_fb_imgBtn_submitFb=0x7f0a0092;
    public static final int umeng_fb_new_dev_reply_box=0x7f0a0098;
    public static final int umeng_fb_new_reply_alert_title=0x7f0a0097;
    public static final int umeng_fb_new_reply_notifier=0x7f0a0093;
    public static final int umeng_fb_rootId=0x7f0a009b;
    public static final int umeng_fb_see_detail_btn=0x7f0a009a;
    public static final int umeng_fb_see_list_btn=0x7f0a009d;
    public static final int umeng_fb_stateOrTime=0x7f0a008c;
    public static final int umeng_fb_state_or_date=0x7f0a0096;
    public static final int umeng_fb_submit=0x7f0a00a1;
    /**
     * The umeng_xp_ ids lie between 0x7f0a00a7 and 0x7f0a00eb but are not contiguous, because
     * top_ban, webView, divider, dlCon and the two horizontal scroll ids take values among them.
     */
    public static final int umeng_xp_ScrollView=0x7f0a00c4;
    public static final int umeng_xp_actionBar=0x7f0a00b1;
    public static final int umeng_xp_ad_action_btn=0x7f0a00cd;
    public static final int umeng_xp_appIcon0=0x7f0a00ab;
    public static final int umeng_xp_appname=0x7f0a00c2;
    public static final int umeng_xp_back=0x7f0a00b8;
    public static final int umeng_xp_banner=0x7f0a00bf;
    public static final int umeng_xp_banner_bg=0x7f0a00a9;
    public static final int umeng_xp_banner_more_txt=0x7f0a00cf;
    public static final int umeng_xp_bottom=0x7f0a00b7;
    public static final int umeng_xp_cancel=0x7f0a00b2;
    public static final int umeng_xp_content=0x7f0a00ce;
    public static final int umeng_xp_content0=0x7f0a00be;
    public static final int umeng_xp_des=0x7f0a00cc;
    public static final int umeng_xp_des0=0x7f0a00c5;
    public static final int umeng_xp_detail0=0x7f0a00c0;
    public static final int umeng_xp_dev=0x7f0a00c3;
    public static final int umeng_xp_display_first=0x7f0a00a8;
    public static final int umeng_xp_display_second=0x7f0a00ae;
    public static final int umeng_xp_display_switch=0x7f0a00a7;
    public static final int umeng_xp_dlCon=0x7f0a00d2;
    public static final int umeng_xp_download=0x7f0a00c1;
    public static final int umeng_xp_download_popup_title=0x7f0a00d6;
    public static final int umeng_xp_flipper=0x7f0a00ad;
    public static final int umeng_xp_float_dialog_close=0x7f0a00d8;
    public static final int umeng_xp_float_dialog_root=0x7f0a00d7;
    public static final int umeng_xp_gallery=0x7f0a00dc;
    public static final int umeng_xp_gallery_entity=0x7f0a00e1;
    public static final int umeng_xp_gallery_errorpage=0x7f0a00e4;
    public static final int umeng_xp_gallery_page_pointer=0x7f0a00dd;
    public static final int umeng_xp_gallery_pointer=0x7f0a00e2;
    public static final int umeng_xp_gallery_progress=0x7f0a00e3;
    public static final int umeng_xp_handler_grid_item_icon=0x7f0a00de;
    public static final int umeng_xp_handler_grid_item_tv=0x7f0a00df;
    public static final int umeng_xp_hj_banner_bg=0x7f0a00aa;
    public static final int umeng_xp_hj_close=0x7f0a00ac;
    public static final int umeng_xp_icon=0x7f0a00c9;
    public static final int umeng_xp_icon_area=0x7f0a00c8;
    public static final int umeng_xp_large_gallery_item_imv=0x7f0a00e5;
    public static final int umeng_xp_large_gallery_item_progressbar=0x7f0a00e6;
    public static final int umeng_xp_list=0x7f0a00da;
    public static final int umeng_xp_loading=0x7f0a00b5;
    public static final int umeng_xp_loading_progress=0x7f0a00b6;
    public static final int umeng_xp_loading_view=0x7f0a00b4;
    public static final int umeng_xp_message=0x7f0a00d1;
    public static final int umeng_xp_more=0x7f0a00b9;
    public static final int umeng_xp_name=0x7f0a00cb;
    public static final int umeng_xp_name0=0x7f0a00bc;
    public static final int umeng_xp_new_tip=0x7f0a00ca;
    public static final int umeng_xp_ok=0x7f0a00d5;
    public static final int umeng_xp_open_type=0x7f0a00e0;
    public static final int umeng_xp_panelHeight=0x7f0a00d0;
    public static final int umeng_xp_pb=0x7f0a00c7;
    public static final int umeng_xp_photo=0x7f0a00d3;
    public static final int umeng_xp_recom=0x7f0a00e8;
    public static final int umeng_xp_rootId=0x7f0a00d9;
    public static final int umeng_xp_scroll_view_item_id=0x7f0a00e7;
    public static final int umeng_xp_size=0x7f0a00d4;
    public static final int umeng_xp_size0=0x7f0a00bd;
    public static final int umeng_xp_template_content=0x7f0a00db;
    public static final int umeng_xp_titleContainer=0x7f0a00bb;
    public static final int umeng_xp_web_main=0x7f0a00b0;
    public static final int umeng_xp_webview=0x7f0a00eb;
    /**
     * The ut_ ids take 0x7f0a00a2 to 0x7f0a00a6, with ut_loadpic first and ut_gridView last,
     * between the umeng_fb_ and umeng_xp_ runs.
     */
    public static final int ut_gridView=0x7f0a00a6;
    public static final int ut_image1=0x7f0a00a3;
    public static final int ut_image2=0x7f0a00a4;
    public static final int ut_image3=0x7f0a00a5;
    public static final int ut_loadpic=0x7f0a00a2;
    public static final int verifyImage_loading=0x7f0a004f;
    /**
     * webView at 0x7f0a00b3 is a separate id from umeng_xp_webview at 0x7f0a00eb, and it is listed
     * last only because lowercase w sorts after u.
     */
    public static final int webView=0x7f0a00b3;
}
