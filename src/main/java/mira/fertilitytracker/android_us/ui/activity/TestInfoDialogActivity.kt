/*
 * Shows a full-window bottom panel while a test runs, in one of two modes. TYPE_TIME shows a
 * countdown with a determinate bar; TYPE_UPLOAD shows an indeterminate spinner. Beside it sits a
 * card promoting a random article, or the nutrition tab when there is none. onCreate reads the
 * type, then runs initProgress, setWhileView, initListener and registerEventBus in that order.
 * Later changes arrive as sticky FloatingBluetoothEvent posts, or through onNewIntent, and these
 * can switch modes or close the screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.gbean.TestInfoArticleBean
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.LoopProgressDrawable

import kotlin.random.Random

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityTestInfoDialogBinding
import mira.fertilitytracker.android_us.ui.service.FloatingBluetoothService
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class TestInfoDialogActivity :
    MvpActivity<ActivityTestInfoDialogBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {
    /**
     * -1 means no type, and onCreate finishes on it. Otherwise it holds TYPE_TIME or TYPE_UPLOAD,
     * and initProgress reads it to pick the mode.
     */
    private var type = -1
    /**
     * Picked once in setWhileView. When it is null, the card shows the nutrition text and default
     * image, and a click routes to the main screen.
     */
    private var article: TestInfoArticleBean? = null

    companion object {
        const val TYPE = "type"
        const val TYPE_TIME = 0
        const val TYPE_UPLOAD = 1
    }

    override fun createViewBinding(): ActivityTestInfoDialogBinding {
        return ActivityTestInfoDialogBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Slides the panel in from the bottom as the activity starts.
        overridePendingTransition(
            com.syteto.commonlib.R.anim.slide_in_bottom,
            com.syteto.commonlib.R.anim.slide_out_bottom
        )
        super.onCreate(savedInstanceState)
        // Stretches the window so the root frame can get taps anywhere outside the bottom panel.
        this.window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A null intent and a missing extra both give -1.
        this.type = intent?.getIntExtra(TYPE, -1) ?: -1
        if (this.type == -1) {
            finish()
            return
        }
        // This drawable only shows in TYPE_UPLOAD, where initProgress turns indeterminate mode on.
        viewBinding.progressBar.indeterminateDrawable =
            LoopProgressDrawable(
                ContextCompat.getColor(this, com.syteto.uilib.R.color.mira_theme_green),
                ScreenUtils.dp2px(context, 60f),
                ScreenUtils.dp2px(context, 10f).toFloat()
            )
        initProgress()
        setWhileView()
        initListener()
        // Registered last because the handler reads type and calls initProgress, which need the
        // views already set up.
        registerEventBus()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A -1 type is ignored. The same type is also skipped, so initProgress does not reset the
        // current progress to 0.
        val type = intent?.getIntExtra(TYPE, -1) ?: -1
        if (type != -1) {
            if (this.type == type) {
                return
            }
            this.type = type
            initProgress()
        }
    }

    private fun initListener() {
        viewBinding.rlLine
            .setOnClickListener {
                // A false result from the click filter drops the tap.
                if (!FastClickUtils.isClickFilter()) return@setOnClickListener
                finish()
            }
        viewBinding.frameL
            .setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Closes on ACTION_DOWN outside the bottom panel. bottom's x and y are
                    // relative to its parent while event coordinates are relative to frameL, so
                    // this check needs bottom to be a direct child of frameL.
                    if (!RectF(
                            viewBinding.bottom.x,
                            viewBinding.bottom.y,
                            viewBinding.bottom.x + viewBinding.bottom.width,
                            viewBinding.bottom.y + viewBinding.bottom.height
                        ).contains(event.x, event.y)
                    )
                        finish()
                }
                // Not consumed, so frameL's own touch handling still runs.
                false
            }
        viewBinding.clWhileWaiting
            .setOnClickListener {
                if (!FastClickUtils.isClickFilter()) return@setOnClickListener
                if (this.article != null) { //跳转到文章链接
                    // Opens the article link, then posts the article object to other EventBus
                    // subscribers.
                    LinkJumpUtils.jumpToWebViewActivity(this.article?.link!!)
                    EventBus.post(this.article!!)
                } else { //跳转到营养tab
                    // Routes to the main screen with index 3.
                    ARouter.getInstance().build("/main/MainActivity")
                        .withInt("index", 3)
                        .navigation()
                }
                finish()
            }
    }

    override fun onDestroy() {
        // Uses the same key as registerSticky, so this subscription is the one removed.
        EventBus.unregister(this::class.java.simpleName)
        super.onDestroy()
    }

    private fun setWhileView() {
        val articles = AppConstant.articles
        // A null or empty list leaves article null. Otherwise nextInt(size) picks an index from 0
        // to size-1, e.g. 0..4 for five articles; any exception also leaves it null.
        if (!articles.isNullOrEmpty()) {
            try {
                this.article = articles[Random.nextInt(articles.size)]
            } catch (_: Exception) {
            }
        }
        val background = viewBinding.clWhileWaiting.background as GradientDrawable
        // On a load failure Glide shows the default image. The picture is center-cropped first and
        // then given 12dp rounded corners, so the corners fall on the final cropped image.
        val options = RequestOptions()
            .error(R.drawable.ic_test_info_default)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dp2px(context, 12f))
                )
            )
        if (article != null) {
            background
                .setColor(checkColor(article?.bcolor, com.syteto.uilib.R.color.mira_theme_shallow_green_d9f3df))
            viewBinding.tvWhileWaitingTitle
                .setTextColor(
                    checkColor(
                        article?.titleColor,
                        com.syteto.uilib.R.color.mira_theme_dark_green_466265
                    )
                )
            viewBinding.tvWhileWaitingTitle.text = article?.title
            // A blank picture URL loads the default drawable with the same transformations.
            if (article!!.picture.isNullOrBlank()) {
                Glide.with(this)
                    .load(R.drawable.ic_test_info_default)
                    .apply(options)
                    .into(viewBinding.ivWhileWaiting)
            } else {
                Glide.with(this)
                    .load(article!!.picture)
                    .apply(options)
                    .into(viewBinding.ivWhileWaiting)
            }
        } else {
            background
                .setColor(
                    ContextCompat.getColor(
                        this,
                        com.syteto.uilib.R.color.mira_theme_shallow_green_d9f3df
                    )
                )
            viewBinding.tvWhileWaitingTitle
                .setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.syteto.uilib.R.color.mira_theme_dark_green_466265
                    )
                )
            viewBinding.tvWhileWaitingTitle.text = getString(R.string.using_nutrition)
            Glide.with(this)
                .load(R.drawable.ic_test_info_default)
                .apply(options)
                .into(viewBinding.ivWhileWaiting)
        }
    }

    /**
     * Turns a server color string into a color int. Null or blank gives the resource color. A
     * missing '#' is added, e.g. "1A2B3C" becomes "#1A2B3C". A string parseColor rejects, such as
     * "zz", also falls back to the resource color.
     */
    private fun checkColor(colorStr: String?, colorId: Int) = if (colorStr.isNullOrBlank()) {
        ContextCompat.getColor(this, colorId)
    } else {
        try {
            if (!colorStr.startsWith("#")) {
                Color.parseColor("#${colorStr}")
            } else {
                Color.parseColor(colorStr)
            }
        } catch (e: Exception) {
            ContextCompat.getColor(this, colorId)
        }
    }

    /**
     * Each call resets the bar to 0, which is why callers only call it when the mode changes.
     */
    private fun initProgress() {
        when (this.type) {
            TYPE_TIME -> {
                viewBinding.progressBar.max = 100
                viewBinding.progressBar.progress = 0
                viewBinding.progressBar.isIndeterminate = false
                viewBinding.tvProgressLabel
                    .text = String.format(getString(R.string.left_time_format), "--m", "--s")
                // Reads the service's last stored event so the current state shows at once,
                // instead of the "--" placeholders.
                val mFloatingBluetoothEvent = FloatingBluetoothService.mFloatingBluetoothEvent
                if (mFloatingBluetoothEvent != null) {
                    // progress is a fraction scaled to 0..100, e.g. 0.42 gives 42 and 1.5 is
                    // clamped to 100. A value of 0 or below keeps the bar at 0.
                    if (mFloatingBluetoothEvent.progress > 0) {
                        viewBinding.progressBar
                            .progress =
                            (mFloatingBluetoothEvent.progress * 100).coerceAtLeast(0f)
                                .coerceAtMost(100f).toInt()
                    }
                    val time = mFloatingBluetoothEvent.time
                    if (!time.isNullOrBlank()) {
                        // A time like "12:05" becomes "12m" and "05s". Extra parts are ignored,
                        // and fewer than two parts keep the placeholder.
                        val strings = time.split(":")
                        if (strings.size >= 2) {
                            viewBinding.tvProgressLabel
                                .text = String.format(
                                this.applicationContext
                                    .getString(R.string.left_time_format),
                                "${strings[0]}m", "${strings[1]}s"
                            )
                        }
                    }
                }
            }
            TYPE_UPLOAD -> {
                viewBinding.progressBar.max = 100
                viewBinding.progressBar.progress = 0
                viewBinding.progressBar.isIndeterminate = true
                viewBinding.tvProgressLabel
                    .text = getString(R.string.uploading_test_results)
            }
        }
    }

    private fun registerEventBus() {
        // Sticky subscription on the UI thread, keyed by the class's simple name, the key
        // onDestroy removes.
        EventBus.registerSticky(
            this::class.java.simpleName,
            UI, FloatingBluetoothEvent::class.java
        ) {
            when (it.type) {
                // Event types 0, 1 and 4 close the screen.
                0, 1, 4 -> finish()
                // Types 3 and 6 switch to time mode, resetting only when the mode changes. They
                // then apply progress and time as initProgress does, except that a progress of 0
                // is applied here too.
                3, 6 -> {
                    if (this.type != TYPE_TIME) {
                        this.type = TYPE_TIME
                        initProgress()
                    }
                    viewBinding.progressBar.progress = (it.progress * 100)
                        .coerceAtLeast(0f)
                        .coerceAtMost(100f)
                        .toInt()
                    val strings = it.time.split(":")
                    if (strings.size >= 2) {
                        viewBinding.tvProgressLabel
                            .text = String.format(
                            getString(R.string.left_time_format),
                            "${strings[0]}m", "${strings[1]}s"
                        )
                    }
                }
                // Type 7 closes only when the event is marked isFromTime.
                7 -> {
                    if (it.isFromTime) finish()
                }
                // Type 8 closes time mode, keeps upload mode as it is, and switches any other type
                // to upload.
                8 -> {
                    when (this.type) {
                        TYPE_TIME -> finish()
                        TYPE_UPLOAD -> {}
                        else -> {
                            this.type = TYPE_UPLOAD
                            initProgress()
                        }
                    }
                }
                // Type 9 closes unconditionally.
                9 -> {
                    finish()
                }
            }
        }
    }

    /**
     * Every close goes through here, including the early exit in onCreate, so each one slides out
     * to the bottom with no animation for the screen beneath.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            com.syteto.commonlib.R.anim.slide_out_bottom
        )
    }
}
