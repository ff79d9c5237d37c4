/*
 * Keeps one process-wide list of live Activity objects in creation order and closes them on
 * request. Each method that reads or changes the list is synchronized on this object, so no method
 * changes the list while another is walking it. Closing an activity removes its entry and calls
 * finish() unless the activity is already finishing.
 */
package com.syteto.commonlib.base

import android.app.Activity
import android.content.Intent
import com.syteto.commonlib.application.BaseApplication

/**
 * 界面栈：Application 在每个 Activity 创建时加入、销毁时移除，按创建顺序保存。
 */
object ActivityStackManager {
    private val activityStack = ArrayList<Activity>()

    @Synchronized
    fun addActivity(activity: Activity) {
        // Duplicates are skipped, so an activity added twice appears only once.
        if (!activityStack.contains(activity)) activityStack.add(activity)
    }

    @Synchronized
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    @Synchronized
    fun getActivityStackSize(): Int = activityStack.size

    /**
     * 最后创建且仍在栈中的界面，栈空时为 null
     */
    @Synchronized
    fun currentActivity(): Activity? = activityStack.lastOrNull()

    /**
     * 关闭该类的界面；finishAll 为 false 时只关闭最后打开的那一个
     */
    @Synchronized
    fun finishActivity(cls: Class<*>, finishAll: Boolean = true) {
        // Matches the exact runtime class, so subclasses of cls are left open. Example: with A1
        // and then A2 open and finishAll false, only A2 is closed.
        val targets = activityStack.filter { it.javaClass == cls }
        (if (finishAll) targets else targets.takeLast(1)).forEach {
            activityStack.remove(it)
            if (!it.isFinishing) it.finish()
        }
    }

    @Synchronized
    fun finishAllActivity() {
        // Walks a copy, so the list itself is changed only by the clear() that follows.
        activityStack.toList().forEach { if (!it.isFinishing) it.finish() }
        activityStack.clear()
    }

    /**
     * 关闭除 activity 以外的所有界面
     */
    @Synchronized
    fun clearAllActivitiesExcept(activity: Activity) {
        activityStack.filter { it !== activity }.forEach {
            activityStack.remove(it)
            if (!it.isFinishing) it.finish()
        }
    }

    /**
     * 退出到空栈（进程保留，调用方随后可打开新的界面）
     */
    fun exit2() {
        finishAllActivity()
    }

    /**
     * 以启动页重新开始一个新任务
     */
    fun restartApp2() {
        val context = BaseApplication.getBaseContext()
        // Does nothing if the package has no launch intent. NEW_TASK allows the start from an
        // application context, and CLEAR_TASK drops the activities of the existing task.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
