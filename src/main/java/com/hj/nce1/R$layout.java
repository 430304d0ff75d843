package com.hj.nce1;

/**
 * Lists the layout identifiers under the prefix 0x7f03. The values follow the alphabetical listing
 * one per line, from about_us at 0x7f030000 to umeng_xp_webview_landing_page at 0x7f030031, fifty
 * in all.
 */
public final class R$layout {
    /**
     * The twelve unprefixed layouts, about_us through setting, hold 0x7f030000 to 0x7f03000b.
     * R$layout.register (0x7f03000a) and R$string.register (0x7f080040) share only the name.
     */
    public static final int about_us=0x7f030000;
    public static final int book=0x7f030001;
    public static final int exercise=0x7f030002;
    public static final int explorerrow=0x7f030003;
    public static final int library=0x7f030004;
    public static final int list_item_background=0x7f030005;
    public static final int login_dialog=0x7f030006;
    public static final int main=0x7f030007;
    public static final int recommend_item=0x7f030008;
    public static final int recommend_more=0x7f030009;
    public static final int register=0x7f03000a;
    public static final int setting=0x7f03000b;
    /**
     * umeng_common_download_notification, at 0x7f03000c, is the only umeng_common_ layout.
     */
    public static final int umeng_common_download_notification=0x7f03000c;
    /**
     * The eight umeng_fb_ layouts take 0x7f03000d to 0x7f030014.
     */
    public static final int umeng_fb_atom=0x7f03000d;
    public static final int umeng_fb_conversation=0x7f03000e;
    public static final int umeng_fb_conversation_item=0x7f03000f;
    public static final int umeng_fb_conversations=0x7f030010;
    public static final int umeng_fb_conversations_item=0x7f030011;
    public static final int umeng_fb_list_item=0x7f030012;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030013;
    public static final int umeng_fb_send_feedback=0x7f030014;
    /**
     * umeng_ut_loadpic, at 0x7f030015, ends in the same words as R$id.ut_loadpic, but the two
     * constants hold different numbers (0x7f030015 and 0x7f0a00a2).
     */
    public static final int umeng_ut_loadpic=0x7f030015;
    /**
     * The twenty-eight umeng_xp_ layouts fill 0x7f030016 to 0x7f030031.
     */
    public static final int umeng_xp_banner=0x7f030016;
    public static final int umeng_xp_clould_dialog=0x7f030017;
    public static final int umeng_xp_component_back_bottom=0x7f030018;
    public static final int umeng_xp_component_back_top=0x7f030019;
    public static final int umeng_xp_component_flipper_content=0x7f03001a;
    public static final int umeng_xp_component_focus_banner=0x7f03001b;
    public static final int umeng_xp_component_foucused_app=0x7f03001c;
    public static final int umeng_xp_container_banner=0x7f03001d;
    public static final int umeng_xp_container_banner_more=0x7f03001e;
    /**
     * umeng_xp_download_dialog and umeng_xp_download_dialog_landscape are neighbouring values,
     * 0x7f03001f and 0x7f030020.
     */
    public static final int umeng_xp_download_dialog=0x7f03001f;
    public static final int umeng_xp_download_dialog_landscape=0x7f030020;
    public static final int umeng_xp_floatdialog_content=0x7f030021;
    public static final int umeng_xp_full_screen_focus=0x7f030022;
    public static final int umeng_xp_full_screen_list=0x7f030023;
    public static final int umeng_xp_full_screen_list_layout=0x7f030024;
    public static final int umeng_xp_handler_gallery=0x7f030025;
    public static final int umeng_xp_handler_grid_item=0x7f030026;
    public static final int umeng_xp_handler_template=0x7f030027;
    public static final int umeng_xp_highlight_banner=0x7f030028;
    public static final int umeng_xp_highlight_banner_more=0x7f030029;
    public static final int umeng_xp_large_gallery=0x7f03002a;
    public static final int umeng_xp_large_gallery_item=0x7f03002b;
    public static final int umeng_xp_normal_banner=0x7f03002c;
    public static final int umeng_xp_partners_banner=0x7f03002d;
    public static final int umeng_xp_partners_banner_grid_item=0x7f03002e;
    public static final int umeng_xp_recom_header=0x7f03002f;
    public static final int umeng_xp_scroll_view_list=0x7f030030;
    public static final int umeng_xp_webview_landing_page=0x7f030031;
}
