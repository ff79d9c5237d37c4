/*
 * Wraps android.util.Log so that messages are written only when the build type is exactly "debug".
 * A null tag falls back to "MiraLog" and a null message becomes an empty string, so Log never
 * receives null for either. The overloads without a tag forward to the tagged ones with TAG. The
 * Throwable-only overloads pass a null message, which ends up empty. @JvmStatic lets Java callers
 * use these as plain static methods.
 */
package com.syteto.commonlib.util

import android.util.Log
import com.syteto.commonlib.BuildConfig
import kotlin.jvm.JvmStatic

object MiraLog {
    private const val TAG = "MiraLog"
    /**
     * This is evaluated once when the object is initialized. Release builds and any custom build
     * type, such as "staging", log nothing.
     */
    private val isDebug: Boolean = BuildConfig.BUILD_TYPE == "debug"

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (isDebug) {
            // The fallbacks are applied here rather than in the callers, so every overload that
            // forwards inherits them.
            Log.i(tag ?: TAG, msg ?: "")
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, tr: Throwable?) {
        if (isDebug) {
            Log.i(tag ?: TAG, msg ?: "", tr)
        }
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (isDebug) {
            Log.d(tag ?: TAG, msg ?: "")
        }
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, tr: Throwable?) {
        if (isDebug) {
            Log.d(tag ?: TAG, msg ?: "", tr)
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (isDebug) {
            Log.e(tag ?: TAG, msg ?: "")
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) {
        if (isDebug) {
            Log.e(tag ?: TAG, msg ?: "", tr)
        }
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (isDebug) {
            Log.w(tag ?: TAG, msg ?: "")
        }
    }

    @JvmStatic
    fun w(tag: String?, msg: String?, tr: Throwable?) {
        if (isDebug) {
            Log.w(tag ?: TAG, msg ?: "", tr)
        }
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        if (isDebug) {
            Log.v(tag ?: TAG, msg ?: "")
        }
    }

    @JvmStatic
    fun v(tag: String?, msg: String?, tr: Throwable?) {
        if (isDebug) {
            Log.v(tag ?: TAG, msg ?: "", tr)
        }
    }

    @JvmStatic
    fun i(msg: String?) {
        // This only delegates, so the debug check and the fallbacks stay in the tagged overload.
        i(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String?, tr: Throwable?) {
        i(TAG, msg, tr)
    }

    @JvmStatic
    fun i(tr: Throwable?) {
        // The null message becomes "" in the delegate, so only the throwable's stack trace is
        // logged.
        i(TAG, null, tr)
    }

    @JvmStatic
    fun d(msg: String?) {
        d(TAG, msg)
    }

    @JvmStatic
    fun d(msg: String?, tr: Throwable?) {
        d(TAG, msg, tr)
    }

    @JvmStatic
    fun d(tr: Throwable?) {
        d(TAG, null, tr)
    }

    @JvmStatic
    fun e(msg: String?) {
        e(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String?, tr: Throwable?) {
        e(TAG, msg, tr)
    }

    @JvmStatic
    fun e(tr: Throwable?) {
        e(TAG, null, tr)
    }

    @JvmStatic
    fun w(msg: String?) {
        w(TAG, msg)
    }

    @JvmStatic
    fun w(msg: String?, tr: Throwable?) {
        w(TAG, msg, tr)
    }

    @JvmStatic
    fun w(tr: Throwable?) {
        w(TAG, null, tr)
    }

    @JvmStatic
    fun v(msg: String?) {
        v(TAG, msg)
    }

    @JvmStatic
    fun v(msg: String?, tr: Throwable?) {
        v(TAG, msg, tr)
    }

    @JvmStatic
    fun v(tr: Throwable?) {
        v(TAG, null, tr)
    }
}
