/*
 * Keeps one process-wide Toast built from an IToastStyle and shows text through an interceptor and
 * a display strategy. init must run first, or show and cancel throw IllegalStateException. init
 * stores the application, creates the default interceptor and strategy once, builds the toast and
 * binds it to the strategy. show lets the interceptor suppress the text, then passes it on. The
 * default strategy runs on the main thread, drops pending work and picks the duration from the
 * text length.
 */
package com.syteto.commonlib.toast;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.syteto.commonlib.toast.style.ToastBlackStyle;

/**
 * Description  : 吐司工具类：init 后可在任意线程调用 show，显示总是切到主线程
 */
public final class ToastUtils {

    private static IToastInterceptor sInterceptor;
    private static IToastStrategy sStrategy;
    private static Toast sToast;
    private static Application sApplication;

    private ToastUtils() {
    }

    /**
     * 初始化，使用默认（黑色）样式
     */
    public static void init(Application application) {
        init(application, new ToastBlackStyle(application));
    }

    /**
     * A second init rebuilds the toast with the new style and rebinds it, but keeps the existing
     * interceptor and strategy.
     */
    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        if (sInterceptor == null) {
            sInterceptor = new ToastInterceptor();
        }
        if (sStrategy == null) {
            sStrategy = new ToastStrategy();
        }
        sToast = createToast(application, style);
        sStrategy.bind(sToast);
    }

    /**
     * 显示字符串资源；id 不是资源时显示 id 本身
     */
    public static void show(int id) {
        checkToastState();
        try {
            // An id with no resource throws NotFoundException; for example show(42) with no
            // resource 42 shows the text "42".
            show(sApplication.getResources().getText(id));
        } catch (Resources.NotFoundException ignored) {
            show(String.valueOf(id));
        }
    }

    /**
     * Synchronized on the class, so concurrent callers pass through the interceptor and the
     * strategy one at a time.
     */
    public static synchronized void show(CharSequence text) {
        checkToastState();
        if (sInterceptor.intercept(sToast, text)) {
            return;
        }
        sStrategy.show(text);
    }

    public static synchronized void cancel() {
        checkToastState();
        sStrategy.cancel();
    }

    private static void checkToastState() {
        if (sToast == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }

    private static Toast createToast(Application application, IToastStyle style) {
        TextView textView = new TextView(application);
        // the id Toast.setText looks for in a custom view
        textView.setId(android.R.id.message);
        textView.setTextColor(style.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        textView.setPaddingRelative(style.getPaddingStart(), style.getPaddingTop(),
                style.getPaddingEnd(), style.getPaddingBottom());
        textView.setMaxLines(style.getMaxLines());
        // A null typeface keeps the TextView's default font.
        if (style.getTypeFace() != null) {
            textView.setTypeface(style.getTypeFace());
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());
        textView.setBackground(background);
        textView.setZ(style.getZ());

        Toast toast = new Toast(application);
        toast.setView(textView);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        return toast;
    }

    /**
     * 默认策略：在主线程显示，长文本（超过 20 个字符）用长时长
     */
    private static final class ToastStrategy extends Handler implements IToastStrategy {

        private Toast mToast;

        ToastStrategy() {
            super(Looper.getMainLooper());
        }

        @Override
        public void bind(Toast toast) {
            mToast = toast;
        }

        @Override
        public void show(CharSequence text) {
            runOnMain(() -> {
                mToast.setText(text);
                // For example, a 21-character text gets LENGTH_LONG and a 20-character one gets
                // LENGTH_SHORT.
                mToast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                mToast.show();
            });
        }

        @Override
        public void cancel() {
            runOnMain(mToast::cancel);
        }

        private void runOnMain(Runnable runnable) {
            // Removes any show or cancel still queued, so only the latest request runs; a burst of
            // show calls from background threads ends with only the last text.
            removeCallbacksAndMessages(null);
            // On the main thread the work runs at once; from any other thread it is posted to the
            // main looper this Handler was built with.
            if (Looper.myLooper() == getLooper()) {
                runnable.run();
            } else {
                post(runnable);
            }
        }
    }
}
