/*
 * Manages one draggable overlay view, placed in an activity's content container, that shows either
 * a countdown with determinate progress or an indeterminate upload state. init inflates and wires
 * the view, then registers the manager as a lifecycle observer. ON_CREATE attaches the view hidden
 * and subscribes to FloatingBluetoothEvent updates. ON_DESTROY unsubscribes and detaches it only
 * for the activity that owns the current root. Events and show switch the mode through mType and
 * initProgress, while show and hide change visibility only while the view is attached.
 */
package mira.fertilitytracker.android_us.ui.service

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.LoopProgressDrawable
import mira.fertilitytracker.android_us.R

/**
 * Only the application context is kept in a field, and it is used for inflation and screen
 * metrics; each activity is passed in per call.
 */
class FloatingViewManager private constructor(context: Context) : LifecycleEventObserver {
    private val applicationContext: Context = context.applicationContext
    /**
     * This is the content container the view was added to. create sets it and remove clears it,
     * and a non-null value is one of the conditions show and hide require.
     */
    private var rootView: ViewGroup? = null
    private var floatingView: View? = null

    // 记录浮窗的初始位置
    private var originalX = 0
    private var originalY = 0
    private var screenHeight = 0
    private var screenWidth = 0
    private var statusBarHeight = 0
    private var navigationBarHeight = 0
    private var isDragging = false
    private var touchSlop = 0

    private var mTvLabel : TextView? = null
    private var mProgressBar : ProgressBar? = null
    /**
     * The value -1 matches neither mode, so the first show with TYPE_TIME or TYPE_UPLOAD always
     * counts as a change and runs initProgress.
     */
    private var mType = -1


    companion object {
        const val TYPE_TIME = 0
        const val TYPE_UPLOAD = 1
        const val TYPE = "type"

        @Volatile
        private var instance: FloatingViewManager? = null


        fun getInstance(context: Context): FloatingViewManager {
            if (instance == null) {
                synchronized(FloatingViewManager::class.java) {
                    instance = instance ?: FloatingViewManager(context)
                }
            }
            return instance!!
        }

        /**
         * Returns a separate manager with its own view and state, outside the shared singleton.
         */
        fun createInstance(context: Context): FloatingViewManager {
            return FloatingViewManager(context)
        }
    }

    /**
     * remove runs first so a view already attached to an earlier activity's container is taken out
     * before floatingView is replaced. Inflating with a null parent leaves the layout params to
     * create.
     */
    fun init(activity: Activity) {
        remove()
        floatingView =
            LayoutInflater.from(applicationContext).inflate(R.layout.floating_view, null, false)
        mTvLabel = floatingView?.findViewById(R.id.tv_label)
        mProgressBar = floatingView?.findViewById(R.id.progressBar)
        val drawable = LoopProgressDrawable(
            ContextCompat.getColor(activity, com.syteto.uilib.R.color.mira_theme_green),
            ScreenUtils.dp2px(activity, 20f),
            ScreenUtils.dp2px(activity, 10f).toFloat()
        )
        mProgressBar?.indeterminateDrawable = drawable
        mProgressBar?.isIndeterminate = true

        // 获取屏幕和状态栏高度
        screenHeight = ScreenUtils.getScreenHeight(applicationContext)
        screenWidth = ScreenUtils.getScreenWidth(applicationContext)
        statusBarHeight = ScreenUtils.getStatusBarHeight(applicationContext)
        navigationBarHeight = ScreenUtils.getNavigationBarHeight(applicationContext)
        // 设置初始位置（如右下角）
        originalX = ScreenUtils.getScreenWidth(applicationContext) -  ScreenUtils.dp2px(applicationContext, 110f)
        originalY = ScreenUtils.getScreenHeight(applicationContext) -  ScreenUtils.dp2px(applicationContext, 89f)
        touchSlop = ViewConfiguration.get(applicationContext).scaledTouchSlop
        setupDraggable()
        setClickListener()
        // This cast throws if the activity is not an AppCompatActivity; after it, activity is
        // smart-cast so its lifecycle can be reached.
        activity as AppCompatActivity
        // A newly added observer is brought up to the owner's current state, so ON_CREATE reaches
        // onStateChanged even when init runs after onCreate. That triggers create and
        // registerEventBus.
        activity.lifecycle.addObserver(this)
    }

    private fun setClickListener() {
        floatingView?.let { view ->
            val layoutCl = view.findViewById<ConstraintLayout>(R.id.cl_floating_view)
            layoutCl?.setOnClickListener {
                // Navigation goes ahead only when FastClickUtils.isClickFilter() returns true. The
                // current mode is passed under the TYPE key.
                if (!FastClickUtils.isClickFilter()) {
                    return@setOnClickListener
                }
                ARouter.getInstance().build("/main/TestInfoDialogActivity")
                    .withInt(TYPE, mType)
                    .navigation()
            }
        }
    }


    private fun setupDraggable() {
        // Returning true on ACTION_DOWN keeps the later MOVE and UP events of the same gesture
        // coming to this listener.
        floatingView!!.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录按下时的坐标
                    initialX = view.x
                    initialY = view.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    viewHeight = view.height
                    viewWidth = view.width
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // 计算偏移量
                    val dx = (event.rawX - initialTouchX).toInt()
                    val dy = (event.rawY - initialTouchY).toInt()

                    // 判断是否为有效拖动（排除微小抖动）
                    if (!isDragging) {
                        // With a slop of 24 px, a 10 px wobble stays a tap. Once either axis
                        // passes 24, dragging stays on until UP or CANCEL, even if the finger
                        // comes back.
                        if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            isDragging = true
                        }
                    }

                    // 移动视图
                    if (isDragging) {
                        // 防止拖出屏幕边界
                        var newX = initialX + dx
                        var newY = initialY + dy

                        // 限制X轴范围
                        newX = when {
                            newX < 0 -> 0f
                            // For example, with screenWidth 1080 and viewWidth 270, a newX of 900
                            // is clamped to 810.
                            newX > screenWidth - viewWidth -> (screenWidth - viewWidth).toFloat()
                            else -> newX
                        }

                        // 限制Y轴范围
                        newY = when {
                            newY < statusBarHeight -> statusBarHeight.toFloat()
                            // The vertical range runs from statusBarHeight to screenHeight - 15.
                            // On a 2200 px screen, a newY of 2300 becomes 2185.
                            newY > screenHeight - 15 -> (screenHeight - 15).toFloat()
                            else -> newY
                        }

                        view.x = newX
                        view.y = newY
                    }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A gesture that never passed the slop is treated as a click on the touched
                    // view, and the drag flag is reset for the next gesture.
                    if (!isDragging) {
                        view.performClick()
                    }
                    isDragging = false
                    true
                }

                else -> false
            }
        }
    }

    /**
     * These values are saved on ACTION_DOWN so that every MOVE is measured against the start of
     * the current gesture.
     */
    private var initialX = 0f
    private var initialY = 0f
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    private var viewHeight = 0
    private var viewWidth = 0

    /**
     * The view is attached only when it has been inflated and has no parent. It is added at the
     * start position, hidden, and sized 90x57dp. If the activity has no content ViewGroup, nothing
     * is added.
     */
    private fun create(activity: Activity?) {
        if (floatingView != null && floatingView!!.parent == null) {
            rootView = activity?.findViewById<View>(android.R.id.content) as? ViewGroup
            floatingView!!.x = originalX.toFloat()
            floatingView!!.y = originalY.toFloat()
            floatingView!!.visibility = View.GONE
            rootView?.let { rootView ->
                val params = FrameLayout.LayoutParams(
                    ScreenUtils.dp2px(activity!!, 90f),
                    ScreenUtils.dp2px(activity, 57f)
                )
                rootView.addView(floatingView, params)
            }
        }
    }

    private fun remove() {
        if (rootView != null && floatingView != null && floatingView!!.parent != null) {
            rootView!!.removeView(floatingView)
        }
        // rootView is cleared even when nothing was detached, so show and hide do nothing until
        // create runs again.
        rootView = null
    }

    /**
     * A change of mode reinitialises progress and label, and resets the position of a detached
     * view. Visibility changes only once the view is attached; create itself adds the view as
     * GONE.
     */
    fun show(type: Int) {
        if (type != mType) {
            mType = type
            initProgress()
            if (floatingView != null && floatingView!!.parent == null) {
                floatingView!!.x = originalX.toFloat()
                floatingView!!.y = originalY.toFloat()
            }
        }
        if (rootView != null && floatingView != null && floatingView!!.parent != null) {
            floatingView!!.visibility = View.VISIBLE
        }
    }


    fun hide() {
        if (rootView != null && floatingView != null && floatingView!!.parent != null) {
            floatingView!!.visibility = View.GONE
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // source is cast to Activity, which is expected because init registers only activity
        // lifecycles.
        val activity = source as Activity

        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                create(activity)
                registerEventBus()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // The identity check keeps an older activity's destruction from tearing down a
                // view that a newer activity now holds. This happens when init has since attached
                // the view to another activity's container.
                if (rootView != null && rootView === activity.findViewById<View>(android.R.id.content)) {
                    val simpleName = javaClass.simpleName
                    // Same key that registerEventBus registers under.
                    EventBus.unregister(simpleName)
                    remove()
                }
            }

            else -> {}
        }
    }

    /**
     * TYPE_TIME shows a determinate 0 to 100 bar with placeholder text, then seeds both from the
     * last event stored on FloatingBluetoothService. A progress of 0.42 becomes 42, and anything
     * above 1 caps at 100. A time of "12:05" becomes "12m" and "05s". TYPE_UPLOAD switches to an
     * indeterminate bar with the uploading label. Any other mType leaves the view unchanged.
     */
    private fun initProgress() {
        when (mType) {
            TYPE_TIME -> {
                mProgressBar?.max = 100
                mProgressBar?.progress = 0
                mProgressBar?.isIndeterminate = false
                mTvLabel?.text = String.format(
                    applicationContext.getString(R.string.left_time_format),
                    "--m",
                    "--s"
                )
                val event = FloatingBluetoothService.mFloatingBluetoothEvent
                event?.let {
                    if (event.progress > 0f && mProgressBar != null) {
                        mProgressBar?.progress =
                            (100 * event.progress).coerceIn(0f, 100f).toInt()
                    }
                    if (!event.time.isNullOrBlank()) {
                        val split = event.time.split(":")
                        if (split.size >= 2) {
                            mTvLabel?.let {
                                it.text = String.format(
                                    applicationContext.getString(R.string.left_time_format),
                                    "${split[0]}m",
                                    "${split[1]}s"
                                )
                            }
                        }
                    }
                }
            }

            TYPE_UPLOAD -> {
                mProgressBar?.max = 100
                mProgressBar?.progress = 0
                mProgressBar?.isIndeterminate = true
                mTvLabel?.text = applicationContext.getString(R.string.uploading_label)
            }
        }
    }

    private fun registerEventBus() {
        val simpleName = javaClass.simpleName
        EventBus.registerSticky(
            simpleName,
            getUI(),
            FloatingBluetoothEvent::class.java
        ) { data: FloatingBluetoothEvent ->
            when (data.type) {
                7 -> {
                    // Type 7 hides the view only when the event has isFromTime set.
                    if (data.isFromTime) {
                        hide()
                    }
                }
                8 -> {
                    // In time mode, type 8 hides the view and keeps the mode. Otherwise it
                    // switches once to upload mode.
                    if (mType == TYPE_TIME) {
                        hide()
                        return@registerSticky
                    }
                    if (mType != TYPE_UPLOAD) {
                        mType = TYPE_UPLOAD
                        initProgress()
                    }
                }

                0, 1, 4 -> {
                    hide()
                }

                3, 6 -> {
                    // Types 3 and 6 enter time mode if needed, then apply this event's progress
                    // and time directly. For example, 0.5 becomes 50, and "3:07" becomes "3m" and
                    // "07s". A time without a colon leaves the label unchanged.
                    if (mType != TYPE_TIME) {
                        mType = TYPE_TIME
                        initProgress()
                    }
                    val progress = (100 * data.progress).coerceIn(0f, 100f).toInt()
                    mProgressBar?.progress = progress
                    val time = data.time
                    val split = time.split(":")
                    val string = applicationContext.getString(R.string.left_time_format)
                    if (split.size >= 2) {
                        mTvLabel?.text = String.format(string, "${split[0]}m", "${split[1]}s")
                    }
                }

                9 -> {
                    // Type 9 hides the view, as types 0, 1 and 4 do.
                    hide()
                }
            }
        }
    }
}
