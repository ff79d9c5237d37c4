/*
 * Runs a countdown that keeps a TextView unclickable while it shows the seconds left, then
 * restores the resend label and clickability when time runs out. Nothing happens until start() is
 * called.
 */
package mira.fertilitytracker.android_us.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCountUtils extends CountDownTimer {
    private TextView btn_code;

    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView btn_code) {
        super( millisInFuture, countDownInterval );
        this.btn_code = btn_code;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn_code.setClickable(false);
        // Integer division drops the fraction, so 59,800 ms left shows as 59.
        btn_code.setText(millisUntilFinished / 1000 + "秒后可重新发送");
    }

    @Override
    public void onFinish() {
        btn_code.setText("重新获取验证码");
        btn_code.setClickable(true);
    }
}
