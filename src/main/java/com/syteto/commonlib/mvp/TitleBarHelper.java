/*
 * Finds the title bar views either inside a given root or in an activity, applies TitleBar style
 * attributes to them, and sizes the bar and the content area. The outer bar holds a status-bar
 * strip above an inner bar. initTitleBar sets the outer height to the static titleBarHeight and
 * the strip to the status bar height, then pushes the content container down by the outer height.
 * titleBarHeight is computed on first need and shared by every instance, and the static helpers
 * let other layouts reuse it. The constructors dereference the title, both buttons, the line, the
 * outer bar and the strip, so those ids must exist in the layout.
 */
package com.syteto.commonlib.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syteto.commonlib.R;
import com.syteto.commonlib.statusbar.StatusBarHelper;

public class TitleBarHelper {
    public View rootView;
    public ViewGroup titleBar;
    public View compatPrimaryDark;
    public LinearLayout leftBar;
    public LinearLayout rightBar;
    public TextView title;
    public TextView leftBarButton;
    public TextView rightBarButton;
    public ImageView right_ico;
    public View titleBarLine;
    public ViewGroup realTitleBar;
    public ViewGroup baseContentContainer;
    private Context context;
    /**
     * Shared by all instances; 0 means not yet computed, and once set it keeps the value from the
     * first context used.
     */
    public static int titleBarHeight;

    public ViewGroup getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(ViewGroup titleBar) {
        this.titleBar = titleBar;
    }

    public View getCompatPrimaryDark() {
        return compatPrimaryDark;
    }

    public static void initTitleBarHeight(View titleBar) {
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        // Reads the cached static height, so it sets 0 if no instance has yet run initTitleBar or
        // setTitleBarVisibility.
        layoutParams.height = TitleBarHelper.titleBarHeight;
        titleBar.setLayoutParams(layoutParams);
    }

    public static void initPrimaryDarkView(View primaryDarkBar) {
        ViewGroup.LayoutParams layoutParams = primaryDarkBar.getLayoutParams();
        // Uses getStatusBarHeight, whereas the instance methods use getCompatStatusBarHeight.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(primaryDarkBar.getContext());
        primaryDarkBar.setLayoutParams(layoutParams);
    }

    public static void initTittleBar(View tittleBar, int backgroundColor) {
        if (tittleBar != null) {
            tittleBar.setBackgroundColor(backgroundColor);
            // Keeps the left, right and bottom padding and replaces the top with the status bar
            // height, so children are laid out below the status bar.
            tittleBar.setPadding(tittleBar.getPaddingLeft(), StatusBarHelper.getStatusBarHeight(tittleBar.getContext()),
                    tittleBar.getPaddingRight(), tittleBar.getPaddingBottom());
        }
    }


    public TitleBarHelper(View contentView) {
        this(contentView, 0);
    }

    public TitleBarHelper(View contentView, int defStyleRes) {
        context = contentView.getContext();
        right_ico = contentView.findViewById(R.id.right_icon);
        compatPrimaryDark = contentView.findViewById(R.id.compatPrimaryDark);
        titleBar = contentView.findViewById(R.id.compatTitleBar);
        realTitleBar = contentView.findViewById(R.id.titleBar);

        title = contentView.findViewById(R.id.title);
        leftBar = contentView.findViewById(R.id.leftBar);
        leftBarButton = contentView.findViewById(R.id.leftBarButton);
        rightBar = contentView.findViewById(R.id.rightBar);
        rightBarButton = contentView.findViewById(R.id.rightBarButton);
        titleBarLine = contentView.findViewById(R.id.titleBarLine);

        // getContentContainer can be overridden and is called from this constructor, so an
        // override runs before a subclass's own fields are initialised.
        baseContentContainer = getContentContainer(contentView);
        initAttrs(defStyleRes);
    }

    public TitleBarHelper(Activity activity) {
        this(activity, 0);
    }

    public TitleBarHelper(Activity activity, int defStyleRes) {
        context = activity;

        right_ico = activity.findViewById(R.id.right_icon);

        compatPrimaryDark = activity.findViewById(R.id.compatPrimaryDark);

        title = activity.findViewById(R.id.title);
        titleBar = activity.findViewById(R.id.compatTitleBar);
        realTitleBar = activity.findViewById(R.id.titleBar);
        titleBarLine = activity.findViewById(R.id.titleBarLine);


        leftBarButton = activity.findViewById(R.id.leftBarButton);
        leftBar = activity.findViewById(R.id.leftBar);
        rightBarButton = activity.findViewById(R.id.rightBarButton);
        rightBar = activity.findViewById(R.id.rightBar);

        initAttrs(defStyleRes);

        baseContentContainer = activity.findViewById(R.id.base_content_container);
    }

    private void initAttrs(int defStyleRes) {
        TypedArray a;
        // A nonzero style is read directly; otherwise the theme's titleBarStyle attribute is used,
        // falling back to the TitleBar style when the theme does not set it.
        if (defStyleRes != 0) {
            a = context.obtainStyledAttributes(defStyleRes, R.styleable.TitleBar);
        } else {
            a = context.obtainStyledAttributes(null, R.styleable.TitleBar, R.attr.titleBarStyle, R.style.TitleBar);
        }
        // getString gives null for unset texts and setText(null) shows empty text, so reapplying a
        // style clears texts that were set in code.
        String titleStr = a.getString(R.styleable.TitleBar_title);
        String leftTitleStr = a.getString(R.styleable.TitleBar_leftBarButtonText);
        String rightTitleStr = a.getString(R.styleable.TitleBar_rightBarButtonText);
        int lineColor = a.getColor(R.styleable.TitleBar_titleBarLineColor, context.getResources().getColor(R.color.default_title_bar_line_color));
        // The line is GONE unless the style turns it on.
        boolean lineVisibleBoolean = a.getBoolean(R.styleable.TitleBar_titleBarLineVisible, false);
        int lineVisibility = lineVisibleBoolean ? View.VISIBLE : View.GONE;
        int buttonTextColor = a.getColor(R.styleable.TitleBar_titleBarButtonTextColor, 0xFF3B3D47);
        int colorPrimary = a.getColor(R.styleable.TitleBar_colorPrimary, context.getResources().getColor(R.color.colorPrimary1));
        int colorPrimaryDark = a.getColor(R.styleable.TitleBar_colorPrimaryDark, context.getResources().getColor(R.color.colorPrimaryDark1));

        title.setText(titleStr);
        title.setTextColor(a.getColor(R.styleable.TitleBar_titleBarTextColor, 0xFF032824));
        leftBarButton.setText(leftTitleStr);
        leftBarButton.setTextColor(buttonTextColor);
        rightBarButton.setText(rightTitleStr);
        rightBarButton.setTextColor(buttonTextColor);
        titleBarLine.setBackgroundColor(lineColor);
        titleBarLine.setVisibility(lineVisibility);
        titleBar.setBackgroundColor(colorPrimary);
        compatPrimaryDark.setBackgroundColor(colorPrimaryDark);
        // Every value is read before this call, because the TypedArray must not be used after
        // recycle.
        a.recycle();

    }


    protected ViewGroup getContentContainer(View rootView) {
        return rootView.findViewById(R.id.base_content_container);
    }

    public void initTitleBar() {
        // Fills the shared height before it is read below.
        initStatusBarHeight();
        //设置标题栏高度
        ViewGroup.LayoutParams compatTitleBarLayoutParams = titleBar.getLayoutParams();
        compatTitleBarLayoutParams.height = titleBarHeight;
        titleBar.setLayoutParams(compatTitleBarLayoutParams);
        ViewGroup.LayoutParams compatPrimaryDarkBarLayoutParams = compatPrimaryDark.getLayoutParams();
        // The strip gets the same compat status bar height that is part of titleBarHeight, so the
        // outer bar is the strip plus the title bar dimen.
        compatPrimaryDarkBarLayoutParams.height = StatusBarHelper.getCompatStatusBarHeight(context);
        compatPrimaryDark.setLayoutParams(compatPrimaryDarkBarLayoutParams);
        // The cast requires the container's parent to be a FrameLayout; otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseContentContainer.getLayoutParams();
        //如果显示标题栏，则内容区下移标题栏高度
        if (titleBar.getVisibility() == View.VISIBLE) {
            // For example, a 63 px status bar and a 132 px title dimen give titleBarHeight 195, so
            // the content starts 195 px down; a hidden bar gives 0.
            layoutParams.topMargin = titleBarHeight;
        } else {
            layoutParams.topMargin = 0;
        }
        baseContentContainer.setLayoutParams(layoutParams);


        // These fixed resource colors replace the strip and bar colors that initAttrs took from
        // the style; which of the two strip colors is used depends on
        // StatusBarHelper.isSupportLightMode().
        if (StatusBarHelper.isSupportLightMode()) {
            compatPrimaryDark.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark1));
        } else {
            compatPrimaryDark.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDarkCompat1));
        }

        //设置标题栏背景颜色
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary1));

    }

    public void setTitleBarStyle(int styleRes) {
        // Reapplies every attribute, texts included, from the given style; 0 selects the theme
        // default path.
        initAttrs(styleRes);
    }


    /**
     * Shows or hides the inner bar. The strip behind the status bar stays; the outer bar covers the
     * strip plus the inner bar while the inner bar is visible, only the strip otherwise, and the
     * content is pushed down by the outer bar's height, as in initTitleBar.
     */
    public void setTitleBarVisibility(int visibility) {
        realTitleBar.setVisibility(visibility);
        initStatusBarHeight();
        int statusBarHeight = StatusBarHelper.getCompatStatusBarHeight(context);

        ViewGroup.LayoutParams compatTitleBarLayoutParams = titleBar.getLayoutParams();
        // For example, with a 63 px status bar and titleBarHeight 195, VISIBLE gives an outer
        // height of 195 and GONE gives 63.
        compatTitleBarLayoutParams.height = visibility == View.VISIBLE ? titleBarHeight : statusBarHeight;
        titleBar.setLayoutParams(compatTitleBarLayoutParams);

        ViewGroup.LayoutParams compatPrimaryDarkBarLayoutParams = compatPrimaryDark.getLayoutParams();
        compatPrimaryDarkBarLayoutParams.height = statusBarHeight;
        compatPrimaryDark.setLayoutParams(compatPrimaryDarkBarLayoutParams);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseContentContainer.getLayoutParams();
        // Tests the outer bar's visibility, not the argument: after hideTittleBar the margin stays
        // 0, because this method changes only the inner bar's visibility.
        layoutParams.topMargin = titleBar.getVisibility() == View.VISIBLE ? compatTitleBarLayoutParams.height : 0;
        baseContentContainer.setLayoutParams(layoutParams);

        // Colors are reset to the fixed resources on each call, regardless of style or light-mode
        // support.
        compatPrimaryDark.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark1));
        //设置标题栏背景颜色
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary1));
    }

    public void hideTittleBar() {
        // Hides the strip as well; heights are left as they were.
        titleBar.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseContentContainer.getLayoutParams();
        layoutParams.topMargin = 0;
        baseContentContainer.setLayoutParams(layoutParams);
    }

    private void initStatusBarHeight() {
        // Lazy and static: the sum is computed on the first call and cached, but if both parts are
        // 0 it is recomputed on every call.
        if (titleBarHeight == 0) {
            titleBarHeight = StatusBarHelper.getCompatStatusBarHeight(context) + context.getResources().getDimensionPixelSize(R.dimen.cupertino_title_bar_height);
        }
    }

    public void initNewStyle() {
        // If the font asset cannot be loaded, the exception is printed and the color and size
        // changes made before it stay applied.
        try {
            compatPrimaryDark.setBackgroundColor(context.getResources().getColor(R.color.white));
            titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
            // Sizes are in scaled pixels, so they follow the user's font scale.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            title.setTextColor(context.getResources().getColor(com.syteto.uilib.R.color.mira_theme_dark_green_183b3f));
            rightBarButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            leftBarButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "aeonikpro_regular.otf");
            title.setTypeface(customFont);
            rightBarButton.setTypeface(customFont);
            leftBarButton.setTypeface(customFont);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
