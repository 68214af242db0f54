package net.brirodex.data.game;

public final class R {
    public static final class anim {
        public static final int dcloud_slide_in_from_right=0x7f050000;
        public static final int dcloud_slide_in_from_top=0x7f050001;
        public static final int dcloud_slide_out_to_right=0x7f050002;
        public static final int dcloud_slide_out_to_top=0x7f050003;
        public static final int dcloud_slide_right_in=0x7f050004;
        public static final int dcloud_slide_right_out=0x7f050005;
        public static final int dcloud_slide_static=0x7f050006;
    }
    public static final class attr {
        public static final int actionSheetBackground=0x7f010000;
        public static final int cancelButtonBackground=0x7f010001;
        public static final int otherButtonTopBackground=0x7f010002;
        public static final int otherButtonTitleBackground=0x7f010003;
        public static final int otherButtonMiddleBackground=0x7f010004;
        public static final int otherButtonBottomBackground=0x7f010005;
        public static final int otherButtonSingleBackground=0x7f010006;
        public static final int cancelButtonTextColor=0x7f010007;
        public static final int otherButtonTextColor=0x7f010008;
        public static final int destructiveButtonTextColor=0x7f010009;
        public static final int titleButtonTextColor=0x7f01000a;
        public static final int actionSheetPadding=0x7f01000b;
        public static final int otherButtonSpacing=0x7f01000c;
        public static final int cancelButtonMarginTop=0x7f01000d;
        public static final int actionSheetTextSize=0x7f01000e;
        public static final int actionSheetStyle=0x7f01000f;
        public static final int gifSrc=0x7f010010;
        public static final int authPlay=0x7f010011;
        public static final int playCount=0x7f010012;
    }
    public static final class color {
        public static final int colorAccent=0x7f070000;
        public static final int colorPrimary=0x7f070001;
        public static final int colorPrimaryDark=0x7f070002;
        public static final int dadada=0x7f070003;
        public static final int e4e4e4=0x7f070004;
        public static final int ffffff=0x7f070005;
        public static final int image_pick_title_btn_normal=0x7f070006;
        public static final int image_pick_title_btn_pressed=0x7f070007;
        public static final int ime_background=0x7f070008;
        public static final int dcloud_slt_about_text_color=0x7f070009;
    }
    public static final class dimen {
        public static final int dcloud_wel_base_content_space=0x7f080000;
        public static final int dcloud_wel_base_content_space_2=0x7f080001;
        public static final int dcloud_wel_base_content_text_min_size=0x7f080002;
    }
    public static final class drawable {
        public static final int ad_dcloud_main_skip_bg=0x7f020000;
        public static final int ad_dcloud_main_skip_shape=0x7f020001;
        public static final int dcloud_about_buttons_bg=0x7f020002;
        public static final int dcloud_about_buttons_button_bg=0x7f020003;
        public static final int dcloud_actionsheet_bottom_normal=0x7f020004;
        public static final int dcloud_actionsheet_bottom_pressed=0x7f020005;
        public static final int dcloud_actionsheet_middle_normal=0x7f020006;
        public static final int dcloud_actionsheet_middle_pressed=0x7f020007;
        public static final int dcloud_actionsheet_single_normal=0x7f020008;
        public static final int dcloud_actionsheet_single_pressed=0x7f020009;
        public static final int dcloud_actionsheet_top_normal=0x7f02000a;
        public static final int dcloud_actionsheet_top_pressed=0x7f02000b;
        public static final int dcloud_as_bg_ios6=0x7f02000c;
        public static final int dcloud_as_cancel_bt_bg=0x7f02000d;
        public static final int dcloud_as_other_bt_bg=0x7f02000e;
        public static final int dcloud_assistan_loc=0x7f02000f;
        public static final int dcloud_dialog_shape=0x7f020010;
        public static final int dcloud_dialog_shape_bg=0x7f020011;
        public static final int dcloud_image_pick_mask=0x7f020012;
        public static final int dcloud_image_pick_no_media=0x7f020013;
        public static final int dcloud_image_pick_title_sel=0x7f020014;
        public static final int dcloud_left_arrow=0x7f020015;
        public static final int dcloud_longding_bg=0x7f020016;
        public static final int dcloud_point_dd524d=0x7f020017;
        public static final int dcloud_point_f32720=0x7f020018;
        public static final int dcloud_recent=0x7f020019;
        public static final int dcloud_record_border=0x7f02001a;
        public static final int dcloud_record_view_line=0x7f02001b;
        public static final int dcloud_right_arrow=0x7f02001c;
        public static final int dcloud_shadow_left=0x7f02001d;
        public static final int dcloud_shortcut_guide_huawei=0x7f02001e;
        public static final int dcloud_shortcut_guide_meizu=0x7f02001f;
        public static final int dcloud_shortcut_guide_xiaomi=0x7f020020;
        public static final int dcloud_slt_as_ios7_cancel_bt=0x7f020021;
        public static final int dcloud_slt_as_ios7_other_bt_bottom=0x7f020022;
        public static final int dcloud_slt_as_ios7_other_bt_middle=0x7f020023;
        public static final int dcloud_slt_as_ios7_other_bt_single=0x7f020024;
        public static final int dcloud_slt_as_ios7_other_bt_title=0x7f020025;
        public static final int dcloud_slt_as_ios7_other_bt_top=0x7f020026;
        public static final int dcloud_snow_black=0x7f020027;
        public static final int dcloud_snow_black_progress=0x7f020028;
        public static final int dcloud_snow_white=0x7f020029;
        public static final int dcloud_snow_white_progress=0x7f02002a;
        public static final int dcloud_streamapp_about_feedback=0x7f02002b;
        public static final int dcloud_streamapp_about_first_start_short_cut_checkbox=0x7f02002c;
        public static final int dcloud_streamapp_about_first_start_short_cut_cheked=0x7f02002d;
        public static final int dcloud_streamapp_about_first_start_short_cut_normal=0x7f02002e;
        public static final int dcloud_streamapp_about_right_arrow=0x7f02002f;
        public static final int dcloud_streamapp_about_share=0x7f020030;
        public static final int dcloud_streamapp_about_update=0x7f020031;
        public static final int dcloud_streamapp_icon=0x7f020032;
        public static final int dcloud_streamapp_icon_appdefault=0x7f020033;
        public static final int dcloud_webview_activity_title_bg=0x7f020034;
        public static final int offline_pin=0x7f020035;
        public static final int offline_pin_round=0x7f020036;
        public static final int shortcut_permission_guide_bg=0x7f020037;
        public static final int shortcut_permission_guide_close=0x7f020038;
        public static final int shortcut_permission_guide_play=0x7f020039;
        public static final int side_bar_bg=0x7f02003a;
        public static final int side_bar_close=0x7f02003b;
        public static final int side_bar_closebar=0x7f02003c;
        public static final int side_bar_custom_menu_item_bg=0x7f02003d;
        public static final int side_bar_custom_menu_item_line=0x7f02003e;
        public static final int side_bar_custom_menu_item_selected=0x7f02003f;
        public static final int side_bar_favorite=0x7f020040;
        public static final int side_bar_home=0x7f020041;
        public static final int side_bar_openbar=0x7f020042;
        public static final int side_bar_refresh=0x7f020043;
        public static final int side_bar_share=0x7f020044;
        public static final int sidebar_shortcut=0x7f020045;
    }
    public static final class id {
        public static final int ad_dcloud_icon=0x7f0a0006;
        public static final int ad_dcloud_icon_single=0x7f0a0005;
        public static final int ad_dcloud_main_img=0x7f0a0000;
        public static final int ad_dcloud_main_skip=0x7f0a0001;
        public static final int ad_dcloud_name=0x7f0a0007;
        public static final int ad_dcloud_root=0x7f0a0002;
        public static final int ad_dcloud_splash_bottom_bar=0x7f0a0004;
        public static final int ad_dcloud_splash_container=0x7f0a0003;
        public static final int back=0x7f0a0009;
        public static final int pager=0x7f0a000a;
        public static final int tab0=0x7f0a000b;
        public static final int tab1=0x7f0a000c;
        public static final int tab2=0x7f0a000d;
        public static final int tab3=0x7f0a000e;
        public static final int customLayout=0x7f0a000f;
        public static final int checkbox=0x7f0a0010;
        public static final int cancel=0x7f0a0012;
        public static final int sure=0x7f0a0011;
        public static final int rl_notification=0x7f0a0013;
        public static final int image=0x7f0a0014;
        public static final int ll_title_bar=0x7f0a0015;
        public static final int time=0x7f0a0016;
        public static final int text=0x7f0a0017;
        public static final int text_bar=0x7f0a0018;
        public static final int title=0x7f0a0008;
        public static final int dcloud_dialog_rootview=0x7f0a0019;
        public static final int dcloud_dialog_icon=0x7f0a001a;
        public static final int dcloud_dialog_title=0x7f0a001b;
        public static final int dcloud_dialog_msg=0x7f0a001c;
        public static final int dcloud_dialog_btn1=0x7f0a001d;
        public static final int dcloud_dialog_btn2=0x7f0a001e;
        public static final int tvTitleText=0x7f0a001f;
        public static final int titleBtn=0x7f0a0020;
        public static final int gridGallery=0x7f0a0021;
        public static final int imgNoMedia=0x7f0a0022;
        public static final int imgQueue=0x7f0a0023;
        public static final int imgQueueMask=0x7f0a0024;
        public static final int dcloud_pd_root=0x7f0a0025;
        public static final int dcloud_pb_loading=0x7f0a0026;
        public static final int dcloud_iv_loading=0x7f0a0027;
        public static final int dcloud_view_seaparator=0x7f0a0028;
        public static final int dcloud_tv_loading=0x7f0a0029;
        public static final int start_manage=0x7f0a002a;
        public static final int set_priority=0x7f0a002b;
        public static final int query_page=0x7f0a002c;
        public static final int delete=0x7f0a002d;
        public static final int logs=0x7f0a002e;
        public static final int dcloud_record_arrows=0x7f0a002f;
        public static final int dcloud_record_arrow_left_layout=0x7f0a0030;
        public static final int dcloud_record_arrow_left=0x7f0a0031;
        public static final int dcloud_record_arrow_right_layout=0x7f0a0032;
        public static final int dcloud_record_arrow_right=0x7f0a0033;
        public static final int dcloud_record_scroll_view=0x7f0a0034;
        public static final int dcloud_record_address_view_1=0x7f0a0035;
        public static final int dcloud_record_line_1=0x7f0a0036;
        public static final int dcloud_record_address_view_2=0x7f0a0037;
        public static final int dcloud_record_line_2=0x7f0a0038;
        public static final int dcloud_record_address_view_3=0x7f0a0039;
        public static final int dcloud_record_view_1=0x7f0a003a;
        public static final int dcloud_record_view_2=0x7f0a003b;
        public static final int root=0x7f0a003c;
        public static final int bottom_content_layout=0x7f0a003d;
        public static final int guide_title=0x7f0a003e;
        public static final int dcloud_guide_close=0x7f0a003f;
        public static final int dcloud_guide_play_layout=0x7f0a0040;
        public static final int dcloud_guide_gifview=0x7f0a0041;
        public static final int dcloud_guide_play=0x7f0a0042;
        public static final int dcloud_guide_tip=0x7f0a0043;
        public static final int progressBar=0x7f0a0044;
        public static final int sideBarHomeLayout=0x7f0a0045;
        public static final int sideBarOpenOrCloseLayout=0x7f0a0046;
        public static final int sideBarOpenOrCloseIV=0x7f0a0047;
        public static final int sideBarOpenOrCloseTipIV=0x7f0a0048;
        public static final int sideBarButtonsLayout=0x7f0a0049;
        public static final int sideBarFavoriteLayout=0x7f0a004a;
        public static final int sideBarShareLayout=0x7f0a004c;
        public static final int sideBarCloseLayout=0x7f0a004e;
        public static final int leftLayout=0x7f0a004f;
        public static final int rightLayout=0x7f0a0050;
        public static final int refresh=0x7f0a0052;
        public static final int favoriteIcon=0x7f0a004b;
        public static final int sideBarReFreshLayout=0x7f0a004d;
        public static final int close=0x7f0a0051;
        public static final int webview=0x7f0a0055;
        public static final int menu=0x7f0a0053;
        public static final int content=0x7f0a0054;
    }
    public static final class layout {
        public static final int ad_dcloud_main=0x7f040000;
        public static final int ad_dcloud_splash=0x7f040001;
        public static final int dcloud_activity_main_market=0x7f040002;
        public static final int dcloud_custom_alert_dialog_layout=0x7f040003;
        public static final int dcloud_custom_notification=0x7f040004;
        public static final int dcloud_custom_notification_dark=0x7f040005;
        public static final int dcloud_custom_notification_mi=0x7f040006;
        public static final int dcloud_custom_notification_transparent=0x7f040007;
        public static final int dcloud_custom_notification_white=0x7f040008;
        public static final int dcloud_dialog=0x7f040009;
        public static final int dcloud_image_pick_gallery=0x7f04000a;
        public static final int dcloud_image_pick_gallery_item=0x7f04000b;
        public static final int dcloud_loadingview=0x7f04000c;
        public static final int dcloud_main_test_activity=0x7f04000d;
        public static final int dcloud_market_fragment_base=0x7f04000e;
        public static final int dcloud_record_address=0x7f04000f;
        public static final int dcloud_record_default=0x7f040010;
        public static final int dcloud_shortcut_permission_guide_layout=0x7f040011;
        public static final int dcloud_snow_black_progress=0x7f040012;
        public static final int dcloud_snow_white_progress=0x7f040013;
        public static final int dcloud_streamapp_custom_dialog_layout=0x7f040014;
        public static final int side_bar_layout=0x7f040015;
        public static final int webview_layout=0x7f040016;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f060002;
        public static final int dcloud_gallery_app_name=0x7f060000;
        public static final int stream_my=0x7f060001;
    }
    public static final class style {
        public static final int ActionSheetStyleIOS6=0x7f090000;
        public static final int ActionSheetStyleIOS7=0x7f090001;
        public static final int AppTheme=0x7f090002;
        public static final int DCloudTheme=0x7f090003;
        public static final int DeviceDefault=0x7f090004;
        public static final int DeviceDefault_Light=0x7f090005;
        public static final int NotificationText=0x7f090006;
        public static final int NotificationText_Dark=0x7f090007;
        public static final int NotificationTitle=0x7f090008;
        public static final int NotificationTitle_Dark=0x7f090009;
        public static final int OpenStreamAppTransferActivityTheme=0x7f09000A;
        public static final int ThemeNoTitleBar=0x7f09000B;
        public static final int TranslucentTheme=0x7f09000C;
        public static final int dcloud_anim_dialog_window_in_out=0x7f09000D;
        public static final int dcloud_defalut_dialog=0x7f09000E;
        public static final int featureLossDialog=0x7f09000F;
        public static final int streamDelete19Dialog=0x7f090010;
    }
    public static final class styleable {
        public static final int[] ActionSheet = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        public static final int ActionSheet_actionSheetBackground = 0;
        public static final int ActionSheet_actionSheetPadding = 11;
        public static final int ActionSheet_actionSheetTextSize = 14;
        public static final int ActionSheet_cancelButtonBackground = 1;
        public static final int ActionSheet_cancelButtonMarginTop = 13;
        public static final int ActionSheet_cancelButtonTextColor = 7;
        public static final int ActionSheet_destructiveButtonTextColor = 9;
        public static final int ActionSheet_otherButtonBottomBackground = 5;
        public static final int ActionSheet_otherButtonMiddleBackground = 4;
        public static final int ActionSheet_otherButtonSingleBackground = 6;
        public static final int ActionSheet_otherButtonSpacing = 12;
        public static final int ActionSheet_otherButtonTextColor = 8;
        public static final int ActionSheet_otherButtonTitleBackground = 3;
        public static final int ActionSheet_otherButtonTopBackground = 2;
        public static final int ActionSheet_titleButtonTextColor = 10;
        public static final int[] ActionSheets = {
            0x7f01000f
        };
        public static final int ActionSheets_actionSheetStyle = 0;
        public static final int[] GIFVIEW = {
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int GIFVIEW_authPlay = 1;
        public static final int GIFVIEW_gifSrc = 0;
        public static final int GIFVIEW_playCount = 2;
    }
}
