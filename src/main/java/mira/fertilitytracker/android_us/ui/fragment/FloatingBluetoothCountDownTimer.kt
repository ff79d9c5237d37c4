/*
 * Counts down in one-second ticks. On each tick it refreshes a shared floating-window event with
 * the remaining time, visibility, type and progress, then posts the event and stores it on
 * FloatingBluetoothService. When the countdown ends, it clears the fragment's countDown reference.
 */
package mira.fertilitytracker.android_us.ui.fragment

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent

import kotlin.jvm.internal.Ref

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.ui.service.FloatingBluetoothService
import mira.fertilitytracker.android_us.util.CountDownTimerUtil

class FloatingBluetoothCountDownTimer(
    val fragment: HomeFragment,
    val floatingBluetoothEvent: FloatingBluetoothEvent,
    val maxProgress: Ref.IntRef,
    millisInFuture: Long
) : CountDownTimerUtil(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        floatingBluetoothEvent.time = fragment.getFormatTime(millisUntilFinished)
        FloatingBluetoothService.isUpdate = true
        floatingBluetoothEvent.visible = !fragment.isStop
        floatingBluetoothEvent.type =
            if (App.instance?.isFirmwareUpdate == true) 6 else 3
        floatingBluetoothEvent.progress =
            (maxProgress.element - fragment.value).toFloat() / maxProgress.element

        FloatingBluetoothService.mFloatingBluetoothEvent = floatingBluetoothEvent
        EventBus.postSticky(floatingBluetoothEvent)
    }

    override fun onFinish() {
        fragment.countDown = null
    }
}
