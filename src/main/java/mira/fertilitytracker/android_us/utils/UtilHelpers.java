/*
 * Hides the soft keyboard, using the field's window token, when a touch lands outside the
 * rectangle of the given EditText. Any other view, or null, is ignored.
 */
package mira.fertilitytracker.android_us.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class UtilHelpers {
    public static void hideKeyboard(MotionEvent ev, View v, Activity mContext) { // 声明一个隐藏软键盘的方法，传入当前的event事件和布局view
        try {
            if (v != null && (v instanceof EditText)) { //获取当前获取焦点的view，如果是输入框，则执行后续隐藏软键盘操作，否则退出当前操作事件
                int[] location = {0, 0};
                // The field's bounds are its position in the window plus its size. For example,
                // left 100 and width 200 give right 300, so a raw x of 350 lies outside and the
                // keyboard is hidden.
                v.getLocationInWindow(location);
                int left = location[0];         //获取在当前窗口内的绝对坐标
                int top = location[1];
                int right = left + v.getWidth();
                int bootom = top + v.getHeight();
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top || ev.getRawY() > bootom) { // 传入点的坐标若是在当前获得焦点的输入框内则退出当前操作事件
                    // 隐藏键盘
                    IBinder token = v.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
