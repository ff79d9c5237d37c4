/*
 * Switches an activity in and out of full screen. From Android R it hides or shows the system bars
 * through the decor view's WindowInsetsController and lets a swipe reveal them briefly. Below R it
 * writes systemUiVisibility flags instead. setFullScreen picks the path, then prints and swallows
 * any exception.
 */
package com.syteto.commonlib.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window

object ControlWindowInsetsUtil {

    private fun Activity.controlWindowInsets(hide: Boolean) {
        val behaviorOption = BehaviorOption.ShowTransientBarsBySwipe.value
        val typeOption = TypeOption.SystemBars.value

        // If no controller is available, the method returns and changes nothing.
        val windowInsetsController = window.decorView.windowInsetsController ?: return
        windowInsetsController.systemBarsBehavior = behaviorOption
        if (hide)
            windowInsetsController.hide(typeOption) // Hide the bars.
        else
            windowInsetsController.show(typeOption) // Show the bars.
    }

    private fun hideSystemUI(window: Window) {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly, which matches the swipe behavior
        // used from R on; the LAYOUT flags lay out the content as if the bars were hidden.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun showSystemUI(
        window: Window,
        systemUiVisibility: Int? = DefaultSystemUiVisibility
    ) {
        // A null argument falls back to the layout-only flags, which make the bars visible again
        // while the content stays drawn behind them.
        window.decorView.systemUiVisibility = systemUiVisibility ?: DefaultSystemUiVisibility
    }

    private const val DefaultSystemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    /**
     * defaultSystemUiVisibility is used only below R, when leaving full screen.
     */
    fun setFullScreen(activity: Activity, isFull: Boolean, defaultSystemUiVisibility: Int? = null) {
        try {
            if (isFull) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.controlWindowInsets(true)
                } else {
                    hideSystemUI(activity.window)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.controlWindowInsets(false)
                } else {
                    showSystemUI(
                        activity.window,
                        defaultSystemUiVisibility
                    )
                }
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
