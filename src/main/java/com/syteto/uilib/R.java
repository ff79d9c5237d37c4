package com.syteto.uilib;

public final class R {
    private R() {
    }

    public static final class attr {

        private attr() {
        }

        //ChrysanthemumView
        public static int endColor = 2130969038;
        public static int lineCount = 2130969362;
        public static int startColor = 2130969784;


        //BlurView
        public static int blv_barrierColor = 2130968703;
        public static int blv_hasRound = 2130968704;
        public static int blv_overlayBlendMode = 2130968705;
        public static int blv_overlayColor = 2130968706;
        public static int blv_roundRadius = 2130968707;

        //CircleIndicatorView
        public static int enableIndicatorSwitch = 2130969037;
        public static int fill_mode = 2130969096;
        /**
         * 指示器边框宽度
         */
        public static int indicatorBorderWidth = 2130969203;
        /**
         * 指示器颜色
         */
        public static int indicatorColor = 2130969204;
        /**
         * 指示器半径
         */
        public static int indicatorRadius = 2130969208;
        /**
         * 滑块指示器颜色
         */
        public static int indicatorSelectColor = 2130969209;
        /**
         * 指示器之间距离
         */
        public static int indicatorSpace = 2130969211;
        /**
         * 指示器中间的数字颜色
         */
        public static int indicatorTextColor = 2130969212;

        //TopRoundedCardView
        public static int topCornerRadius = 2130969984;

        //MaxHeightNestedScrollView
        public static int maxHeight = 2130969440;

        //IndicatorView
        public static int vpi_orientation = 2130970029;
        /**
         * 是否兼容RTL布局
         */
        public static int vpi_rtl = 2130970030;
        public static int vpi_slide_mode = 2130970031;
        /**
         * 页码指示器滑块颜色
         */
        public static int vpi_slider_checked_color = 2130970032;
        /**
         * 页码指示器颜色
         */
        public static int vpi_slider_normal_color = 2130970033;
        /**
         * 页码指示器点半径
         */
        public static int vpi_slider_radius = 2130970034;
        public static int vpi_style = 2130970035;

        //pickerview_wheelview
        public static int font_Type = 2130969146;
        public static int wheelview_dividerColor = 2130970043;
        public static int wheelview_dividerWidth = 2130970044;
        public static int wheelview_gravity = 2130970045;
        public static int wheelview_lineSpacingMultiplier = 2130970046;
        public static int wheelview_textColorCenter = 2130970047;
        public static int wheelview_textColorOut = 2130970048;
        public static int wheelview_textSize = 2130970049;

        //MagicProgressBar
        public static int mpb_background_color = 2130969523;
        public static int mpb_fill_color = 2130969524;
        public static int mpb_flat = 2130969525;
        public static int mpb_percent = 2130969526;


        //MagicProgressCircle
        public static int mpc_default_color = 2130969527;
        public static int mpc_end_color = 2130969528;
        public static int mpc_foot_over_head = 2130969529;
        public static int mpc_percent = 2130969530;
        public static int mpc_start_color = 2130969531;
        public static int mpc_stroke_width = 2130969532;

        //cupertinoTabbar
        /**
         * 活动颜色
         */
        public static int ctb_activeColor = 2130968962;
        /**
         * 背景颜色
         */
        public static int ctb_backgroundColor = 2130968963;
        /**
         * 边缘颜色
         */
        public static int ctb_borderColor = 2130968964;
        /**
         * 图标尺寸
         */
        public static int ctb_iconSize = 2130968965;
        /**
         * 非活动颜色
         */
        public static int ctb_inactiveColor = 2130968966;
        /**
         * 只有图标尺寸
         */
        public static int ctb_onlyIconSize = 2130968967;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_chart_unselected = 2131231085;
        public static int ic_chart_selected = 2131231084;
        public static int ic_home_unselect = 2131231129;
        public static int ic_home_selected = 2131231128;
        public static int ic_my_unselected = 2131231256;
        public static int ic_my_selected = 2131231255;
        public static int ic_news_selected = 2131231257;
        public static int ic_news_unselected = 2131231258;
        public static int ic_plus_tab = 2131231276;
        public static int ic_shop_unselected = 2131231296;
        public static int ic_shop_selected = 2131231295;
        public static int ic_arrow_left = 2131231067;
        public static int ic_info_gray = 2131231132;

        public static int bg_radius16_white = 2131230887;
        public static int bg_radius12_white = 2131230865;
    }

    public static final class color {

        private color() {
        }

        //MagicProgressCircle
        public static int mpc_end_color = 2131100529;
        public static int mpc_start_color = 2131100530;
        public static int mpc_default_color = 2131100528;
        //cupertinoTabbar
        public static int tabbarBackgroundColor = 2131100671;
        public static int mira_theme_green_e3f1ea = 2131100512;
        public static int white = 2131100681;
        public static int mira_theme_gray_f3f3f5 = 2131100507;
        public static int mira_theme_blue_e7f6f6 = 2131100484;
        public static int mira_theme_green_ecf9ef = 2131100513;
        public static int mira_theme_purple_eae7f4 = 2131100517;
        public static int mira_theme_red_fdefeb = 2131100519;
        public static int mira_theme_yellow_fcf9f2 = 2131100527;
        public static int mira_theme_dark_green_032824 = 2131100490;
        public static int mira_theme_red_ff3b30 = 2131100521;
        public static int mira_theme_green = 2131100508;
        public static int mira_theme_gray_f2f1f0 = 2131100506;
        public static int mira_theme_blue_1686f2 = 2131100481;
        public static int mira_theme_gray_9ba8a9 = 2131100496;
        public static int mira_theme_dark_green_445f62 = 2131100492;
        public static int mira_theme_gray_65717c = 2131100495;
        public static int mira_theme_gray_e8ebec = 2131100505;
        public static int mira_theme_gray_e5e5e5 = 2131100504;
        public static int mira_theme_gray_d1d8d9 = 2131100501;
        public static int mira_theme_blue_3bbbbb = 2131100483;
        public static int mira_theme_gray_c4c4c4 = 2131100500;
        public static int mira_theme_gray_e3e2e2 = 2131100503;
        public static int mira_theme_gray_bac4c5 = 2131100499;
        public static int mira_theme_gray_a3b1b2 = 2131100498;
        public static int mira_theme_gray_a2a9a6 = 2131100497;
        public static int mira_theme_yellow_fbf1d4 = 2131100526;
        public static int mira_theme_dark_green_183b3f = 2131100491;
        public static int mira_theme_blue_32dbdb = 2131100482;
        public static int mira_theme_green_3fc15f = 2131100510;
        public static int mira_theme_dark_green_466265 = 2131100493;
        public static int mira_theme_dark_green_ebf5eb = 2131100494;
        public static int mira_theme_gray_dce2e2 = 2131100502;
        public static int mira_theme_purple_ac82e3 = 2131100516;
        public static int mira_theme_purple_8673c9 = 2131100515;
        public static int mira_theme_purple_7879f1 = 2131100514;
        public static int mira_theme_shallow_green_d9f3df = 2131100524;
        public static int mira_theme_dark_gray_828BA2 = 2131100489;
        public static int mira_theme_green_45b17e = 2131100511;
        public static int mira_theme_red_eb6134 = 2131100518;
        public static int mira_theme_yellow_f7b774 = 2131100525;
        public static int mira_theme_green_27A661 = 2131100509;
        public static int mira_theme_red_fed8d7 = 2131100520;
        public static int mira_theme_red_ffeceb = 2131100522;
        public static int mira_theme_dark_gray_65717C = 2131100486;
        public static int mira_theme_dark_gray_7a7a7a = 2131100488;
        public static int mira_theme_dark_gray_74898c = 2131100487;
        public static int mira_theme_shallow_green_b2e6bf = 2131100523;
    }

    public static final class string {

        private string() {
        }

        public static int brvah_load_complete = 2131951888;
        public static int brvah_load_end = 2131951889;
        public static int brvah_load_failed = 2131951890;
        public static int brvah_loading = 2131951891;
        public static int ssl_cancel = 2131953415;
        public static int ssl_continue = 2131953416;
        public static int ssl_date_invalid = 2131953417;
        public static int ssl_default = 2131953418;
        public static int ssl_expired = 2131953419;
        public static int ssl_idmismatch = 2131953420;
        public static int ssl_notyetvalid = 2131953421;
        public static int ssl_title = 2131953422;
        public static int ssl_untrusted = 2131953423;
    }

    public static final class styleable {

        private styleable() {
        }

        //ChrysanthemumView
        public static int ChrysanthemumView_endColor = 0;
        public static int ChrysanthemumView_lineCount = 1;
        public static int ChrysanthemumView_startColor = 2;
        public static int[] ChrysanthemumView = {
                com.syteto.uilib.R.attr.endColor, com.syteto.uilib.R.attr.lineCount,
                com.syteto.uilib.R.attr.startColor
        };

        //BlurView
        public static int BlurView_blv_barrierColor = 0;
        public static int BlurView_blv_hasRound = 1;
        public static int BlurView_blv_overlayBlendMode = 2;
        public static int BlurView_blv_overlayColor = 3;
        public static int BlurView_blv_roundRadius = 4;
        public static int[] BlurView = {
                com.syteto.uilib.R.attr.blv_barrierColor, com.syteto.uilib.R.attr.blv_hasRound,
                com.syteto.uilib.R.attr.blv_overlayBlendMode, com.syteto.uilib.R.attr.blv_overlayColor,
                com.syteto.uilib.R.attr.blv_roundRadius
        };

        //CircleIndicatorView
        /**
         * @attr ref com.syteto.uilib.R.attr.enableIndicatorSwitch
         */
        public static int CircleIndicatorView_enableIndicatorSwitch = 0;
        /**
         * @attr ref com.syteto.uilib.R.attr.fill_mode
         */
        public static int CircleIndicatorView_fill_mode = 1;
        /**
         * @attr ref com.syteto.uilib.R.attr.indicatorBorderWidth
         */
        public static int CircleIndicatorView_indicatorBorderWidth = 2;
        /**
         * @attr ref com.syteto.uilib.R.attr.indicatorColor
         */
        public static int CircleIndicatorView_indicatorColor = 3;
        /**
         * @attr ref com.syteto.uilib.R.attr.indicatorRadius
         */
        public static int CircleIndicatorView_indicatorRadius = 4;
        /**
         * @attr ref com.syteto.uilib.R.attr.indicatorSelectColor
         */
        public static int CircleIndicatorView_indicatorSelectColor = 5;
        /**
         * @attr ref com.syteto.uilib.R.attr.indicatorSpace
         */
        public static int CircleIndicatorView_indicatorSpace = 6;
        /**
         * @attr ref com.syteto.uilib.R.attr.indicatorTextColor
         */
        public static int CircleIndicatorView_indicatorTextColor = 7;
        public static int[] CircleIndicatorView = {
                com.syteto.uilib.R.attr.enableIndicatorSwitch, com.syteto.uilib.R.attr.fill_mode,
                com.syteto.uilib.R.attr.indicatorBorderWidth, com.syteto.uilib.R.attr.indicatorColor,
                com.syteto.uilib.R.attr.indicatorRadius, com.syteto.uilib.R.attr.indicatorSelectColor,
                com.syteto.uilib.R.attr.indicatorSpace, com.syteto.uilib.R.attr.indicatorTextColor
        };

        public static int TopRoundedCardView_topCornerRadius = 0;
        public static int[] TopRoundedCardView = {
                com.syteto.uilib.R.attr.topCornerRadius
        };

        public static int MaxHeightNestedScrollView_maxHeight = 0;
        public static int[] MaxHeightNestedScrollView = {
                com.syteto.uilib.R.attr.maxHeight
        };

        //IndicatorView
        public static int IndicatorView_vpi_orientation = 0;
        public static int IndicatorView_vpi_rtl = 1;
        public static int IndicatorView_vpi_slide_mode = 2;
        public static int IndicatorView_vpi_slider_checked_color = 3;
        public static int IndicatorView_vpi_slider_normal_color = 4;
        public static int IndicatorView_vpi_slider_radius = 5;
        public static int IndicatorView_vpi_style = 6;
        public static int[] IndicatorView = {
                com.syteto.uilib.R.attr.vpi_orientation, com.syteto.uilib.R.attr.vpi_rtl,
                com.syteto.uilib.R.attr.vpi_slide_mode, com.syteto.uilib.R.attr.vpi_slider_checked_color,
                com.syteto.uilib.R.attr.vpi_slider_normal_color, com.syteto.uilib.R.attr.vpi_slider_radius,
                com.syteto.uilib.R.attr.vpi_style
        };

        //pickerview_wheelview
        public static int pickerview_font_Type = 0;
        public static int pickerview_wheelview_dividerColor = 1;
        public static int pickerview_wheelview_dividerWidth = 2;
        public static int pickerview_wheelview_gravity = 3;
        public static int pickerview_wheelview_lineSpacingMultiplier = 4;
        public static int pickerview_wheelview_textColorCenter = 5;
        public static int pickerview_wheelview_textColorOut = 6;
        public static int pickerview_wheelview_textSize = 7;
        public static int[] pickerview = {
                com.syteto.uilib.R.attr.font_Type, com.syteto.uilib.R.attr.wheelview_dividerColor,
                com.syteto.uilib.R.attr.wheelview_dividerWidth, com.syteto.uilib.R.attr.wheelview_gravity,
                com.syteto.uilib.R.attr.wheelview_lineSpacingMultiplier,
                com.syteto.uilib.R.attr.wheelview_textColorCenter,
                com.syteto.uilib.R.attr.wheelview_textColorOut, com.syteto.uilib.R.attr.wheelview_textSize
        };
        public static int typefaceView_font_Type = 0;
        public static int[] typefaceView = {
                com.syteto.uilib.R.attr.font_Type
        };

        /**
         * @attr ref com.syteto.uilib.R.attr.mpb_background_color
         */
        public static int MagicProgressBar_mpb_background_color = 0;
        /**
         * @attr ref com.syteto.uilib.R.attr.mpb_fill_color
         */
        public static int MagicProgressBar_mpb_fill_color = 1;
        /**
         * @attr ref com.syteto.uilib.R.attr.mpb_flat
         */
        public static int MagicProgressBar_mpb_flat = 2;
        /**
         * @attr ref com.syteto.uilib.R.attr.mpb_percent
         */
        public static int MagicProgressBar_mpb_percent = 3;
        //MagicProgressBar
        public static int[] MagicProgressBar = {
                com.syteto.uilib.R.attr.mpb_background_color,
                com.syteto.uilib.R.attr.mpb_fill_color,
                com.syteto.uilib.R.attr.mpb_flat,
                com.syteto.uilib.R.attr.mpb_percent
        };

        /**
         * @attr ref com.syteto.uilib.R.attr.mpc_default_color
         */
        public static int MagicProgressCircle_mpc_default_color = 0;
        /**
         * @attr ref com.syteto.uilib.R.attr.mpc_end_color
         */
        public static int MagicProgressCircle_mpc_end_color = 1;
        /**
         * @attr ref com.syteto.uilib.R.attr.mpc_foot_over_head
         */
        public static int MagicProgressCircle_mpc_foot_over_head = 2;
        /**
         * @attr ref com.syteto.uilib.R.attr.mpc_percent
         */
        public static int MagicProgressCircle_mpc_percent = 3;
        /**
         * @attr ref com.syteto.uilib.R.attr.mpc_start_color
         */
        public static int MagicProgressCircle_mpc_start_color = 4;
        /**
         * @attr ref com.syteto.uilib.R.attr.mpc_stroke_width
         */
        public static int MagicProgressCircle_mpc_stroke_width = 5;
        //MagicProgressCircle
        public static int[] MagicProgressCircle = {
                com.syteto.uilib.R.attr.mpc_default_color,
                com.syteto.uilib.R.attr.mpc_end_color,
                com.syteto.uilib.R.attr.mpc_foot_over_head,
                com.syteto.uilib.R.attr.mpc_percent,
                com.syteto.uilib.R.attr.mpc_start_color,
                com.syteto.uilib.R.attr.mpc_stroke_width
        };

        /**
         * @attr ref com.syteto.uilib.R.attr.ctb_activeColor
         */
        public static int CupertinoTabBar_ctb_activeColor = 0;
        /**
         * @attr ref com.syteto.uilib.R.attr.ctb_backgroundColor
         */
        public static int CupertinoTabBar_ctb_backgroundColor = 1;
        /**
         * @attr ref com.syteto.uilib.R.attr.ctb_borderColor
         */
        public static int CupertinoTabBar_ctb_borderColor = 2;
        /**
         * @attr ref com.syteto.uilib.R.attr.ctb_iconSize
         */
        public static int CupertinoTabBar_ctb_iconSize = 3;
        /**
         * @attr ref com.syteto.uilib.R.attr.ctb_inactiveColor
         */
        public static int CupertinoTabBar_ctb_inactiveColor = 4;
        /**
         * @attr ref com.syteto.uilib.R.attr.ctb_onlyIconSize
         */
        public static int CupertinoTabBar_ctb_onlyIconSize = 5;
        //Cupertino_tabbar
        public static int[] CupertinoTabBar = {
                com.syteto.uilib.R.attr.ctb_activeColor,
                com.syteto.uilib.R.attr.ctb_backgroundColor,
                com.syteto.uilib.R.attr.ctb_borderColor,
                com.syteto.uilib.R.attr.ctb_iconSize,
                com.syteto.uilib.R.attr.ctb_inactiveColor,
                com.syteto.uilib.R.attr.ctb_onlyIconSize
        };
    }

    public static final class style {

        private style() {
        }

        public static int MyAlertDialog = 2132017705;
        public static int AppDialog = 2132017162;
    }

    public static final class id {

        private id() {
        }

        public static int rtl = 2131297562;

        public static int clear = 2131296566;

        public static int none = 2131297387;

        public static int scale = 2131297579;
        public static int worm = 2131298079;
        public static int color = 2131296579;
        public static int number = 2131297405;
        public static int letter = 2131297204;
        public static int add = 2131296358;
        public static int circle = 2131296490;

        public static int cancel = 2131296442;

        public static int dash = 2131296745;

        public static int right = 2131297530;
        public static int left = 2131297185;

        //TypefaceView
        public static int gibson_bold_italic = 2131296891;
        public static int gibson_semibold_italic = 2131296896;
        public static int gibson_light = 2131296892;
        public static int gibson_semibold = 2131296895;
        public static int aeonikpro_regular = 2131296367;
        public static int gibson_bold = 2131296890;
        public static int gibson_light_italic = 2131296893;
        public static int gibson_regular = 2131296894;
        public static int stein_regular = 2131297686;

        public static int smooth = 2131297645;

        //BrvahLoadMoreLayout
        public static int loading_progress = 2131297255;

        public static int loading_text = 2131297257;


        public static int load_more_load_complete_view = 2131297250;

        public static int load_more_load_end_view = 2131297251;

        public static int load_more_load_fail_view = 2131297252;

        public static int load_more_loading_view = 2131297253;

        public static int normal = 2131297388;

        //horizontal
        public static int horizontal = 2131296935;

        public static int round_rect = 2131297555;

        public static int center = 2131296453;

        public static int darken = 2131296744;

        public static int dstATop = 2131296794;

        public static int dstIn = 2131296795;

        public static int dstOut = 2131296796;

        public static int dstOver = 2131296797;

        public static int lighten = 2131297220;

        public static int multiply = 2131297338;

        public static int overlay = 2131297431;

        public static int src = 2131297661;

        public static int srcATop = 2131297662;

        public static int srcIn = 2131297663;

        public static int srcOut = 2131297664;

        public static int srcOver = 2131297665;

        public static int xor = 2131298085;

        public static int dst = 2131296793;

        public static int screen = 2131297581;

        public static int vertical = 2131298048;

        //BaseQuickAdapter
        public static int BaseQuickAdapter_databinding_support = 2131296259;
        public static int BaseQuickAdapter_dragging_support = 2131296260;
        public static int BaseQuickAdapter_swiping_support = 2131296261;
        public static int BaseQuickAdapter_viewholder_support = 2131296262;

        //tv_confirm
        public static int tv_confirm = 2131297853;

        //home_tab
        public static int tabbarContainer = 2131297718;
        public static int home_tab_text = 2131296933;
        public static int icon = 2131296941;
        public static int title = 2131297785;
        public static int tv_content = 2131297856;
        public static int tv_title = 2131297988;
        public static int tv_prompt = 2131297951;
    }

    public static final class layout {

        private layout() {
        }

        public static int view_cupertino_tabbar = 2131493366;
        public static int item_cupertino_tabbar = 2131493180;
        public static int dialog_error_ssl = 2131493072;

        public static int brvah_quick_view_load_more = 2131493004;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int def_height = 2131165334;

        public static int cupertino_tabbar_icon_size = 2131165331;

        public static int dp_10 = 2131165386;
        public static int dp_16 = 2131165388;
        public static int dp_24 = 2131165391;
        public static int dp_32 = 2131165393;
        public static int dp_40 = 2131165395;
        public static int dp_42 = 2131165396;
        public static int dp_48 = 2131165397;
        public static int dp_8 = 2131165398;

        public static int pickerview_textsize = 2131166058;
        public static int rad_status_bar_height = 2131166064;
        public static int sp_14 = 2131166068;
        public static int dp_1 = 2131165385;
        public static int dp_2 = 2131165389;
        public static int dp_3 = 2131165392;
        public static int dp_4 = 2131165394;
    }
}
