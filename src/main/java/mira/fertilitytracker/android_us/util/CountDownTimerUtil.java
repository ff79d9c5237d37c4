/*
 * Counts down a given number of milliseconds on the main thread, calling the abstract onTick at
 * each interval and onFinish at the end. start or start2 fixes an end time from
 * SystemClock.elapsedRealtime and posts a message. The Handler then recomputes the time left on
 * each message and posts the next one, so ticks follow the clock rather than a count. start,
 * cancel and the handler all take the object's lock around the shared state.
 */
package mira.fertilitytracker.android_us.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimerUtil {

    /**
     * 毫秒为单位 倒计时的总数
     */
    private long mMillisInFuture;

    /**
     * 停止时间
     */
    private long mStopTimeInFuture;

    /**
     * 毫秒为单位 倒计时的间隔
     */
    private long mCountdownInterval;


    private boolean mCancelled = false;

    /**
     * The total is read only when start or start2 runs, so setMillisInFuture takes effect at the
     * next start. The interval is read on every message, so changing it affects a countdown
     * already running.
     */
    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
    }


    public final void setCountdownInterval(long countdownInterval) {
        mCountdownInterval = countdownInterval;
    }


    public final void setMillisInFuture(long millisInFuture) {
        this.mMillisInFuture = millisInFuture;
    }


    public final synchronized void cancel() {
        mHandler.removeMessages(MSG);
        mCancelled = true;

    }

    /**
     * A total of zero or less calls onFinish at once on the calling thread and posts nothing.
     * Otherwise the first message is posted without delay, so the first onTick comes almost
     * immediately with close to the full total left.
     */
    public final synchronized CountDownTimerUtil start() {
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        mCancelled = false;
        return this;
    }

    /**
     * Like start, but delays the first message by the interval minus 100 ms, or by the full
     * interval when that is 100 ms or less. For example, a total of 5000 and an interval of 1000
     * give a first tick after about 900 ms with roughly 4100 ms left.
     */
    public final synchronized CountDownTimerUtil start2() {
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;

        // first tick is posted slightly before a full interval
        if (mCountdownInterval > 100) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), mCountdownInterval - 100);
        } else {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), mCountdownInterval);
        }

        mCancelled = false;
        return this;
    }

    /**
     * 间隔毫秒数回调
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 结束回调
     */
    public abstract void onFinish();

    private static final int MSG = 1;

    // handles counting down
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimerUtil.this) {
                final long millisLeft = mStopTimeInFuture - SystemClock
                        .elapsedRealtime();

                // When less than one interval remains, no tick is sent; one last message is timed
                // to land at the end, and it then calls onFinish.
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    // cancel removes queued messages, but a cancel made inside onTick runs before
                    // this post is made; the flag stops the countdown from scheduling again.
                    if (!mCancelled) {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    };
}
