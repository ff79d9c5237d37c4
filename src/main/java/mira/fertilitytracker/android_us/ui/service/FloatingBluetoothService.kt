/*
 * Runs an overlay window that shows the app's Bluetooth device state above other apps. In onCreate
 * it subscribes to sticky FloatingBluetoothEvent posts, which set the overlay's visibility and
 * record the device type in both the service and AppConstant.external_Type. showFloatingWindow
 * inflates the overlay and attaches it to the WindowManager when overlays are permitted. That
 * recorded type then decides what a tap does and whether the overlay can be dragged.
 */
package mira.fertilitytracker.android_us.ui.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.uilib.magicprogresswidget.MagicProgressCircle

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.util.FloatingWindowUtil

class FloatingBluetoothService : Service() {
    private var rootView: View? = null
    private var icon: ImageView? = null
    private var circle: ImageView? = null
    private var downTime: TextView? = null
    private var progress: MagicProgressCircle? = null
    private lateinit var windowManager: WindowManager
    private lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * Last device type accepted from an event; a type of -1 is never stored here.
     */
    private var type = 0
    private var isVisible = true
    companion object {
        @JvmStatic
        var isUpdate = false  //Bp更新检测、分析仪检测中状态
        @JvmStatic
        var mFloatingBluetoothEvent: FloatingBluetoothEvent? = null
    }

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        // Being sticky, the handler also receives the latest event posted before registration; the
        // simple class name is the key that onDestroy unregisters with.
        EventBus.registerSticky(javaClass.simpleName, getUI(), FloatingBluetoothEvent::class.java) { t ->
            if (isUpdate)  {  //设备更新状态状态显示
                rootView?.visibility = View.VISIBLE
            } else  {  //根据事件进行Floating显示隐藏
                if (t.isVisible) rootView?.visibility = View.VISIBLE else rootView?.visibility = View.GONE
            }
            isVisible = t.isVisible
            // Visibility is applied before this check, so a repeated type still shows or hides the
            // view. For example, type 2 followed by 2 returns here, while 3 followed by 3 goes on
            // to store the type again.
            if (type == t.type && t.type != 6 && t.type != 3) return@registerSticky
            // An event with type -1 changes only visibility and leaves both stored types as they
            // were.
            if (t.type != -1) {  //全局的蓝牙状态
                type = t.type
                AppConstant.external_Type = type
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        EventBus.unregister(javaClass.simpleName)
        // rootView stays null if the overlay was never shown, so nothing is removed in that case.
        if (rootView != null && windowManager != null) windowManager.removeView(rootView)
        super.onDestroy()
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun showFloatingWindow() {
        if (FloatingWindowUtil.canFloatingWindow(this)) {
            rootView = View.inflate(this, R.layout.service_floating_window, null)
            progress = rootView?.findViewById(R.id.progress)
            icon = rootView?.findViewById(R.id.icon)
            circle = rootView?.findViewById(R.id.circle)
            downTime = rootView?.findViewById(R.id.downTime)
            windowManager.addView(rootView, layoutParams)  //加载到整个应用的Window中
            rootView?.setOnTouchListener(FloatingOnTouchListener())
            rootView?.setOnClickListener {
                // A filtered rapid tap is dropped without any action.
                if (!FastClickUtils.isClickFilter())  return@setOnClickListener
                when (type) {
                    1, 4 -> ToastUtils.show(getString(com.syteto.personal_centerlibrary.R.string.my_bing_unConected))
                    2 -> ToastUtils.show(getString(com.syteto.personal_centerlibrary.R.string.my_bing_Conected))
                    3, 6 -> {}
                    0 -> ARouter.getInstance().build("/personal/ConnectBluetoothMainActivity").navigation()
                    else ->  ARouter.getInstance().build("/personal/MyMiraAnalyzerActivity").navigation()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class FloatingOnTouchListener : View.OnTouchListener {
        private var x = 0
        private var y = 0

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Dragging is limited to types 3 and 6. Returning false keeps the view's own touch
            // handling, and so its click listener, running.
            if (type != 6 && type != 3) return false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x = event.rawX.toInt()
                    y = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    var nowX = event.rawX.toInt()
                    var nowY = event.rawY.toInt()
                    // Deltas are measured from the previous event. A press at rawX 100 and a move
                    // to 130 shift the window by 30, and 130 becomes the new reference.
                    val movedX = nowX - x
                    val movedY = nowY - y
                    x = nowX
                    y = nowY
                    layoutParams.apply {
                        // Inside apply, x and y resolve to the layout params' position, not to
                        // this listener's fields.
                        x += movedX
                        y += movedY
                    }
                    windowManager.updateViewLayout(view, layoutParams)
                }
            }
            return false
        }
    }
}
