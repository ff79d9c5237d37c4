package mira.fertilitytracker.android_us.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the open screens of the old version in the order they were created (BaseActivity adds
 * and removes itself).
 */
public class ActivityStackManager {

    public static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    public synchronized int getActivityStackSize() {
        return mActivityStack.size();
    }

    /**
     * Finishes every open screen of the given class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : mActivityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
