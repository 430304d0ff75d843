package com.hj.nce1;

/**
 * Style identifiers under the prefix 0x7f05: dialog and explorer_dialog are 0x7f050000 and
 * 0x7f050001, and the eight umeng_xp_ styles take 0x7f050002 to 0x7f050009 in an order different
 * from their listing.
 */
public final class R$style {
    public static final int dialog=0x7f050000;
    public static final int explorer_dialog=0x7f050001;
    public static final int umeng_xp_dialog_animations=0x7f050009;
    public static final int umeng_xp_dialog_but=0x7f050005;
    public static final int umeng_xp_dialog_cancel=0x7f050007;
    public static final int umeng_xp_dialog_download=0x7f050006;
    public static final int umeng_xp_dialog_download_window=0x7f050008;
    public static final int umeng_xp_download_but=0x7f050003;
    public static final int umeng_xp_grad_but=0x7f050002;
    public static final int umeng_xp_more_but=0x7f050004;
}
