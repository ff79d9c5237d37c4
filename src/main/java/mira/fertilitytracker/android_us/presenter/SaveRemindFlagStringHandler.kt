/*
 * Stores a reminder flag locally and logs the change. It reads the userInfor GLoginInforBeen from
 * the default MMKV, sets its remindFlag, writes it back, then sends a Notifications status change
 * event.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.util.LogEvent
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope

class SaveRemindFlagStringHandler(private val flag: Int) :
    suspend (CoroutineScope, String) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: String) {
        val mmkv = MMKV.defaultMMKV()
        // With no stored userInfor, loginBean is null and remindFlag is not set.
        val loginBean = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        loginBean?.apply {
            remindFlag = flag
        }
        mmkv.encode("userInfor", loginBean)
        // For flag 1, the event carries Profile, "1" and MainPage.
        val map = mutableMapOf<String, String>()
        map["Property1"] = "Profile"
        map["Property2"] = flag.toString()
        map["Property3"] = "MainPage"
        LogEvent.logEvent2("Notifications status change",map)
    }
}
