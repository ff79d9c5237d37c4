/*
 * Pairs a display label with the WindowInsets.Type mask for system, status and navigation bars.
 */
package com.syteto.commonlib.util

import android.view.WindowInsets

enum class TypeOption(val title: String, val value: Int) {
    SystemBars("systemBars()", WindowInsets.Type.systemBars()),
    StatusBar("statusBars()", WindowInsets.Type.statusBars()),
    NavigationBar("navigationBars()", WindowInsets.Type.navigationBars()),
}
