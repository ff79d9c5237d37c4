/*
 * Base activity that clears the orientation on API 26 for translucent or floating themes before
 * creation and reads the stored account type. It also hides the keyboard on back, applies AutoSize
 * density again whenever resources are requested, and offers a shared title style. Platform
 * internals are reached by reflection, and each reflective helper swallows its failures so that
 * creation goes on with default values.
 */
package com.syteto.commonlib.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.syteto.uilib.R;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity extends AppCompatActivity {
    /*
    * 用于指定是否为 企业用户的统一管理协议
    * */
    protected int mAccountType = 0;  //0 个人  1企业


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // API 26 rejects a fixed requested orientation on translucent or floating activities, so
        // the orientation is cleared before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        try {
            mAccountType = MMKV.defaultMMKV().decodeInt("account_type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftKeyBoardView();
    }

    protected void hideSoftKeyBoardView() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Only a focused view provides the window token that the keyboard is bound to; with no
        // focus, nothing is hidden.
        View curView = window.getCurrentFocus();
        if (curView == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(curView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            try {
                // Runs on every lookup so the AutoSize density stays applied even after the system
                // resets the display metrics. Errors are ignored and the resources are returned as
                // they are.
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            } catch (Exception ignored) {
            }
        }
        return resources;
    }

    /**
     * Asks the hidden window manager service, through reflection, for the default display's
     * initial density; returns -1 if any step fails.
     */
    private int getDefaultDisplayDensity() {
        int densityDpi = -1;
        try {
            Class<?> clazz = Class.forName("android.view.WindowManagerGlobal");
            Method method = clazz.getMethod("getWindowManagerService");
            method.setAccessible(true);
            // getWindowManagerService is static, so the object passed as receiver is ignored.
            Object iwm = method.invoke(clazz);
            Method getInitialDisplayDensity = iwm.getClass().getMethod(
                    "getInitialDisplayDensity", new Class[]{int.class});
            getInitialDisplayDensity.setAccessible(true);
            densityDpi = (Integer) getInitialDisplayDensity.invoke(iwm,
                    new Object[]{Display.DEFAULT_DISPLAY});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return densityDpi;
    }

    /**
     * 设置标题的字号、颜色和字体
     *
     * @param tvTitle 标题
     */
    protected void setTitleNewStyle(TextView tvTitle) {
        float fontDp = 19;
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDp);
        int mira_theme_dark_green_183b3f = getResources().getColor(R.color.mira_theme_dark_green_183b3f);
        tvTitle.setTextColor(mira_theme_dark_green_183b3f);
        // The typeface is loaded from assets on every call and is not cached.
        Typeface fromAsset = Typeface.createFromAsset(getResources().getAssets(), "aeonikpro_regular.otf");
        tvTitle.setTypeface(fromAsset);


    }


    /**
     * Overwrites the requested orientation in the activity's private ActivityInfo field. Failures
     * are ignored, leaving the orientation as declared.
     */
    private static void fixOrientation(Activity activity) {
        try {

            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {

            // Reads the internal Window styleable array so the theme's window attributes can be
            // resolved in the form the platform checks.
            @SuppressLint("PrivateApi") final int[] ids = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);

            final TypedArray ta = obtainStyledAttributes(ids);
            try {

                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                // The hidden method is static, hence the null receiver. Any reflective failure
                // falls through to false, which skips the orientation change.
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);

                m.setAccessible(false);
            } finally {
                // The TypedArray is recycled even if the reflective call throws.
                ta.recycle();
            }
        } catch (Exception ignore) {
        }
        return isTranslucentOrFloating;
    }
}
