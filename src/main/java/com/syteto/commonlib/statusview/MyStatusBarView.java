/*
 * Draws a plain colored bar as tall as the system status bar. All three constructors run init,
 * which reads the layout attributes, works out a fallback height and resolves the real height once
 * through getStatusBarHeight. onMeasure then forces that height. onDraw fills the whole view with
 * one of two colors, picked by StatusBarHelper.isSupportLightMode() each time it draws.
 */
package com.syteto.commonlib.statusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.syteto.commonlib.R;
import com.syteto.commonlib.statusbar.StatusBarHelper;

/**
 * 自定义状态栏背景视图
 */
public class MyStatusBarView extends View {


    //属性相关
    private int colorPrimaryDark;               //支持亮色模式时的状态栏颜色
    /**
     * Defaults to 0x66000000, black at about 40% alpha, when the attribute is absent.
     */
    private int colorPrimaryDarkCompat;         //不支持亮色模式时的状态栏颜色
    private int defaultStatusBarHeight;         //默认状态栏高度
    private int statusBarHeight;               //状态栏高度

    public MyStatusBarView(Context context) {
        super(context);
        init(null, 0);
    }

    public MyStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MyStatusBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * 初始值
     **/
    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MyStatusBarView, defStyle, 0);

        //获取默认的状态栏高度值
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 25dp rounded to the nearest pixel: density 2.75 gives 68.75 + 0.5 = 69.25, truncated to
        // 69. It is used only when msbv_defaultHeight is not set.
        int defaultHeight = (int) (25 * metrics.density + 0.5f);
        defaultStatusBarHeight = (int) a.getDimension(R.styleable.MyStatusBarView_msbv_defaultHeight, defaultHeight);
        // statusBarHeight is still 0 here, so this call does the system lookup and caches the
        // result.
        statusBarHeight = getStatusBarHeight(getContext(), defaultStatusBarHeight);
        colorPrimaryDark = a.getColor(R.styleable.MyStatusBarView_msbv_colorPrimaryDark, Color.TRANSPARENT);
        colorPrimaryDarkCompat = a.getColor(R.styleable.MyStatusBarView_msbv_colorPrimaryDarkCompat, 0x66000000);


        // Recycle only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        a.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (StatusBarHelper.isSupportLightMode()) {
            canvas.drawColor(colorPrimaryDark);
        } else {
            canvas.drawColor(colorPrimaryDarkCompat);
        }
    }

    /**
     * 设置状态栏视图高度
     *
     * @param widthMeasureSpec  宽度图形测量规格
     * @param heightMeasureSpec 高度图形测量规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec and the parent's limits; it is always the cached
        // statusBarHeight.
        setMeasuredDimension(widthMeasureSpec, statusBarHeight);
    }

    public int getDefaultStatusBarHeight() {
        return defaultStatusBarHeight;
    }

    /**
     * Changes only the stored fallback; statusBarHeight, already resolved in init, is not
     * recomputed.
     */
    public void setDefaultStatusBarHeight(int defaultStatusBarHeight) {
        this.defaultStatusBarHeight = defaultStatusBarHeight;
    }

    /**
     * 得到状态栏的高度，获取不到时使用默认值
     *
     * @param context          上下文
     * @param defaultMaxHeight 默认的状态栏高度
     * @return 状态栏高度
     */
    public int getStatusBarHeight(Context context, int defaultMaxHeight) {
        // The lookup runs only while nothing is cached; after that, calls return the cached value
        // and ignore both arguments.
        if (statusBarHeight == 0) {
            int height = 0;
            try {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // If the identifier is not found it is 0, so getDimensionPixelSize throws. The
                // exception is printed, height stays 0 and the fallback is used.
                height = context.getResources().getDimensionPixelSize(resourceId);

            } catch (Exception e) {
                e.printStackTrace();
            }

            statusBarHeight = (height != 0) ? height : defaultMaxHeight;
        }
        return statusBarHeight;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }


    /**
     * No relayout is requested here, so the new height applies at the next measure pass.
     */
    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }


}
