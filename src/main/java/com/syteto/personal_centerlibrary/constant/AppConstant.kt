/*
 * Holds shared string constants and process-wide mutable fields that other code reads and writes.
 * The fields are only in memory, so they return to their defaults when the process restarts.
 */
package com.syteto.personal_centerlibrary.constant

import com.syteto.personal_centerlibrary.gbean.FirmwareCheckBean
import com.syteto.personal_centerlibrary.gbean.TestInfoArticleBean

object AppConstant {

    var external_Type:Int = 0

    const val SYSTEMNAME = "android"
    const val ISFIRST = "ISFIRST"

    const val HOMEDAY = "homeDay"
    const val HOMEDAY1 = "HOMEDAY1"

    const val UPDATEAPP = "UPDATEAPP"
    const val TAG_LANGUAGE = "TAG_LANGUAGE"
    const val UPLOADDATA = "uploadData"
    const val UPLOADDATA_BBT = "uploadData_BBT"
    const val IS_SHOW_VIDEO = "isShowVideo"
    const val PURCHASEMIRAURLUS = "PURCHASEMIRAURLUS"
    const val BLOGURLUS = "blogUrlUS"

    const val HAS_BBT_CONNECT_FIRST = "hasBBTConnectFirst"

    var onboardingFlowFrom: Int = 0

    /**
     * Volatile makes a write visible to other threads at once, but a read followed by a write is
     * still not atomic.
     */
    @Volatile
    var isUpdateDfu:Boolean = false

    @Volatile
    var mFirmwareCheckBean:FirmwareCheckBean? = null

    var articles: List<TestInfoArticleBean>? = null

}
