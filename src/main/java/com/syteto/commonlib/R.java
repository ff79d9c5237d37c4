package com.syteto.commonlib;

public final class R {
  private R() {}

  public static final class anim {
    public static int bottom_in=0x7f01000e;

    public static int bottom_no=0x7f01000f;

    public static int bottom_out=0x7f010010;

    public static int slide_in_bottom=0x7f01004a;

    public static int slide_in_left=0x7f01004b;

    public static int slide_in_right=0x7f01004c;

    public static int slide_out_bottom=0x7f01004d;

    public static int slide_out_left=0x7f01004e;

    public static int slide_out_right=0x7f01004f;

    private anim() {}
  }

  public static final class attr {
    public static int colorPrimary=0x7f040128;

    public static int colorPrimaryDark=0x7f04012a;

    public static int leftBarButtonText=0x7f04030d;

    /**
     * The color of the StatusBar
     */
    public static int msbv_colorPrimaryDark=0x7f0403bd;

    /**
     * The color of the StatusBar
     */
    public static int msbv_colorPrimaryDarkCompat=0x7f0403be;

    /**
     * The default Height of StatusBarView
     */
    public static int msbv_defaultHeight=0x7f0403bf;

    public static int rightBarButtonText=0x7f040428;

    public static int title=0x7f040563;

    public static int titleBarButtonTextColor=0x7f040564;

    public static int titleBarLineColor=0x7f040565;

    public static int titleBarLineVisible=0x7f040566;

    public static int titleBarStyle=0x7f040567;

    public static int titleBarTextColor=0x7f040568;

    private attr() {}
  }

  public static final class color {
    public static int black=0x7f060029;

    public static int colorAccent=0x7f060043;

    public static int colorPrimary1=0x7f060045;

    public static int colorPrimaryDark1=0x7f060047;

    public static int colorPrimaryDarkCompat1=0x7f060049;

    public static int default_title_bar_line_color=0x7f060090;

    public static int mira_theme_color=0x7f060345;

    public static int purple_200=0x7f0603e4;

    public static int purple_500=0x7f0603e5;

    public static int purple_700=0x7f0603e6;

    public static int teal_200=0x7f060400;

    public static int teal_700=0x7f060401;

    public static int transparent=0x7f060408;

    public static int white=0x7f060409;

    public static int windowBackground=0x7f06040c;

    private color() {}
  }

  public static final class dimen {
    public static int cupertino_title_bar_height=0x7f070094;

    public static int rad_loading_dialog_size=0x7f07036f;

    public static int rad_status_bar_height=0x7f070370;

    public static int rad_title_bar_item_padding=0x7f070371;

    public static int rad_title_bar_item_padding16=0x7f070372;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_round_loading_dialog=0x7f0800e5;

    public static int loading_anima2=0x7f08027e;

    public static int progressbarloading=0x7f0802da;

    private drawable() {}
  }

  public static final class id {
    public static int base_content_container=0x7f090090;

    public static int btnContentExceptionRefresh=0x7f0900aa;

    public static int compatPrimaryDark=0x7f0901b9;

    public static int compatTitleBar=0x7f0901ba;

    public static int ivContentExceptionImage=0x7f090303;

    public static int leftBar=0x7f0903a2;

    public static int leftBarButton=0x7f0903a3;

    public static int progress_ID=0x7f0904c0;

    public static int rightBar=0x7f0904fb;

    public static int rightBarButton=0x7f0904fc;

    public static int right_icon=0x7f0904ff;

    public static int title=0x7f0905f9;

    public static int titleBar=0x7f0905fa;

    public static int titleBarLine=0x7f0905fb;

    public static int tvContentErrorTitle=0x7f090618;

    public static int tvContentExceptionText=0x7f090619;

    private id() {}
  }

  public static final class layout {
    public static int activity_rad_mvp=0x7f0c0062;

    public static int dialog_loading=0x7f0c00d9;

    public static int fragment_rad_mvp=0x7f0c012e;

    public static int fragment_rad_mvp_with_title=0x7f0c012f;

    public static int rad_title_bar=0x7f0c01e4;

    public static int view_content_loading=0x7f0c01f5;

    public static int view_mvp_content_empty=0x7f0c01f7;

    public static int view_mvp_content_error=0x7f0c01f8;

    private layout() {}
  }

  public static final class mipmap {
    public static int empty=0x7f0f001e;

    public static int ic_default_error=0x7f0f0047;

    public static int white_back=0x7f0f009e;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name=0x7f1300cd;

    public static int empty_error=0x7f130218;

    public static int language_auto=0x7f13031c;

    public static int language_cn=0x7f13031d;

    public static int language_de=0x7f13031e;

    public static int language_en=0x7f13031f;

    public static int left_bar=0x7f130332;

    public static int net_error=0x7f1305c1;

    public static int page_load_failure=0x7f130605;

    public static int page_load_refresh=0x7f130606;

    public static int request_fail=0x7f1306be;

    public static int right_bar=0x7f1306cf;

    public static int server_error=0x7f1306ec;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_Dialog_LoadingDialog=0x7f14000d;

    public static int BaseBottomSheetDialogTheme=0x7f140126;

    public static int BottomSheetDialogTheme=0x7f140129;

    public static int BottomSheetStyleWrapper=0x7f14012a;

    public static int CupertinoTitleBarButtonItem=0x7f1401e5;

    public static int CupertinoTitleText=0x7f1401e6;

    public static int CustomProgressStyle=0x7f1401e7;

    public static int TitleBar=0x7f1403e7;

    private style() {}
  }

  public static final class styleable {
    /**
     * The color of the StatusBar
     */
    public static int MyStatusBarView_msbv_colorPrimaryDark=0;

    /**
     * The color of the StatusBar
     */
    public static int MyStatusBarView_msbv_colorPrimaryDarkCompat=1;

    /**
     * The default Height of StatusBarView
     */
    public static int MyStatusBarView_msbv_defaultHeight=2;

    public static int TitleBar_colorPrimary=0;

    public static int TitleBar_colorPrimaryDark=1;

    public static int TitleBar_leftBarButtonText=2;

    public static int TitleBar_rightBarButtonText=3;

    public static int TitleBar_title=4;

    public static int TitleBar_titleBarButtonTextColor=5;

    public static int TitleBar_titleBarLineColor=6;

    public static int TitleBar_titleBarLineVisible=7;

    public static int TitleBar_titleBarTextColor=8;

    public static int[] MyStatusBarView={
      0x7f0403bd, 0x7f0403be, 0x7f0403bf
    };

    public static int[] TitleBar={
      0x7f040128, 0x7f04012a, 0x7f04030d, 0x7f040428,
      0x7f040563, 0x7f040564, 0x7f040565, 0x7f040566,
      0x7f040568
    };

    private styleable() {}
  }
}
