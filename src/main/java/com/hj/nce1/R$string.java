package com.hj.nce1;

/**
 * Maps each string resource name to an int identifier under the prefix 0x7f08, from
 * activate_account at 0x7f080000 to umeng_xp_no_browser_tips at 0x7f080099. The listing is
 * alphabetical, with capitalised names first, while the values group related names such as the
 * register_ or update ones. A field's place in this list therefore does not give its number.
 */
public final class R$string {
    /**
     * AD, Cancel and Confirm lead the listing only because their capitals sort first; their values
     * are 0x7f08001b, 0x7f08000a and 0x7f080009.
     */
    public static final int AD=0x7f08001b;
    public static final int Cancel=0x7f08000a;
    public static final int Confirm=0x7f080009;
    /**
     * The UM-prefixed strings occupy 0x7f080064 to 0x7f080089, from UMEmptyFbNotAllowed to
     * UMDialog_InstallAPK.
     */
    public static final int UMAppUpdate=0x7f080086;
    public static final int UMBreak_Network=0x7f080081;
    public static final int UMContentTooLong=0x7f080065;
    public static final int UMDeleteFeedback=0x7f08007a;
    public static final int UMDeleteMsg=0x7f08007c;
    public static final int UMDeleteThread=0x7f080078;
    public static final int UMDialog_InstallAPK=0x7f080089;
    public static final int UMEmptyFbNotAllowed=0x7f080064;
    /**
     * The four list-item state strings run ReSend, Sending, Resending, Fail at 0x7f080066 to
     * 0x7f080069. The atom states take 0x7f08006a to 0x7f08006c, except UMFb_Atom_State_Resending,
     * which sits apart at 0x7f080080.
     */
    public static final int UMFbList_ListItem_State_Fail=0x7f080069;
    public static final int UMFbList_ListItem_State_ReSend=0x7f080066;
    public static final int UMFbList_ListItem_State_Resending=0x7f080068;
    public static final int UMFbList_ListItem_State_Sending=0x7f080067;
    public static final int UMFb_Atom_State_Fail=0x7f08006a;
    public static final int UMFb_Atom_State_Resend=0x7f08006c;
    public static final int UMFb_Atom_State_Resending=0x7f080080;
    public static final int UMFb_Atom_State_Sending=0x7f08006b;
    public static final int UMFeedbackContent=0x7f080071;
    public static final int UMFeedbackConversationTitle=0x7f08006f;
    public static final int UMFeedbackGoBack=0x7f080073;
    public static final int UMFeedbackGotIt=0x7f080074;
    public static final int UMFeedbackListTitle=0x7f08006e;
    public static final int UMFeedbackSeeDetail=0x7f080075;
    public static final int UMFeedbackSummit=0x7f080072;
    public static final int UMFeedbackTitle=0x7f080070;
    public static final int UMFeedbackUmengTitle=0x7f08006d;
    public static final int UMGprsCondition=0x7f080084;
    public static final int UMNewReplyAlertTitle=0x7f080077;
    public static final int UMNewReplyFlick=0x7f08007d;
    public static final int UMNewReplyHint=0x7f08007f;
    public static final int UMNewReplyTitle=0x7f08007e;
    public static final int UMNewVersion=0x7f080083;
    public static final int UMNotNow=0x7f080087;
    public static final int UMResendFeedback=0x7f08007b;
    public static final int UMToast_IsUpdating=0x7f080088;
    public static final int UMUpdateNow=0x7f080085;
    public static final int UMUpdateTitle=0x7f080082;
    public static final int UMViewFeedback=0x7f080079;
    public static final int UMViewThread=0x7f080076;
    public static final int about=0x7f08005c;
    /**
     * accountIsEmpty at 0x7f080037 starts a run of input-check messages that ends with
     * verifyCodeIsWrong at 0x7f08003f. The run also includes passwordIsEmpty, confirmpswIsEmpty,
     * emailIsEmpty, phoneIsEmpty, verifyCodeIsEmpty, passwordIsEqual and pleaseInputVerifyCode.
     */
    public static final int accountIsEmpty=0x7f080037;
    /**
     * activate_account and activate_msg hold the two lowest values, 0x7f080000 and 0x7f080001,
     * followed by app_name at 0x7f080002 and androidNCE at 0x7f080003.
     */
    public static final int activate_account=0x7f080000;
    public static final int activate_msg=0x7f080001;
    /**
     * alignMode at 0x7f080063 comes after font, playMode, size and lineSpacing at 0x7f08005f to
     * 0x7f080062, while align_left, align_center and align_right take 0x7f080026 to 0x7f080028.
     */
    public static final int alignMode=0x7f080063;
    public static final int align_center=0x7f080027;
    public static final int align_left=0x7f080026;
    public static final int align_right=0x7f080028;
    public static final int androidNCE=0x7f080003;
    public static final int app_name=0x7f080002;
    public static final int beginToImport=0x7f080015;
    public static final int checkForUpdate=0x7f08001c;
    public static final int choose_by_self=0x7f080029;
    public static final int conNotFindSDCard=0x7f080014;
    public static final int confirmpswIsEmpty=0x7f080039;
    public static final int connectFailed=0x7f08000e;
    public static final int connotFind=0x7f08000d;
    public static final int copyrightAtHJ=0x7f080004;
    public static final int copyrightStatement=0x7f080016;
    public static final int copyrightStatement1=0x7f080017;
    public static final int copyrightStatement2=0x7f080018;
    public static final int copyrightStatement3=0x7f080019;
    public static final int copyrightStatement4=0x7f08001a;
    /**
     * dialog_account, dialog_password and dialog_remember are 0x7f08002f to 0x7f080031, just after
     * loginFirst at 0x7f08002e.
     */
    public static final int dialog_account=0x7f08002f;
    public static final int dialog_password=0x7f080030;
    public static final int dialog_remember=0x7f080031;
    /**
     * The download and file messages run downloadProgress 0x7f08000f, downloadFailed 0x7f080010,
     * downloadComplete 0x7f080011, fileIsNotComplete 0x7f080012 and fileIsDamaged 0x7f080013.
     * conNotFindSDCard and beginToImport follow at 0x7f080014 and 0x7f080015.
     */
    public static final int downloadComplete=0x7f080011;
    public static final int downloadFailed=0x7f080010;
    public static final int downloadProgress=0x7f08000f;
    public static final int emailIsEmpty=0x7f08003a;
    public static final int fileIsDamaged=0x7f080013;
    public static final int fileIsNotComplete=0x7f080012;
    public static final int findNewVersion=0x7f08001f;
    public static final int font=0x7f08005f;
    public static final int hasNotLogin=0x7f080056;
    public static final int initNotFinished=0x7f08000b;
    public static final int install=0x7f080021;
    public static final int isItRight=0x7f08000c;
    public static final int lineSpacing=0x7f080062;
    public static final int linkTimeOut=0x7f080035;
    public static final int listFileDamaged=0x7f08002d;
    public static final int loading=0x7f080006;
    public static final int login=0x7f08005a;
    public static final int loginFirst=0x7f08002e;
    public static final int loginSuccess=0x7f080034;
    /**
     * monospace at 0x7f080025 follows sans and serif at 0x7f080023 and 0x7f080024.
     */
    public static final int monospace=0x7f080025;
    public static final int moreApp=0x7f08005d;
    public static final int netNotAvailable=0x7f080007;
    public static final int noNeedToUpdate=0x7f08001d;
    public static final int noPassword=0x7f080032;
    public static final int noUserName=0x7f080033;
    public static final int onRegistering=0x7f080041;
    public static final int onVerifying=0x7f080042;
    public static final int passwordIsEmpty=0x7f080038;
    public static final int passwordIsEqual=0x7f08003d;
    public static final int passwordWrong=0x7f080036;
    public static final int phoneIsEmpty=0x7f08003b;
    public static final int playMode=0x7f080060;
    /**
     * play_order is 0x7f08002a and play_one 0x7f08002b, followed by setting_play at 0x7f08002c.
     */
    public static final int play_one=0x7f08002b;
    public static final int play_order=0x7f08002a;
    public static final int pleaseInputVerifyCode=0x7f08003e;
    public static final int previous_question=0x7f080022;
    public static final int quit=0x7f08005b;
    public static final int quitSuccess=0x7f080055;
    /**
     * register at 0x7f080040 opens the registration strings, which run to register_back at
     * 0x7f080054. The account, password, confirm_psw, email and phone names are each directly
     * followed by their _hint, as register_account 0x7f080045 and register_account_hint
     * 0x7f080046.
     */
    public static final int register=0x7f080040;
    public static final int registerByEmail=0x7f080043;
    public static final int registerByPhone=0x7f080044;
    public static final int register_account=0x7f080045;
    public static final int register_account_hint=0x7f080046;
    public static final int register_back=0x7f080054;
    public static final int register_confirm=0x7f080050;
    public static final int register_confirm_psw=0x7f080049;
    public static final int register_confirm_psw_hint=0x7f08004a;
    public static final int register_congrats=0x7f080053;
    public static final int register_email=0x7f08004b;
    public static final int register_email_hint=0x7f08004c;
    public static final int register_msg_verifyCode=0x7f080051;
    public static final int register_password=0x7f080047;
    public static final int register_password_hint=0x7f080048;
    public static final int register_phone=0x7f08004d;
    public static final int register_phone_hint=0x7f08004e;
    public static final int register_verify=0x7f080052;
    public static final int register_verifyCode=0x7f08004f;
    public static final int sans=0x7f080023;
    public static final int serif=0x7f080024;
    public static final int setting_play=0x7f08002c;
    public static final int share=0x7f08005e;
    /**
     * shareTo, whereToShare and shareToFriends are 0x7f080057 to 0x7f080059, while share itself is
     * 0x7f08005e, beside about and moreApp.
     */
    public static final int shareTo=0x7f080057;
    public static final int shareToFriends=0x7f080059;
    public static final int size=0x7f080061;
    public static final int sureQuit=0x7f080008;
    public static final int sureToUpdate=0x7f08001e;
    /**
     * The sixteen umeng_xp_ strings fill 0x7f08008a to 0x7f080099, starting with umeng_xp_size and
     * ending with umeng_xp_no_browser_tips.
     */
    public static final int umeng_xp_action_browse=0x7f08008c;
    public static final int umeng_xp_action_callphone=0x7f080098;
    public static final int umeng_xp_action_download=0x7f08008d;
    public static final int umeng_xp_action_open=0x7f08008b;
    public static final int umeng_xp_back=0x7f080091;
    public static final int umeng_xp_back_to_top=0x7f08008f;
    public static final int umeng_xp_dowloadOrNot=0x7f080095;
    public static final int umeng_xp_dowload_dialog_cinfo=0x7f080094;
    public static final int umeng_xp_dowload_dialog_dinfo=0x7f080093;
    public static final int umeng_xp_failed_loading=0x7f080096;
    public static final int umeng_xp_more=0x7f080090;
    public static final int umeng_xp_network_break_alert=0x7f08008e;
    public static final int umeng_xp_no_browser_tips=0x7f080099;
    public static final int umeng_xp_size=0x7f08008a;
    public static final int umeng_xp_tip_download_pre=0x7f080097;
    public static final int umeng_xp_title_info=0x7f080092;
    /**
     * update at 0x7f080020 belongs to the run checkForUpdate, noNeedToUpdate, sureToUpdate,
     * findNewVersion, update, install, at 0x7f08001c to 0x7f080021.
     */
    public static final int update=0x7f080020;
    public static final int verifyCodeIsEmpty=0x7f08003c;
    public static final int verifyCodeIsWrong=0x7f08003f;
    public static final int version=0x7f080005;
    public static final int whereToShare=0x7f080058;
}
