/*
 * A full-screen activity asks the user to log a pregnancy test result, then shows a follow-up step
 * that may switch the tracking mode. The intent picks the first screen and where the launch came
 * from. The mutable type field works as a small state machine. initViewByType redraws one shared
 * layout from it, and the click handlers read it to decide whether to close or call the presenter.
 * Presenter callbacks set type and redraw, or close the activity, and after a mode change they
 * post refresh events before finishing.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.event.RefreshHomeBannerEvent
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.PregnancyControl
import mira.fertilitytracker.android_us.databinding.ActivityPregnancyModeDialogBinding
import mira.fertilitytracker.android_us.presenter.MessageControlPresenterImpl
import mira.fertilitytracker.android_us.presenter.PregnancyPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.PregnancyNegativeBean

class PregnancyModeDialogActivity :
    MvpActivity<ActivityPregnancyModeDialogBinding, PregnancyControl.View, PregnancyControl.PregnancyPresenter>(),
    PregnancyControl.View {

    /**
     * The current screen, one of the TYPE_ constants. It is read by both button handlers, so it
     * must be changed before initViewByType is called again.
     */
    private var type = 0

    companion object {
        /**
         * Intent extra keys. TYPE selects the starting screen and FROM selects which notification
         * call callCloseNotificationApi makes.
         */
        const val TYPE = "type"
        const val FROM = "From"
        /**
         * These values are passed to presenter.logPregnancyResult and come back as the pregnant
         * argument of onLogPregnancyResultSuccess.
         */
        private const val LOG_NEGATIVE = 0
        private const val LOG_POSITIVE = 1
        const val FROM_FIREBASE = 1
        const val FROM_MESSAGE = 2
        const val TYPE_LOG_RESULT = 0
        const val TYPE_POSITIVE_CONGRATULATIONS = 1
        const val TYPE_POSITIVE_SWITCH_MODE = 2
        const val TYPE_NEGATIVE_OK = 3
        const val TYPE_NEGATIVE_SWITCH_MODE = 4
        const val TYPE_LOGGED_MISCARRIAGE_BLEEDING = 5
    }

    /**
     * One of the FROM_ constants, or 0 when the extra is absent. Any other value makes
     * callCloseNotificationApi do nothing.
     */
    private var from = 0

    override fun createViewBinding(): ActivityPregnancyModeDialogBinding {
        return ActivityPregnancyModeDialogBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PregnancyControl.PregnancyPresenter {
        return PregnancyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window so the dialog layout covers the whole screen rather than wrapping
        // its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // A null intent or a missing extra both fall back to the log-result screen.
        type = intent?.getIntExtra(TYPE, TYPE_LOG_RESULT) ?: TYPE_LOG_RESULT
        from = intent?.getIntExtra(FROM, 0) ?: 0
        initViewByType()
        initListener()
    }

    /**
     * Each branch sets the visibility of both top-level containers because this method runs again
     * on the same views whenever type changes. Without that, views from the previous screen would
     * stay visible. A type value outside the constants matches no branch and leaves the layout as
     * it was.
     */
    private fun initViewByType() {
        when (type) {
            TYPE_LOG_RESULT -> {
                viewBinding.congratulations.visibility = View.GONE
                viewBinding.dialog.visibility = View.VISIBLE
                viewBinding.groupResult.visibility = View.VISIBLE
                viewBinding.groupLeftRight.visibility = View.GONE

                viewBinding.dialogTitle.text = getString(R.string.pregnancy_log_test_result_title)
                viewBinding.dialogContent.text = getString(R.string.pregnancy_log_test_result_content)
            }

            TYPE_POSITIVE_CONGRATULATIONS -> {
                viewBinding.congratulations.visibility = View.VISIBLE
                viewBinding.dialog.visibility = View.GONE
            }

            TYPE_POSITIVE_SWITCH_MODE -> {
                viewBinding.congratulations.visibility = View.GONE
                viewBinding.dialog.visibility = View.VISIBLE
                viewBinding.groupResult.visibility = View.GONE
                viewBinding.groupLeftRight.visibility = View.VISIBLE
                viewBinding.leftButton.visibility = View.VISIBLE

                viewBinding.dialogTitle.text = getString(R.string.pregnancy_log_positive_title)
                viewBinding.dialogContent.text = getString(R.string.pregnancy_log_positive_switch_mode_content)
                viewBinding.leftButton.text = getString(R.string.go_back)
                viewBinding.rightButton.text = getString(R.string.start_pregnancy_mode)
            }

            TYPE_NEGATIVE_OK -> {
                viewBinding.congratulations.visibility = View.GONE
                viewBinding.dialog.visibility = View.VISIBLE
                viewBinding.groupResult.visibility = View.GONE
                viewBinding.groupLeftRight.visibility = View.VISIBLE
                // Only the right button is shown here, labelled Ok. The left text is cleared as
                // well because this screen can follow one that set it.
                viewBinding.leftButton.visibility = View.GONE

                viewBinding.dialogTitle.text = getString(R.string.pregnancy_log_negative_title)
                viewBinding.dialogContent.text = getString(R.string.pregnancy_log_negative_content)
                viewBinding.leftButton.text = ""
                viewBinding.rightButton.text = getString(com.syteto.personal_centerlibrary.R.string.Ok)
            }

            TYPE_NEGATIVE_SWITCH_MODE -> {
                viewBinding.congratulations.visibility = View.GONE
                viewBinding.dialog.visibility = View.VISIBLE
                viewBinding.groupResult.visibility = View.GONE
                viewBinding.groupLeftRight.visibility = View.VISIBLE
                viewBinding.leftButton.visibility = View.VISIBLE

                viewBinding.dialogTitle.text = getString(R.string.pregnancy_log_negative_title)
                viewBinding.dialogContent.text = getString(R.string.pregnancy_log_negative_switch_mode_content)
                viewBinding.leftButton.text = getString(R.string.keep_current_mode)
                viewBinding.rightButton.text = getString(R.string.restore_previous_mode)
            }

            TYPE_LOGGED_MISCARRIAGE_BLEEDING -> {
                viewBinding.congratulations.visibility = View.GONE
                viewBinding.dialog.visibility = View.VISIBLE
                viewBinding.groupResult.visibility = View.GONE
                viewBinding.groupLeftRight.visibility = View.VISIBLE
                viewBinding.leftButton.visibility = View.VISIBLE

                viewBinding.dialogTitle.text = getString(R.string.log_miscarriage_bleeding_title)
                viewBinding.dialogContent.text = getString(R.string.log_miscarriage_bleeding_content)
                viewBinding.leftButton.text = getString(R.string.stay_in_pregnancy_mode)
                viewBinding.rightButton.text = getString(R.string.go_back_to_previous_mode)
            }
        }
    }

    private fun initListener() {
        viewBinding.negative.setOnClickListener {
            // When the click filter returns false the tap is dropped, so a quick double tap cannot
            // send the result twice.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            presenter.logPregnancyResult(LOG_NEGATIVE)
        }

        viewBinding.positive.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            presenter.logPregnancyResult(LOG_POSITIVE)
        }

        // Moves to the positive switch-mode screen without closing the activity, and closes the
        // related notification using the from value read in onCreate.
        viewBinding.congratulationsOk.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            type = TYPE_POSITIVE_SWITCH_MODE
            initViewByType()

            callCloseNotificationApi()
        }

        viewBinding.rlLine.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            finish()
        }

        // Every screen that shows the left button uses it to close without changing anything. The
        // else branch covers the screens where the button is hidden.
        viewBinding.leftButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            when (type) {
                TYPE_POSITIVE_SWITCH_MODE -> {
                    finish()
                }

                TYPE_NEGATIVE_SWITCH_MODE -> {
                    finish()
                }

                TYPE_LOGGED_MISCARRIAGE_BLEEDING -> {
                    finish()
                }

                else -> {}
            }
        }

        // The mode-change calls complete in onChangeModeSuccess, which finishes the activity. The
        // log-result and congratulations screens have no branch because their left/right group is
        // hidden.
        viewBinding.rightButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            when (type) {
                TYPE_POSITIVE_SWITCH_MODE -> {
                    presenter.changeModeToPregnant()
                }

                TYPE_NEGATIVE_OK -> {
                    finish()
                }

                TYPE_NEGATIVE_SWITCH_MODE -> {
                    presenter.changeModeToLast()
                }

                TYPE_LOGGED_MISCARRIAGE_BLEEDING -> {
                    presenter.changeModeToLast()
                }
            }
        }
    }

    /**
     * Records an analytics event, then chooses the next screen from pregnantCode. For example, a
     * negative result with code 1 shows the negative switch-mode screen, code 3 shows the Ok
     * screen, and any other code or null data closes the activity. A positive result advances only
     * with code 2, to the congratulations screen.
     */
    override fun onLogPregnancyResultSuccess(pregnant: Int, data: PregnancyNegativeBean?) {
        when (pregnant) {
            LOG_NEGATIVE -> {
                val map = mapOf("Result" to "Negative", "Time" to TimeUtil.getCurrentDate())
                LogEvent.logEvent2("Pregnancy test result", map)

                data?.let {
                    when (data.pregnantCode) {
                        1 -> {
                            type = TYPE_NEGATIVE_SWITCH_MODE
                            initViewByType()
                        }

                        3 -> {
                            type = TYPE_NEGATIVE_OK
                            initViewByType()
                        }

                        else -> {
                            finish()
                        }
                    }
                } ?: run {
                    finish()
                }
            }

            LOG_POSITIVE -> {
                val map = mapOf("Result" to "Positive", "Time" to TimeUtil.getCurrentDate())
                LogEvent.logEvent2("Pregnancy test result", map)

                data?.let {
                    when (data.pregnantCode) {
                        2 -> {
                            type = TYPE_POSITIVE_CONGRATULATIONS
                            initViewByType()
                        }

                        else -> {
                            finish()
                        }
                    }
                } ?: run {
                    finish()
                }
            }
        }
    }

    /**
     * Posts four refresh events so other screens reload the user info, banner and charts for the
     * new mode.
     */
    override fun onChangeModeSuccess() {
        EventBus.post(RefreshUserInfoEvent())
        EventBus.post(RefreshHomeBannerEvent())
        EventBus.post(RefreshEvent())
        EventBus.post(RefreshChart())

        // type is still the screen that triggered the change, so only the miscarriage-bleeding
        // path opens the follow-up screen with key_data 1, before finish.
        if (type == TYPE_LOGGED_MISCARRIAGE_BLEEDING) {
            ARouter.getInstance().build("/main/PregnancyMiscarriageActivity")
                .withInt("key_data", 1)
                .navigation()
        }

        finish()
    }

    /**
     * Called only from the congratulations Ok button.
     */
    private fun callCloseNotificationApi() {
        when (from) {
            FROM_FIREBASE -> {
                // The Firebase path needs the stored login info under the key userInfor. If it
                // cannot be decoded, no close call is made.
                val kv = MMKV.defaultMMKV()
                val gLoginInforBeen = kv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                gLoginInforBeen?.let {
                    // Passes a fixed id along with the stored userId.
                    MessageControlPresenterImpl().closeNotification_RecordExternal(126L, gLoginInforBeen.userId)
                }
            }

            FROM_MESSAGE -> {
                // The message path sends a single fixed id and no user id.
                MessageControlPresenterImpl().closeNotification_Record(-1L)
            }
        }
    }
}
