/*
 * Two-method callback for moving forward or back one page.
 */
package com.syteto.personal_centerlibrary.callback

interface PlanningTestCallBack {
    fun nextPage()
    fun backPage()
}
