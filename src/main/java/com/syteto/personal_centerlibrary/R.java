package com.syteto.personal_centerlibrary;

public final class R {
    private R() {}

    public static final class array {
        public static int day1 = 2130903040;

        public static int day2 = 2130903041;

        public static int day3 = 2130903042;

        public static int day4 = 2130903043;

        public static int month_array = 2130903044;

        public static int my_hour = 2130903045;

        public static int my_minute = 2130903046;

        public static int my_pm = 2130903047;

        public static int step5_select = 2130903048;

        public static int step5_select_register = 2130903049;

        public static int step5two_select = 2130903050;

        public static int step5two_select_register = 2130903051;

        public static int step6_select = 2130903052;

        public static int step6_select1 = 2130903053;

        public static int step7 = 2130903054;

        private array() {}
    }

    public static final class attr {
        public static int errorTxt = 2130969061;

        public static int hitTxt = 2130969173;

        public static int miraAction = 2130969458;

        public static int miraErrorMarginBottom = 2130969459;

        public static int miraErrorMarginTop = 2130969460;

        public static int miraErrorShowMode = 2130969461;

        public static int miraErrorText = 2130969462;

        public static int miraErrorTextConfirm = 2130969463;

        public static int miraErrorTextNormal = 2130969464;

        public static int miraFontType = 2130969465;

        public static int miraHintText = 2130969466;

        public static int miraRule = 2130969467;

        public static int miraSupTittleText = 2130969468;

        public static int mira_action = 2130969469;

        public static int mira_rule = 2130969470;

        public static int supTittle_txt = 2130969823;

        private attr() {}
    }

    public static final class color {
        public static int bg_f6f4f5 = 2131099688;

        public static int black1 = 2131099690;

        public static int black_032824 = 2131099691;

        public static int blue = 2131099692;

        public static int dialog_gray = 2131099831;

        public static int gray = 2131099845;

        public static int gray1 = 2131099846;

        public static int gray3 = 2131099848;

        public static int gray4 = 2131099849;

        public static int gray5 = 2131099850;

        public static int gray6 = 2131099851;

        public static int gray8 = 2131099853;

        public static int gray9 = 2131099854;

        public static int gray_ = 2131099855;

        public static int gray_6 = 2131099856;

        public static int gray_65717c = 2131099857;

        public static int gray_BDBDBD = 2131099858;

        public static int gray_a7a7a7 = 2131099859;

        public static int gray_bfc7ce = 2131099860;

        public static int green = 2131099861;

        public static int orange_red = 2131100590;

        public static int selector_menopause_report_text = 2131100655;

        public static int selector_pregnant_no_longer_text = 2131100656;

        public static int selector_tablayout_indicator_manual_data_text = 2131100657;

        public static int selector_tablayout_indicator_notifications_text = 2131100658;

        public static int selector_testing_schedule_onoff = 2131100659;

        public static int selector_testing_schedule_text = 2131100660;

        public static int selector_text_mira_green = 2131100661;

        public static int selector_time_text = 2131100662;

        public static int selector_time_text2 = 2131100663;

        public static int selector_unit_text = 2131100664;

        public static int text_032824 = 2131100674;

        public static int text_65717C = 2131100675;

        public static int transparent = 2131100680;

        public static int white_F6F4F5 = 2131100682;

        private color() {}
    }

    public static final class drawable {
        public static int analyzer_click = 2131230845;

        public static int analyzer_search = 2131230846;

        public static int analyzer_success = 2131230847;

        public static int arrow_right = 2131230848;

        public static int arrow_right2 = 2131230849;

        public static int bbt_search = 2131230853;

        public static int bg_circle_red2 = 2131230856;

        public static int bg_circle_red3 = 2131230857;

        public static int bg_radius10_red_bottom = 2131230858;

        public static int bg_radius12_3fc15f = 2131230859;

        public static int bg_radius12_b2e6bf = 2131230860;

        public static int bg_radius12_gray_f3f3f5 = 2131230861;

        public static int bg_radius12_green_d9f3df = 2131230862;

        public static int bg_radius12_red = 2131230863;

        public static int bg_radius12white = 2131230867;

        public static int bg_radius16_bgwhite_board_e8ebec = 2131230870;

        public static int bg_radius16_black_border = 2131230871;

        public static int bg_radius16_f6f4f5 = 2131230873;

        public static int bg_radius16_gray_e9e9ea = 2131230876;

        public static int bg_radius16_graybdbd = 2131230877;

        public static int bg_radius16_green = 2131230878;

        public static int bg_radius16_popbg = 2131230883;

        public static int bg_radius16_settingbutton = 2131230884;

        public static int bg_radius16_top_white = 2131230886;

        public static int bg_radius16white = 2131230891;

        public static int bg_radius20_gray1 = 2131230892;

        public static int bg_radius20_gray3 = 2131230893;

        public static int bg_radius20_green = 2131230894;

        public static int bg_radius20_mira_help_line = 2131230895;

        public static int bg_radius20_red = 2131230896;

        public static int bg_radius20_top_white = 2131230897;

        public static int bg_radius20_white_gray = 2131230898;

        public static int bg_radius20_white_green = 2131230899;

        public static int bg_radius24_ecf9ef = 2131230900;

        public static int bg_radius24_gray_f2f1f0 = 2131230901;

        public static int bg_radius24_green_3fc15f = 2131230902;

        public static int bg_radius24_green_ecf9ef = 2131230903;

        public static int bg_radius25_green_white = 2131230906;

        public static int bg_radius25_red = 2131230907;

        public static int bg_radius30_top_white = 2131230908;

        public static int bg_radius32_dark_green_183b3f = 2131230909;

        public static int bg_radius32_top_white = 2131230910;

        public static int bg_radius3_gray4 = 2131230911;

        public static int bg_radius48_green_183b3f = 2131230912;

        public static int bg_radius48_green_board183b3f = 2131230913;

        public static int bg_radius4_grayf3f3f5 = 2131230914;

        public static int bg_radius4_green_ecf9ef = 2131230915;

        public static int bg_radius4_red_fdefeb = 2131230916;

        public static int bg_radius50_gray_e5e5e5 = 2131230918;

        public static int bg_radius5_stroke_blue_0094ff = 2131230919;

        public static int bg_radius5_stroke_gray_bfc7ce = 2131230920;

        public static int bg_radius6_bgwhite_board3fc15f = 2131230921;

        public static int bg_radius6_bgwhite_boardb2e6bf = 2131230922;

        public static int bg_radius6_bgwhite_boardd1d8d9 = 2131230923;

        public static int bg_radius6_bgwhite_boardfed8d7 = 2131230924;

        public static int bg_radius6_white = 2131230925;

        public static int bg_radius8_bgwhite_board3fc15f = 2131230926;

        public static int bg_radius8_bgwhite_boardb2e6bf = 2131230927;

        public static int bg_radius8_bgwhite_border466265 = 2131230928;

        public static int bg_radius8_bottom_white = 2131230929;

        public static int bg_radius8_gray_f2f1f0 = 2131230931;

        public static int bg_radius8_grayf2f1f0 = 2131230932;

        public static int bg_radius8_grayf3f3f5 = 2131230933;

        public static int bg_radius8_green_d9f3df = 2131230936;

        public static int bg_radius8_top_white = 2131230942;

        public static int bg_radius8_white = 2131230943;

        public static int bg_radius8_white_alpha70 = 2131230944;

        public static int bg_radius8_white_green_border_new = 2131230945;

        public static int bg_radius9_gray_e3e2e2 = 2131230947;

        public static int cursor_shape_green = 2131231038;

        public static int cursor_shaple = 2131231039;

        public static int ic_add = 2131231057;

        public static int ic_back_round_bg_alpha = 2131231069;

        public static int ic_bbt_blue = 2131231070;

        public static int ic_button = 2131231076;

        public static int ic_button2 = 2131231077;

        public static int ic_checkbox_checked = 2131231087;

        public static int ic_checkbox_checked2 = 2131231088;

        public static int ic_checkbox_unchecked = 2131231089;

        public static int ic_checkbox_unchecked2 = 2131231090;

        public static int ic_close_alpha = 2131231094;

        public static int ic_close_x2 = 2131231096;

        public static int ic_close_x_tip = 2131231097;

        public static int ic_edit = 2131231103;

        public static int ic_email = 2131231104;

        public static int ic_error = 2131231105;

        public static int ic_eye_close = 2131231106;

        public static int ic_eye_open = 2131231107;

        public static int ic_face1_checked = 2131231108;

        public static int ic_face1_uncheck = 2131231109;

        public static int ic_face2_checked = 2131231110;

        public static int ic_face2_uncheck = 2131231111;

        public static int ic_face3_checked = 2131231112;

        public static int ic_face3_uncheck = 2131231113;

        public static int ic_face4_checked = 2131231114;

        public static int ic_face4_uncheck = 2131231115;

        public static int ic_face5_checked = 2131231116;

        public static int ic_face5_uncheck = 2131231117;

        public static int ic_floatingview_bg = 2131231122;

        public static int ic_head_small = 2131231127;

        public static int ic_ly = 2131231205;

        public static int ic_lycq = 2131231206;

        public static int ic_lydk = 2131231207;

        public static int ic_minus = 2131231246;

        public static int ic_more = 2131231250;

        public static int ic_ok = 2131231268;

        public static int ic_play_grey = 2131231274;

        public static int ic_plus = 2131231275;

        public static int ic_radio_checked = 2131231283;

        public static int ic_radio_unchecked = 2131231284;

        public static int ic_setting_dark_green = 2131231294;

        public static int ic_thermometer = 2131231311;

        public static int ic_trial_test = 2131231314;

        public static int ic_tta_dialog_img2 = 2131231327;

        public static int ic_tta_dialog_img3 = 2131231328;

        public static int ic_tta_dialog_img4 = 2131231329;

        public static int ic_tta_dialog_img5 = 2131231330;

        public static int icon_hy = 2131231340;

        public static int img_firmware_update = 2131231341;

        public static int iv_thermometer_up = 2131231343;

        public static int mira_ic_x = 2131231389;

        public static int p_bar_uploading2 = 2131231441;

        public static int p_bar_uploading3 = 2131231442;

        public static int period_icon = 2131231443;

        public static int progressbar_color = 2131231449;

        public static int radio_checked = 2131231517;

        public static int selector_bg_enabled_mira_green_radius12 = 2131231522;

        public static int selector_bg_enabled_mira_radius6_bgwhite_board = 2131231523;

        public static int selector_bg_enabled_mira_radius8_bgwhite_board = 2131231524;

        public static int selector_button_bg_enabled = 2131231525;

        public static int selector_checked = 2131231526;

        public static int selector_checked2 = 2131231527;

        public static int selector_eye = 2131231528;

        public static int selector_face1_checked = 2131231529;

        public static int selector_face2_checked = 2131231530;

        public static int selector_face3_checked = 2131231531;

        public static int selector_face4_checked = 2131231532;

        public static int selector_face5_checked = 2131231533;

        public static int selector_mira_edit_view = 2131231534;

        public static int selector_right_eye = 2131231535;

        public static int selector_right_eye_red = 2131231536;

        public static int selector_time = 2131231538;

        public static int shape_corner = 2131231551;

        public static int shape_mira_edit_view_bg_error = 2131231555;

        public static int shape_mira_edit_view_bg_forced = 2131231556;

        public static int shape_mira_edit_view_bg_normal = 2131231557;

        public static int thumb_bg = 2131231577;

        public static int thumb_close = 2131231578;

        public static int thumb_open = 2131231579;

        public static int track_bg = 2131231582;

        public static int track_close = 2131231583;

        public static int track_open = 2131231584;

        private drawable() {}
    }

    public static final class id {
        public static int RedL = 2131296270;

        public static int account_settings = 2131296315;

        public static int actionDone = 2131296318;

        public static int actionNext = 2131296321;

        public static int aeonikpro_regular = 2131296367;

        public static int always = 2131296373;

        public static int app_version = 2131296385;

        public static int back = 2131296398;

        public static int bottom = 2131296407;

        public static int buy = 2131296439;

        public static int cancle = 2131296445;

        public static int check1 = 2131296477;

        public static int check2 = 2131296478;

        public static int checkBox = 2131296479;

        public static int checkBox1 = 2131296480;

        public static int checkBox2 = 2131296481;

        public static int checkBox3 = 2131296482;

        public static int checkL = 2131296483;

        public static int cl_app_update = 2131296493;

        public static int cl_bbt = 2131296494;

        public static int cl_birth_control_option = 2131296497;

        public static int cl_change_password = 2131296500;

        public static int cl_confirm = 2131296502;

        public static int cl_container = 2131296504;

        public static int cl_cycle = 2131296508;

        public static int cl_cycle_analysis = 2131296509;

        public static int cl_cycle_length = 2131296510;

        public static int cl_cycle_regularity = 2131296511;

        public static int cl_date_birth = 2131296512;

        public static int cl_delete = 2131296513;

        public static int cl_delete_acccount = 2131296514;

        public static int cl_email = 2131296515;

        public static int cl_fertility_plan = 2131296516;

        public static int cl_goal = 2131296520;

        public static int cl_heath_Conditions = 2131296521;

        public static int cl_hide_push_content = 2131296522;

        public static int cl_max = 2131296529;

        public static int cl_menopause = 2131296530;

        public static int cl_name = 2131296544;

        public static int cl_notification = 2131296545;

        public static int cl_ovum = 2131296546;

        public static int cl_parent = 2131296547;

        public static int cl_period_length = 2131296549;

        public static int cl_plus = 2131296550;

        public static int cl_plus_confirm = 2131296551;

        public static int cl_purchaseWands = 2131296553;

        public static int cl_subscription_settings = 2131296555;

        public static int cl_take_quiz = 2131296557;

        public static int cl_testWands = 2131296558;

        public static int confirm_email = 2131296704;

        public static int conformPassWord = 2131296707;

        public static int connect = 2131296711;

        public static int connect_later = 2131296712;

        public static int connect_mira = 2131296713;

        public static int container = 2131296715;

        public static int content = 2131296716;

        public static int contion = 2131296720;

        public static int cv_cardView = 2131296735;

        public static int cyclePhase = 2131296737;

        public static int cycle_cycle_regularity = 2131296738;

        public static int cycle_length = 2131296739;

        public static int cycle_length_next = 2131296740;

        public static int cycle_regularity = 2131296741;

        public static int cycle_track = 2131296742;

        public static int date_birth = 2131296747;

        public static int date_birth_next = 2131296748;

        public static int dayV = 2131296752;

        public static int dot = 2131296781;

        public static int ed_account = 2131296806;

        public static int ed_password = 2131296807;

        public static int email = 2131296813;

        public static int emailView = 2131296814;

        public static int email_lable = 2131296815;

        public static int email_next = 2131296816;

        public static int et_content = 2131296838;

        public static int face1 = 2131296846;

        public static int face2 = 2131296847;

        public static int face3 = 2131296848;

        public static int face4 = 2131296849;

        public static int face5 = 2131296850;

        public static int fertility_g = 2131296854;

        public static int firstName = 2131296859;

        public static int fl_content = 2131296867;

        public static int fragment = 2131296876;

        public static int frame_L = 2131296880;

        public static int fuzhuL = 2131296887;

        public static int gibson_bold = 2131296890;

        public static int gibson_bold_italic = 2131296891;

        public static int gibson_light = 2131296892;

        public static int gibson_light_italic = 2131296893;

        public static int gibson_regular = 2131296894;

        public static int gibson_semibold = 2131296895;

        public static int gibson_semibold_italic = 2131296896;

        public static int go_main = 2131296899;

        public static int group = 2131296907;

        public static int group_accept = 2131296908;

        public static int group_modes = 2131296914;

        public static int group_pending = 2131296915;

        public static int group_plus_confirm = 2131296916;

        public static int group_testing_schedule = 2131296920;

        public static int headerbar = 2131296926;

        public static int hour = 2131296937;

        public static int icon = 2131296941;

        public static int im_account = 2131296947;

        public static int im_back_end = 2131296948;

        public static int im_cancel = 2131296949;

        public static int im_ly = 2131296950;

        public static int im_ly_cq = 2131296951;

        public static int im_ly_ts = 2131296952;

        public static int im_ly_yd = 2131296953;

        public static int im_no_binding = 2131296954;

        public static int im_no_read = 2131296955;

        public static int im_password = 2131296956;

        public static int im_right = 2131296957;

        public static int image = 2131296958;

        public static int img = 2131296965;

        public static int img_guide = 2131296968;

        public static int img_guide1 = 2131296969;

        public static int img_guide2 = 2131296970;

        public static int included = 2131296979;

        public static int indicator = 2131296985;

        public static int item1 = 2131296994;

        public static int item2 = 2131296997;

        public static int item3 = 2131296998;

        public static int item4 = 2131296999;

        public static int item5 = 2131297000;

        public static int item_changeEmail = 2131297005;

        public static int item_email = 2131297013;

        public static int item_remove_account = 2131297019;

        public static int item_resendInvitation = 2131297021;

        public static int item_revokeInvitation = 2131297022;

        public static int iv_arrow = 2131297038;

        public static int iv_edit = 2131297053;

        public static int iv_error = 2131297054;

        public static int iv_gif = 2131297058;

        public static int iv_head = 2131297059;

        public static int iv_icon = 2131297060;

        public static int iv_menopause = 2131297071;

        public static int iv_minus = 2131297072;

        public static int iv_password = 2131297083;

        public static int iv_play = 2131297086;

        public static int iv_plus = 2131297091;

        public static int iv_quiz_next = 2131297097;

        public static int iv_quiz_reddot = 2131297098;

        public static int iv_thermometer = 2131297110;

        public static int iv_thermometer_up = 2131297111;

        public static int label_content = 2131297158;

        public static int label_email = 2131297160;

        public static int label_name = 2131297168;

        public static int label_notification = 2131297173;

        public static int lastName = 2131297178;

        public static int lay_define_cancel = 2131297181;

        public static int lay_download = 2131297182;

        public static int lay_download_error = 2131297183;

        public static int left_button = 2131297189;

        public static int li_Pintrest = 2131297207;

        public static int li_UpdateSoftware = 2131297208;

        public static int li_aa = 2131297209;

        public static int li_account = 2131297210;

        public static int li_loading = 2131297211;

        public static int li_ly = 2131297212;

        public static int li_ly_cq = 2131297213;

        public static int li_ly_ts = 2131297214;

        public static int li_ly_yd = 2131297215;

        public static int li_password = 2131297216;

        public static int li_reset = 2131297217;

        public static int li_sn = 2131297218;

        public static int line = 2131297221;

        public static int line2 = 2131297223;

        public static int ll_time = 2131297248;

        public static int logOut = 2131297263;

        public static int minute = 2131297303;

        public static int monthV = 2131297305;

        public static int my_emailTxt = 2131297340;

        public static int myprofile = 2131297342;

        public static int name = 2131297343;

        public static int name_next = 2131297344;

        public static int newPassWord = 2131297360;

        public static int next = 2131297362;

        public static int notText = 2131297390;

        public static int notificatio = 2131297391;

        public static int notification = 2131297392;

        public static int oldPassWord = 2131297411;

        public static int onButton = 2131297413;

        public static int onButton_bbt = 2131297414;

        public static int onButton_confirm = 2131297415;

        public static int onButton_confirm_group = 2131297416;

        public static int onButton_cycle = 2131297417;

        public static int onButton_hide_push_content = 2131297418;

        public static int onButton_max = 2131297419;

        public static int onButton_menopause = 2131297420;

        public static int onButton_ovum = 2131297421;

        public static int onButton_plus = 2131297422;

        public static int onButton_plus_group = 2131297423;

        public static int onButton_purchaseWands = 2131297424;

        public static int onButton_testWands = 2131297425;

        public static int onlyError = 2131297427;

        public static int passWord = 2131297445;

        public static int password_lable = 2131297447;

        public static int pb = 2131297451;

        public static int pb_up = 2131297452;

        public static int period_length = 2131297458;

        public static int period_length_next = 2131297459;

        public static int period_wheel = 2131297460;

        public static int pm = 2131297462;

        public static int progress_bar_update = 2131297474;

        public static int purchaseWands = 2131297494;

        public static int radioGroup = 2131297496;

        public static int rc_list = 2131297505;

        public static int recyclerView = 2131297513;

        public static int redText = 2131297516;

        public static int remember_me = 2131297518;

        public static int right_button = 2131297534;

        public static int rl_Month = 2131297539;

        public static int rl_line = 2131297546;

        public static int rl_video = 2131297549;

        public static int rl_year = 2131297551;

        public static int save = 2131297575;

        public static int scrollView = 2131297586;

        public static int status_Bar = 2131297683;

        public static int stein_regular = 2131297686;

        public static int step4_checkTxt1 = 2131297687;

        public static int step4_checkTxt2 = 2131297688;

        public static int sub_tittle = 2131297692;

        public static int sup_tittle = 2131297699;

        public static int switch_bbt = 2131297702;

        public static int switch_confirm = 2131297703;

        public static int switch_cycle = 2131297704;

        public static int switch_hide_push_content = 2131297705;

        public static int switch_max = 2131297706;

        public static int switch_notification = 2131297708;

        public static int switch_ovum = 2131297709;

        public static int switch_plus = 2131297710;

        public static int switch_plus_confirm = 2131297711;

        public static int switch_purchaseWands = 2131297712;

        public static int switch_testWands = 2131297713;

        public static int testReminders = 2131297738;

        public static int testSchedule = 2131297739;

        public static int tfv_bbt_explain1 = 2131297759;

        public static int tfv_bbt_explain2 = 2131297760;

        public static int tfv_bbt_explain3 = 2131297761;

        public static int tfv_bbt_explain4 = 2131297762;

        public static int tfv_bbt_explainTitle = 2131297763;

        public static int tfv_confirm = 2131297765;

        public static int tfv_confirm_group = 2131297766;

        public static int tfv_date = 2131297767;

        public static int tfv_label = 2131297768;

        public static int tfv_max = 2131297769;

        public static int tfv_menopause = 2131297770;

        public static int tfv_name = 2131297771;

        public static int tfv_ovum = 2131297772;

        public static int tfv_plus = 2131297773;

        public static int tfv_plus_group = 2131297774;

        public static int tfv_purchaseWands = 2131297775;

        public static int time_bbt = 2131297780;

        public static int time_testWands = 2131297781;

        public static int title = 2131297785;

        public static int tittle = 2131297792;

        public static int trying_to_c = 2131297810;

        public static int trying_to_c2 = 2131297811;

        public static int tsv_time = 2131297812;

        public static int tvContent = 2131297815;

        public static int tv_Battery = 2131297823;

        public static int tv_Cancel = 2131297824;

        public static int tv_Number = 2131297825;

        public static int tv_Pintrest = 2131297826;

        public static int tv_SoftwareVersion = 2131297827;

        public static int tv_SyncNow = 2131297828;

        public static int tv_UnPair = 2131297829;

        public static int tv_UpdateSoftware = 2131297830;

        public static int tv_Update_state = 2131297831;

        public static int tv_Version = 2131297832;

        public static int tv_am_pm = 2131297834;

        public static int tv_battery_num = 2131297840;

        public static int tv_btn1 = 2131297842;

        public static int tv_btn2 = 2131297843;

        public static int tv_buy = 2131297844;

        public static int tv_cancel = 2131297846;

        public static int tv_cancel_reload = 2131297847;

        public static int tv_colon = 2131297852;

        public static int tv_confirm = 2131297853;

        public static int tv_confirm2 = 2131297854;

        public static int tv_contact = 2131297855;

        public static int tv_content = 2131297856;

        public static int tv_de = 2131297867;

        public static int tv_details = 2131297868;

        public static int tv_downld = 2131297871;

        public static int tv_download = 2131297872;

        public static int tv_enter_different = 2131297875;

        public static int tv_erase = 2131297876;

        public static int tv_format = 2131297882;

        public static int tv_format1 = 2131297883;

        public static int tv_help = 2131297885;

        public static int tv_hint = 2131297887;

        public static int tv_hour = 2131297899;

        public static int tv_label = 2131297903;

        public static int tv_label_left = 2131297904;

        public static int tv_label_right = 2131297905;

        public static int tv_ly = 2131297912;

        public static int tv_ly_cq = 2131297913;

        public static int tv_ly_ts = 2131297914;

        public static int tv_ly_yd = 2131297915;

        public static int tv_message = 2131297921;

        public static int tv_minute = 2131297924;

        public static int tv_modes = 2131297926;

        public static int tv_msg = 2131297927;

        public static int tv_name = 2131297928;

        public static int tv_number_sn = 2131297933;

        public static int tv_ok = 2131297934;

        public static int tv_on = 2131297935;

        public static int tv_pending = 2131297942;

        public static int tv_percent = 2131297943;

        public static int tv_reconnect = 2131297957;

        public static int tv_reload = 2131297958;

        public static int tv_resend = 2131297961;

        public static int tv_reset = 2131297962;

        public static int tv_start = 2131297972;

        public static int tv_tis = 2131297987;

        public static int tv_title = 2131297988;

        public static int tv_tittle = 2131297994;

        public static int tv_unbind_ts = 2131297996;

        public static int tv_up = 2131297997;

        public static int tv_up_ts = 2131297998;

        public static int tv_update = 2131297999;

        public static int tv_updating = 2131298000;

        public static int tv_version = 2131298001;

        public static int tv_yw = 2131298005;

        public static int tv_zw = 2131298006;

        public static int tvbtn_accept = 2131298007;

        public static int tvbtn_decline = 2131298008;

        public static int tvbtn_revoke = 2131298009;

        public static int txt1 = 2131298011;

        public static int txt1_label = 2131298012;

        public static int txt2 = 2131298013;

        public static int txt2_label = 2131298014;

        public static int txt3 = 2131298015;

        public static int txt3_label = 2131298016;

        public static int txt4 = 2131298017;

        public static int txt4_label = 2131298018;

        public static int txt5 = 2131298019;

        public static int txt5_label = 2131298020;

        public static int txt6 = 2131298021;

        public static int txt_tips = 2131298022;

        public static int typefaceView3 = 2131298026;

        public static int typefaceView4 = 2131298027;

        public static int typefaceView5 = 2131298028;

        public static int v_line = 2131298042;

        public static int v_line2 = 2131298043;

        public static int v_line3 = 2131298044;

        public static int v_title = 2131298046;

        public static int verifyCode = 2131298047;

        public static int videoView = 2131298050;

        public static int view = 2131298052;

        public static int viewPager = 2131298054;

        public static int webViewContent = 2131298068;

        public static int wheel_month = 2131298072;

        public static int wheel_view = 2131298073;

        public static int yearV = 2131298086;

        private id() {}
    }

    public static final class layout {
        public static int activity_bbt_connect_error = 2131492893;

        public static int activity_bbt_connect_explain = 2131492894;

        public static int activity_change_email = 2131492895;

        public static int activity_change_password = 2131492896;

        public static int activity_clinic_list = 2131492897;

        public static int activity_connect_bluetooth_explain = 2131492898;

        public static int activity_connect_bluetooth_main = 2131492899;

        public static int activity_connect_bluetooth_success = 2131492900;

        public static int activity_connect_bluetooth_success_item = 2131492901;

        public static int activity_connect_bluetooth_success_item_end = 2131492902;

        public static int activity_connect_error = 2131492903;

        public static int activity_connected_clinic = 2131492904;

        public static int activity_edit_birthday = 2131492907;

        public static int activity_edit_contions = 2131492908;

        public static int activity_edit_cycle_lenth = 2131492909;

        public static int activity_edit_goal = 2131492910;

        public static int activity_edit_goal_oft = 2131492911;

        public static int activity_edit_language = 2131492912;

        public static int activity_edit_period_lenth = 2131492913;

        public static int activity_editname = 2131492915;

        public static int activity_fertility_assessment = 2131492916;

        public static int activity_firmware_upgrade = 2131492917;

        public static int activity_firmware_upgradeing = 2131492918;

        public static int activity_health_profile_new = 2131492923;

        public static int activity_invite_email_be_used = 2131492925;

        public static int activity_invite_partner = 2131492926;

        public static int activity_mymira_analyzer = 2131492946;

        public static int activity_notification = 2131492949;

        public static int activity_profile = 2131492961;

        public static int activity_real_connect_binding = 2131492964;

        public static int activity_reset_password = 2131492966;

        public static int activity_restore_analyzer = 2131492967;

        public static int activity_setting = 2131492972;

        public static int activity_setting_invite_partner = 2131492973;

        public static int activity_setting_notification = 2131492974;

        public static int activity_troubleshooting_tutorials = 2131492984;

        public static int activity_unbind = 2131492987;

        public static int ceshi = 2131493005;

        public static int dialog_agreement_ok = 2131493057;

        public static int dialog_blacksn = 2131493059;

        public static int dialog_common_bottom = 2131493062;

        public static int dialog_common_bottom2 = 2131493063;

        public static int dialog_common_bottom3 = 2131493064;

        public static int dialog_common_rate_face = 2131493065;

        public static int dialog_conceive_time = 2131493067;

        public static int dialog_connect_bluetooth_success = 2131493068;

        public static int dialog_connected_clinic = 2131493069;

        public static int dialog_delete_account = 2131493070;

        public static int dialog_error_contact = 2131493071;

        public static int dialog_fertility_score = 2131493073;

        public static int dialog_hormone_empty = 2131493077;

        public static int dialog_hormone_test = 2131493078;

        public static int dialog_is_confirm = 2131493079;

        public static int dialog_language_select = 2131493080;

        public static int dialog_loading = 2131493081;

        public static int dialog_off_line_unbind = 2131493090;

        public static int dialog_oft_explanation = 2131493091;

        public static int dialog_on_line_unbind = 2131493092;

        public static int dialog_prompt = 2131493094;

        public static int dialog_prompt_choose = 2131493095;

        public static int dialog_prompt_vertical = 2131493096;

        public static int dialog_prompt_with_icon = 2131493097;

        public static int dialog_restore = 2131493099;

        public static int dialog_send_failure = 2131493100;

        public static int dialog_switchgroupwand = 2131493104;

        public static int dialog_tta = 2131493106;

        public static int dialog_update = 2131493108;

        public static int dialog_update_app_firmware = 2131493109;

        public static int dialog_update_complete = 2131493110;

        public static int dialog_update_data = 2131493111;

        public static int dialog_update_failure = 2131493112;

        public static int edit_contions_item = 2131493114;

        public static int edit_goal_item = 2131493115;

        public static int edit_goal_item2 = 2131493116;

        public static int email_verify = 2131493117;

        public static int fragment_bbt_connect_success = 2131493122;

        public static int fragment_bbt_connect_success_firsttips = 2131493123;

        public static int fragment_bbt_connect_success_setnotification = 2131493124;

        public static int fragment_bbt_connect_success_test_video = 2131493125;

        public static int fragment_connect_bluetooth_success = 2131493127;

        public static int fragment_connect_bluetooth_success_video = 2131493128;

        public static int fragment_editbasic_step7 = 2131493141;

        public static int fragment_editbasic_step7_item = 2131493142;

        public static int fragment_setting_notification_main = 2131493168;

        public static int fragment_setting_notification_partner = 2131493169;

        public static int item_clinic_list = 2131493179;

        public static int merge_num_selector = 2131493264;

        public static int merge_time_selector = 2131493265;

        public static int mira_edit_view = 2131493272;

        public static int my_password_verify = 2131493305;

        public static int pop_time_select = 2131493321;

        public static int popupwindow_uploaded_interrupt = 2131493322;

        public static int popupwindow_uploaded_success = 2131493323;

        public static int tittle_bar = 2131493361;

        public static int troubleshooting_item = 2131493362;

        public static int update_dialog = 2131493363;

        public static int version_update_tip = 2131493364;

        private layout() {}
    }

    public static final class mipmap {
        public static int back_end = 2131689473;

        public static int chart_share = 2131689475;

        public static int close_circle = 2131689478;

        public static int close_eye = 2131689479;

        public static int complete = 2131689480;

        public static int connect_success_step1one = 2131689481;

        public static int connect_success_step1two = 2131689482;

        public static int connect_success_step2one = 2131689483;

        public static int connect_success_step2two = 2131689484;

        public static int connect_success_step3one = 2131689485;

        public static int connect_success_step3two = 2131689486;

        public static int connect_success_step4 = 2131689487;

        public static int dl0 = 2131689493;

        public static int dl100 = 2131689494;

        public static int dl20 = 2131689495;

        public static int dl40 = 2131689496;

        public static int dl60 = 2131689497;

        public static int dl80 = 2131689498;

        public static int eye2 = 2131689503;

        public static int failure = 2131689504;

        public static int ic_analyzer_not_connected = 2131689510;

        public static int ic_bbt_arrow_phone = 2131689512;

        public static int ic_connect_main = 2131689536;

        public static int ic_contions = 2131689537;

        public static int ic_cycle_length = 2131689542;

        public static int ic_delete_account = 2131689544;

        public static int ic_edit_birthday = 2131689546;

        public static int ic_explain = 2131689547;

        public static int ic_goal = 2131689557;

        public static int ic_goal1 = 2131689558;

        public static int ic_goal2 = 2131689559;

        public static int ic_goal3 = 2131689560;

        public static int ic_goal4 = 2131689561;

        public static int ic_goal5 = 2131689562;

        public static int ic_green_dot = 2131689563;

        public static int ic_period_length = 2131689587;

        public static int ic_play = 2131689588;

        public static int ic_tta_dilalog_img1 = 2131689599;

        public static int ic_tta_dilalog_img2 = 2131689600;

        public static int ic_tta_dilalog_img3 = 2131689601;

        public static int interrupt = 2131689603;

        public static int ly_yd = 2131689605;

        public static int open_eye = 2131689608;

        public static int red_eye1 = 2131689611;

        public static int right_arrow = 2131689612;

        public static int t_icon = 2131689615;

        public static int tta_guide_img1 = 2131689618;

        public static int unbind_bg = 2131689619;

        public static int update_bg = 2131689628;

        private mipmap() {}
    }

    public static final class string {
        public static int All = 2131951619;

        public static int AllData = 2131951620;

        public static int Analyzer = 2131951622;

        public static int Battery = 2131951624;

        public static int Cancel = 2131951629;

        public static int Canceltheupdate = 2131951630;

        public static int ConnectMiraAnalyzer = 2131951636;

        public static int Connection = 2131951637;

        public static int ContactUs = 2131951638;

        public static int ContactUsLower = 2131951639;

        public static int ContactWe = 2131951640;

        public static int Continue = 2131951641;

        public static int Cycle = 2131951647;

        public static int Disconnect = 2131951651;

        public static int Disconnected = 2131951652;

        public static int Email = 2131951653;

        public static int EmailAddressIsInvalid = 2131951654;

        public static int Erase = 2131951659;

        public static int Fertility = 2131951662;

        public static int Fertility_Score = 2131951663;

        public static int FirstName = 2131951664;

        public static int HormoneTest = 2131951671;

        public static int LastName = 2131951677;

        public static int Make = 2131951681;

        public static int MakeSure = 2131951682;

        public static int Mira = 2131951684;

        public static int Month = 2131951687;

        public static int Next = 2131951694;

        public static int No = 2131951695;

        public static int NoTestData = 2131951696;

        public static int Number = 2131951698;

        public static int Ok = 2131951699;

        public static int Pair = 2131951702;

        public static int PairFrom = 2131951703;

        public static int Password = 2131951704;

        public static int Please = 2131951708;

        public static int PleaseBluetooth = 2131951709;

        public static int Pregnancy_tracking = 2131951713;

        public static int PrivacyPolicy = 2131951715;

        public static int Re_send = 2131951716;

        public static int Reconnect = 2131951718;

        public static int Reconnect_bbt = 2131951719;

        public static int ResendEmail = 2131951720;

        public static int ResetMiraAnalyzer = 2131951721;

        public static int ResetMiraAnalyzer_Upper = 2131951722;

        public static int Restart = 2131951724;

        public static int Save = 2131951725;

        public static int SoftwareVersion = 2131951730;

        public static int SyncNow = 2131951733;

        public static int TermsOfUse = 2131951736;

        public static int TheAnalyzer = 2131951737;

        public static int UnPair = 2131951740;

        public static int UnSend = 2131951741;

        public static int Unpaired = 2131951743;

        public static int Unsynced = 2131951744;

        public static int Update = 2131951745;

        public static int UpdateFailed = 2131951746;

        public static int UpdateFailed2 = 2131951747;

        public static int UpdateNow = 2131951749;

        public static int UpdateSoftware = 2131951750;

        public static int Updating = 2131951752;

        public static int Upgrade = 2131951753;

        public static int Year = 2131951759;

        public static int Yes = 2131951760;

        public static int You = 2131951761;

        public static int YourMira = 2131951764;

        public static int accept = 2131951793;

        public static int account_settings = 2131951796;

        public static int after_testing = 2131951806;

        public static int analyzer = 2131951814;

        public static int analyzer_connected = 2131951815;

        public static int apkUpdating = 2131951820;

        public static int app_report = 2131951822;

        public static int assistive_t = 2131951825;

        public static int avg_cycle_length = 2131951828;

        public static int avg_period_length = 2131951829;

        public static int bbt = 2131951830;

        public static int bbt_connect_explain1 = 2131951831;

        public static int bbt_connect_explain1_first = 2131951832;

        public static int bbt_connect_explain2 = 2131951833;

        public static int bbt_connect_explain2_first = 2131951834;

        public static int bbt_connect_explain3 = 2131951835;

        public static int bbt_connect_explain3_first = 2131951836;

        public static int bbt_connect_explain4_first = 2131951837;

        public static int bbt_connect_explainTitle = 2131951838;

        public static int bbt_connect_explainTitle_first = 2131951839;

        public static int bbt_connect_success_tips1 = 2131951840;

        public static int bbt_connect_success_tips1_first = 2131951841;

        public static int bbt_connect_success_tips1_notification = 2131951842;

        public static int bbt_connect_success_tips2 = 2131951843;

        public static int bbt_connect_success_tips2_first = 2131951844;

        public static int bbt_connect_success_tips3 = 2131951845;

        public static int bbt_connect_success_tips3_first = 2131951846;

        public static int bbt_connect_success_tips4 = 2131951847;

        public static int bbt_connect_success_tips4_first = 2131951848;

        public static int bbt_connect_success_tips5 = 2131951849;

        public static int bbt_connect_success_tips5_first = 2131951850;

        public static int bbt_connect_success_tips6 = 2131951851;

        public static int bbt_connect_success_tips7 = 2131951852;

        public static int bbt_connect_success_tittle = 2131951853;

        public static int bbt_connect_success_tittle_first = 2131951854;

        public static int bbt_connect_success_tittle_notification = 2131951855;

        public static int bbt_connected_tip = 2131951857;

        public static int bbt_failed1 = 2131951860;

        public static int bbt_failed2 = 2131951861;

        public static int bbt_failed3 = 2131951862;

        public static int bbt_please = 2131951864;

        public static int bbt_thermometer = 2131951867;

        public static int bind_Success = 2131951868;

        public static int birth_control_option = 2131951871;

        public static int blacksn_content_bind = 2131951874;

        public static int blacksn_content_data = 2131951875;

        public static int blacksn_title_bind = 2131951876;

        public static int blacksn_title_data = 2131951877;

        public static int bluetoothTip = 2131951880;

        public static int buy = 2131951894;

        public static int checkConnected = 2131951917;

        public static int clinic = 2131951920;

        public static int clinic_connected_date = 2131951921;

        public static int clinic_invitation_date_format = 2131951922;

        public static int clinic_invitation_info = 2131951923;

        public static int clinic_invitation_label_qr = 2131951924;

        public static int clinic_join_date_format = 2131951925;

        public static int clinic_title_connected = 2131951926;

        public static int clinic_title_connection_pending = 2131951927;

        public static int close = 2131951928;

        public static int conceive = 2131951983;

        public static int conditions_0 = 2131951985;

        public static int conditions_1 = 2131951986;

        public static int conditions_10 = 2131951987;

        public static int conditions_12 = 2131951988;

        public static int conditions_14 = 2131951989;

        public static int conditions_15 = 2131951990;

        public static int conditions_16 = 2131951991;

        public static int conditions_17 = 2131951992;

        public static int conditions_18 = 2131951993;

        public static int conditions_19 = 2131951994;

        public static int conditions_2 = 2131951995;

        public static int conditions_20 = 2131951996;

        public static int conditions_21 = 2131951997;

        public static int conditions_22 = 2131951998;

        public static int conditions_23 = 2131951999;

        public static int conditions_3 = 2131952000;

        public static int conditions_4 = 2131952001;

        public static int conditions_5 = 2131952002;

        public static int conditions_6 = 2131952003;

        public static int conditions_7 = 2131952004;

        public static int conditions_8 = 2131952005;

        public static int conditions_9 = 2131952006;

        public static int confirm_Password = 2131952009;

        public static int confirm_email = 2131952013;

        public static int connect_latter = 2131952020;

        public static int connect_main_tittle = 2131952021;

        public static int connect_mira_analyzer = 2131952022;

        public static int connected_clinic = 2131952024;

        public static int connected_clinics = 2131952025;

        public static int connection_instruction = 2131952027;

        public static int contact_email = 2131952030;

        public static int contact_support = 2131952031;

        public static int contact_with_us = 2131952032;

        public static int cycle_analysis = 2131952042;

        public static int cycle_regularity = 2131952043;

        public static int cycle_track = 2131952044;

        public static int date_of_birth = 2131952047;

        public static int days = 2131952048;

        public static int decline = 2131952049;

        public static int delete_account_content1 = 2131952052;

        public static int delete_account_content2 = 2131952053;

        public static int delete_account_content_keep = 2131952054;

        public static int delete_account_content_remove = 2131952055;

        public static int delete_account_tittle1 = 2131952056;

        public static int delete_account_tittle2 = 2131952057;

        public static int delete_account_tittle_keep = 2131952058;

        public static int delete_account_tittle_remove = 2131952059;

        public static int delete_my_account = 2131952060;

        public static int delivered = 2131952061;

        public static int dialog_clinic_content_connected = 2131952109;

        public static int dialog_clinic_content_disconnect = 2131952110;

        public static int dialog_clinic_title_connected = 2131952111;

        public static int dialog_clinic_title_disconnect = 2131952112;

        public static int dialog_trial_test_content = 2131952130;

        public static int dialog_trial_test_content_non = 2131952131;

        public static int dialog_trial_test_title = 2131952132;

        public static int disconnect = 2131952135;

        public static int disconnect_Success = 2131952136;

        public static int download_error = 2131952140;

        public static int edit_Name_success = 2131952146;

        public static int edit_Your_goals = 2131952148;

        public static int email_format = 2131952151;

        public static int enter_different_email = 2131952153;

        public static int failed = 2131952166;

        public static int failed2 = 2131952167;

        public static int fertility_assessment = 2131952175;

        public static int fertility_goal = 2131952177;

        public static int generate_a_report = 2131952194;

        public static int get_start = 2131952199;

        public static int goal_cycle_tracking = 2131952205;

        public static int goal_fertility_status = 2131952206;

        public static int goal_pregnancy_tracking = 2131952207;

        public static int goal_tta = 2131952208;

        public static int goal_ttc = 2131952209;

        public static int goals_exiting_pregnancy_btn_remove = 2131952210;

        public static int goals_exiting_pregnancy_btn_save = 2131952211;

        public static int goals_exiting_pregnancy_content = 2131952212;

        public static int goals_exiting_pregnancy_title = 2131952213;

        public static int got_it = 2131952218;

        public static int got_it2 = 2131952219;

        public static int hate_it = 2131952225;

        public static int health_profile = 2131952229;

        public static int how_to_test = 2131952269;

        public static int how_to_test_bbt = 2131952270;

        public static int how_to_test_bbt_title = 2131952271;

        public static int how_to_test_bbt_title_content = 2131952272;

        public static int inform_user = 2131952277;

        public static int invite_a_partner = 2131952283;

        public static int invite_confirm_email_error = 2131952284;

        public static int invite_email_is_used_content13 = 2131952285;

        public static int invite_email_is_used_content14 = 2131952286;

        public static int invite_email_is_used_title = 2131952287;

        public static int invite_partner_content = 2131952288;

        public static int invite_partner_title = 2131952289;

        public static int keep_my_data = 2131952296;

        public static int later_update = 2131952420;

        public static int let_get_start = 2131952436;

        public static int log_in_data = 2131952440;

        public static int log_out = 2131952443;

        public static int love_it = 2131952447;

        public static int menopause_transitions = 2131952893;

        public static int menopause_transitions_report = 2131952894;

        public static int menopause_turn_off_dialog_content = 2131952895;

        public static int menopause_turn_off_dialog_title = 2131952896;

        public static int mira_analyzer = 2131952901;

        public static int modes = 2131952920;

        public static int my_Birth_date = 2131952983;

        public static int my_Change_Email = 2131952984;

        public static int my_China_Language = 2131952985;

        public static int my_Conditions = 2131952986;

        public static int my_Cycle_Length = 2131952987;

        public static int my_Deutsch_Language = 2131952988;

        public static int my_EditBirthday_Success = 2131952989;

        public static int my_Edit_Name = 2131952990;

        public static int my_Email_Same = 2131952991;

        public static int my_English_Language = 2131952992;

        public static int my_Health_Profile = 2131952994;

        public static int my_Important = 2131952995;

        public static int my_Language = 2131952996;

        public static int my_Log_Out = 2131952997;

        public static int my_Name = 2131952998;

        public static int my_Off = 2131952999;

        public static int my_Ok = 2131953000;

        public static int my_On = 2131953001;

        public static int my_Password_Same = 2131953002;

        public static int my_Period_Length = 2131953003;

        public static int my_RememberTo_take_theTest = 2131953004;

        public static int my_RememberTo_take_theTest2 = 2131953005;

        public static int my_Reminders = 2131953006;

        public static int my_Save_Success = 2131953007;

        public static int my_account_success = 2131953008;

        public static int my_analyzer_is_not_turning_on = 2131953009;

        public static int my_app_update = 2131953010;

        public static int my_bing_Conected = 2131953012;

        public static int my_bing_unConected = 2131953013;

        public static int my_birthday = 2131953014;

        public static int my_change_password = 2131953015;

        public static int my_confirm = 2131953016;

        public static int my_confirm_Email = 2131953017;

        public static int my_confirm_Password_error = 2131953018;

        public static int my_confirm_email_error = 2131953019;

        public static int my_connect = 2131953020;

        public static int my_connect_explain1 = 2131953021;

        public static int my_connect_explain2 = 2131953022;

        public static int my_connect_explain3 = 2131953023;

        public static int my_connect_explainTittle = 2131953024;

        public static int my_connect_success_step1 = 2131953025;

        public static int my_connect_success_step2 = 2131953026;

        public static int my_connect_success_step3 = 2131953027;

        public static int my_connect_success_step4 = 2131953028;

        public static int my_connecting = 2131953029;

        public static int my_data_incorrect_reading = 2131953030;

        public static int my_data_is_not_syncing = 2131953031;

        public static int my_data_is_reading_failed = 2131953032;

        public static int my_delete_account = 2131953033;

        public static int my_devices = 2131953034;

        public static int my_download_error = 2131953035;

        public static int my_edit_Conditions = 2131953036;

        public static int my_edit_cycle_length = 2131953037;

        public static int my_edit_period_length = 2131953038;

        public static int my_email_toast = 2131953039;

        public static int my_got_it = 2131953040;

        public static int my_got_it_lower = 2131953041;

        public static int my_has_buletooth = 2131953042;

        public static int my_has_buletoothpermission = 2131953043;

        public static int my_has_lPositioning_button = 2131953044;

        public static int my_has_locationpermission = 2131953045;

        public static int my_heath_Conditions = 2131953046;

        public static int my_how_mira_works = 2131953047;

        public static int my_language = 2131953048;

        public static int my_mira_ana = 2131953049;

        public static int my_new_Email = 2131953050;

        public static int my_notification = 2131953051;

        public static int my_notification_time = 2131953052;

        public static int my_old_Email = 2131953053;

        public static int my_password_success = 2131953054;

        public static int my_password_toast = 2131953055;

        public static int my_period_length = 2131953056;

        public static int my_profile = 2131953057;

        public static int my_push_notifitation = 2131953058;

        public static int my_push_notifitation_confirm = 2131953059;

        public static int my_push_notifitation_cycle = 2131953060;

        public static int my_push_notifitation_fsh = 2131953061;

        public static int my_push_notifitation_hide_push_content = 2131953062;

        public static int my_push_notifitation_label_cycle_phase = 2131953063;

        public static int my_push_notifitation_label_purchasewands = 2131953064;

        public static int my_push_notifitation_label_testreminders = 2131953065;

        public static int my_push_notifitation_max = 2131953066;

        public static int my_push_notifitation_plus = 2131953067;

        public static int my_push_notifitation_purchasewands = 2131953068;

        public static int my_reminder_time = 2131953069;

        public static int my_remove_account = 2131953070;

        public static int my_softwareUpdate = 2131953071;

        public static int my_try_again = 2131953082;

        public static int my_you_Log_Out = 2131953083;

        public static int myskip = 2131953084;

        public static int name_format = 2131953085;

        public static int new_EmailIsSet = 2131953090;

        public static int new_PassWord = 2131953091;

        public static int no_Email = 2131953104;

        public static int oft_dialog_four_txt = 2131953139;

        public static int oft_dialog_one_txt = 2131953140;

        public static int oft_dialog_three_txt = 2131953141;

        public static int oft_dialog_title = 2131953142;

        public static int oft_dialog_two_txt = 2131953143;

        public static int old_PassWord = 2131953147;

        public static int on = 2131953148;

        public static int partner_account = 2131953159;

        public static int partner_account2 = 2131953160;

        public static int partner_dialog_invite_content = 2131953161;

        public static int partner_dialog_invite_title = 2131953162;

        public static int partner_dialog_removeaccount_btn1 = 2131953163;

        public static int partner_dialog_removeaccount_content = 2131953164;

        public static int partner_dialog_removeaccount_title = 2131953165;

        public static int partner_dialog_revokeaccount_btn1 = 2131953166;

        public static int partner_dialog_revokeaccount_content = 2131953167;

        public static int password_corrent = 2131953169;

        public static int pending_request = 2131953179;

        public static int please_wait = 2131953190;

        public static int profile = 2131953208;

        public static int quit = 2131953289;

        public static int register_error = 2131953313;

        public static int register_error2 = 2131953314;

        public static int remove_my_data = 2131953327;

        public static int reports_and_connections = 2131953340;

        public static int reports_and_connections2 = 2131953341;

        public static int resend_invitation = 2131953343;

        public static int reset_password = 2131953345;

        public static int reset_password_subtitle = 2131953346;

        public static int reset_pwd_initial = 2131953347;

        public static int restore = 2131953348;

        public static int restore_analyzer_confirm = 2131953349;

        public static int restore_analyzer_info = 2131953350;

        public static int revoke_access = 2131953357;

        public static int revoke_invitation = 2131953358;

        public static int risk_of_pregnancy = 2131953364;

        public static int save = 2131953372;

        public static int searching = 2131953377;

        public static int select_Email = 2131953382;

        public static int send_Request = 2131953385;

        public static int send_invitation = 2131953387;

        public static int set_up_notification = 2131953389;

        public static int settings = 2131953390;

        public static int step2_checkTxt = 2131953431;

        public static int step4_checkTxt1 = 2131953437;

        public static int step4_checkTxt2 = 2131953438;

        public static int step5_tittle = 2131953443;

        public static int step5two_subTittle = 2131953444;

        public static int subscription_settings = 2131953450;

        public static int success = 2131953451;

        public static int success_format = 2131953452;

        public static int switch_any_way = 2131953458;

        public static int switch_do_not = 2131953459;

        public static int switch_group_wand_content = 2131953460;

        public static int switch_group_wand_title = 2131953461;

        public static int take_a_quiz = 2131953467;

        public static int tap_analyzer_home_button = 2131953470;

        public static int termofuseandprivacy = 2131953477;

        public static int termofuseandprivacy2 = 2131953478;

        public static int test_wands_reminders = 2131953506;

        public static int testing_schedule = 2131953511;

        public static int testing_schedule_must_select_one = 2131953512;

        public static int toast_no_internet = 2131953523;

        public static int troubleshoo = 2131953527;

        public static int trying_to_avoid_pregnancy_with_mira1 = 2131953530;

        public static int trying_to_avoid_pregnancy_with_mira2 = 2131953531;

        public static int trying_to_avoid_pregnancy_with_mira3 = 2131953532;

        public static int trying_to_avoid_pregnancy_with_mira4 = 2131953533;

        public static int trying_to_avoid_pregnancy_with_mira5 = 2131953534;

        public static int trying_to_avoid_pregnancy_with_mira6 = 2131953535;

        public static int trying_to_avoid_pregnancy_with_mira7 = 2131953536;

        public static int trying_to_avoid_pregnancy_with_mira8 = 2131953537;

        public static int trying_to_avoid_pregnancy_with_mira9 = 2131953538;

        public static int trying_to_c = 2131953539;

        public static int tta_dialog_five_txt1 = 2131953541;

        public static int tta_dialog_four_txt1 = 2131953542;

        public static int tta_dialog_one_txt1 = 2131953543;

        public static int tta_dialog_one_txt2 = 2131953544;

        public static int tta_dialog_one_txt3 = 2131953545;

        public static int tta_dialog_one_txt4 = 2131953546;

        public static int tta_dialog_one_txt5 = 2131953547;

        public static int tta_dialog_one_txt6 = 2131953548;

        public static int tta_dialog_one_txt7 = 2131953549;

        public static int tta_dialog_one_txt8 = 2131953550;

        public static int tta_dialog_three_txt1 = 2131953551;

        public static int tta_dialog_two_txt1 = 2131953552;

        public static int tta_guide_txt1 = 2131953553;

        public static int tta_guide_txt2 = 2131953554;

        public static int tta_guide_txt3 = 2131953555;

        public static int tta_selcted_tittle1 = 2131953562;

        public static int tta_seleted_tittle = 2131953563;

        public static int turn_off = 2131953564;

        public static int updateCheck = 2131953583;

        public static int updateCheckUserCancel = 2131953585;

        public static int updateCheckUserFond = 2131953587;

        public static int update_app_title = 2131953590;

        public static int update_firmware_content = 2131953591;

        public static int update_firmware_title = 2131953592;

        public static int update_now = 2131953593;

        public static int update_survey = 2131953594;

        public static int upgrade_completed = 2131953595;

        public static int wand_confirm = 2131953610;

        public static int wand_fertility = 2131953611;

        public static int wand_fertility_max = 2131953612;

        public static int wand_fertility_plus = 2131953613;

        public static int wand_ovum = 2131953614;

        public static int web_error_content = 2131953616;

        public static int welcome_to_mira = 2131953619;

        public static int your_Goals = 2131953636;

        public static int your_fertility_plan = 2131953638;

        public static int your_partner_email = 2131953639;

        private string() {}
    }

    public static final class style {
        public static int Picture_Theme_Translucent2 = 2132017710;

        public static int Theme_MaterialComponents_MiraNew = 2132018030;

        public static int Theme_MaterialComponents_MiraNew_new = 2132018031;

        public static int Theme_MiraNew = 2132018034;

        public static int Theme_MiraNew_new = 2132018035;

        public static int YourLightTheme = 2132018526;

        public static int arrow_right_image_style = 2132018527;

        public static int dialog_style = 2132018536;

        public static int mira_content_size12 = 2132018542;

        public static int mira_content_size12_74898C = 2132018543;

        public static int mira_content_size14 = 2132018544;

        public static int mira_content_size14_183b3f = 2132018545;

        public static int mira_content_size16_466265 = 2132018546;

        public static int mira_subTitle_size16 = 2132018547;

        public static int mira_title_size16 = 2132018548;

        public static int mira_title_size16_466265 = 2132018549;

        public static int mira_title_size19 = 2132018550;

        public static int mira_title_size19_466265 = 2132018551;

        public static int mira_title_size19_7a7a7a = 2132018552;

        public static int mira_title_size25 = 2132018553;

        public static int mira_tvBtn_enable_bgGreen = 2132018554;

        public static int mira_tvBtn_enable_bgGreen_dark = 2132018555;

        public static int mira_tvBtn_enable_bgGreen_dark_board = 2132018556;

        public static int mira_tvBtn_enable_bgNone = 2132018557;

        public static int mira_tvBtn_enable_bgWhite_boardGreen = 2132018558;

        public static int mira_tvBtn_enable_bgWhite_boardGreen2 = 2132018559;

        public static int mira_wand_editText = 2132018560;

        public static int mira_wand_label = 2132018561;

        public static int pauseDialog = 2132018565;

        public static int switch_style = 2132018567;

        public static int testing_schedule_label = 2132018568;

        public static int testing_schedule_on_off = 2132018569;

        public static int text_11_black = 2132018570;

        public static int text_11_gray4 = 2132018571;

        public static int text_14_black = 2132018572;

        public static int text_14_gray4 = 2132018574;

        public static int text_14_gray5 = 2132018575;

        public static int text_16_black = 2132018576;

        public static int text_ts = 2132018579;

        private style() {}
    }

    public static final class styleable {
        public static int[] EmailView = new int[] {
            2130969061,
            2130969173,
            2130969469,
            2130969470,
            2130969823
        };

        public static int EmailView_errorTxt = 0;

        public static int EmailView_hitTxt = 1;

        public static int EmailView_mira_action = 2;

        public static int EmailView_mira_rule = 3;

        public static int EmailView_supTittle_txt = 4;

        public static int[] MiraEditView = new int[] {
            2130969458,
            2130969459,
            2130969460,
            2130969461,
            2130969462,
            2130969463,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468
        };

        public static int MiraEditView_miraAction = 0;

        public static int MiraEditView_miraErrorMarginBottom = 1;

        public static int MiraEditView_miraErrorMarginTop = 2;

        public static int MiraEditView_miraErrorShowMode = 3;

        public static int MiraEditView_miraErrorText = 4;

        public static int MiraEditView_miraErrorTextConfirm = 5;

        public static int MiraEditView_miraErrorTextNormal = 6;

        public static int MiraEditView_miraFontType = 7;

        public static int MiraEditView_miraHintText = 8;

        public static int MiraEditView_miraRule = 9;

        public static int MiraEditView_miraSupTittleText = 10;

        private styleable() {}
    }
}
