package mira.fertilitytracker.android_us.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;

/**
 * Helpers shared by the old screens: text checks, unit conversion and the stored account.
 */
public class Utils {

    private static final String UTM_PARAMS = "utm_source=app&utm_medium=android";

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmail(String text) {
        return !isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * True when the text holds an emoji or another character outside the basic plane.
     */
    public static boolean isEmoji2(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint)
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                    || codePoint == 0xFE0F || codePoint == 0x200D) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static float dp2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static float px2dp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }

    public static float sp2px(Context context, float spValue) {
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float px2sp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The screen height in pixels when which is "高度" (height), else the width.
     */
    public static int getScreen(Activity activity, String which) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return "\u9ad8\u5ea6".equals(which) ? metrics.heightPixels : metrics.widthPixels;
    }

    /**
     * The picture with its bounds set, ready for TextView.setCompoundDrawables.
     */
    public static Drawable totextDrawable(int resId, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static String appendStrs(Object... objects) {
        StringBuilder sb = new StringBuilder();
        if (objects != null) {
            for (Object object : objects) {
                sb.append(object);
            }
        }
        return sb.toString();
    }

    /**
     * Colours the characters from start to end with the colour startSpan and sets them in the
     * Typeface style endSpan (e.g. Typeface.BOLD).
     */
    public static SpannableString changeStr(String text, int start, int end, int startSpan, int endSpan) {
        return changeStr(new SpannableString(text), start, end, startSpan, endSpan);
    }

    public static SpannableString changeStr(SpannableString spt, int start, int end, int startSpan, int endSpan) {
        spt.setSpan(new ForegroundColorSpan(startSpan), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (endSpan != Typeface.NORMAL) {
            spt.setSpan(new StyleSpan(endSpan), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spt;
    }

    /**
     * The signed-in user kept under "USER_INFO" (a one-element JSON list); an empty bean when none.
     */
    public static LoginInfoBean getAccount() {
        String stored = SpfsUtils.readString(App.getInstance(), "USER_INFO");
        if (!TextUtils.isEmpty(stored)) {
            LoginInfoBean[] beans = new Gson().fromJson(stored, LoginInfoBean[].class);
            if (beans != null && beans.length > 0 && beans[0] != null) {
                return beans[0];
            }
        }
        return new LoginInfoBean();
    }

    public static void setAccount(LoginInfoBean loginInfoBean) {
        List<LoginInfoBean> list = new ArrayList<>();
        list.add(loginInfoBean);
        SpfsUtils.write(App.getInstance(), "USER_INFO", list);
    }

    /**
     * The analyzer firmware version without dots ("1.2.3" gives "123"); "" when none is bound.
     */
    public static String getPureFirmwareVersion() {
        String version = getAccount().getBindVersion();
        if (version == null) {
            return "";
        }
        return version.replaceAll("\\.", "");
    }

    /**
     * Marks links into the blog (the stored "blogUrlUS" site) as coming from the app.
     */
    public static String getUtmBlogUrl(String url) {
        if (isEmpty(url) || url.contains("utm_source=")) {
            return url;
        }
        String blogUrl = SpfsUtils.readString(App.getInstance(), "blogUrlUS");
        if (isEmpty(blogUrl)) {
            return url;
        }
        String blogHost = Uri.parse(blogUrl).getHost();
        if (blogHost == null || !blogHost.equals(Uri.parse(url).getHost())) {
            return url;
        }
        int hash = url.indexOf('#');
        String base = hash < 0 ? url : url.substring(0, hash);
        String fragment = hash < 0 ? "" : url.substring(hash);
        return base + (base.contains("?") ? "&" : "?") + UTM_PARAMS + fragment;
    }
}
