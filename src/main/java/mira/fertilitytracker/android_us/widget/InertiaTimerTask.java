/*
 * Runs one step of a fling on a WheelView each time the timer fires, moving the wheel's total
 * scroll by a velocity that decays until it is small enough to stop. The first run clamps the
 * starting velocity to ±2000. Each run then scrolls by velocity / 100 pixels, bounds the scroll
 * for non-looping wheels, eases the velocity 20 toward zero and posts message 1000 to the wheel's
 * handler. Once the velocity is within 20 of zero, it cancels the wheel's pending task and posts
 * message 2000 instead.
 */
package mira.fertilitytracker.android_us.widget;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private final WheelView mWheelView;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet set the working velocity.
     */
    private float mCurrentVelocityY = Integer.MAX_VALUE;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                if (mFirstVelocityY > 0.0F) {
                    mCurrentVelocityY = 2000F;
                } else {
                    mCurrentVelocityY = -2000F;
                }
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // A velocity of 2000 moves 20 px this run, and a positive velocity lowers the total
        // scroll.
        int y = (int) ((mCurrentVelocityY / 100F));
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - y);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            double curTotalScrollY = mWheelView.getTotalScrollY();
            double tempY = 0.25 * itemHeight;
            // Within a quarter item of an end, that end moves to the position before this step, so
            // the clamp below can snap the wheel back. The clamp sets velocity to ±40, which the
            // decay lowers to ±20, and the next run then stops.
            if (curTotalScrollY - tempY < top) {
                top = mWheelView.getTotalScrollY() + y;
            } else if (mWheelView.getTotalScrollY() + tempY > bottom) {
                bottom = mWheelView.getTotalScrollY() + y;
            }

            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }

}
