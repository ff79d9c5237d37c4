/*
 * Lets the user switch menopause tracking on or off and, while it is on, reach the survey update
 * and the stage report. On create it reads the cached login info from MMKV to set the starting
 * state, and the click handlers send requests through the presenter. The presenter answers through
 * onUpdateMenopauseTrackCheck and onGetMenopauseSurveyResult. These either update the cache,
 * analytics and other screens through EventBus, or open the survey. The isLoading flag is set
 * before each presenter request and cleared in each callback, so a repeated tap cannot start an
 * overlapping request.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.dialog.CommonBottomDialog2
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.control.MenopauseControl
import mira.fertilitytracker.android_us.databinding.ActivityMenopauseTransitionsEditBinding
import mira.fertilitytracker.android_us.presenter.MenopausePresenterImpl
import mira.fertilitytracker.android_us.reciverbean.HormonesAnalysis
import mira.fertilitytracker.android_us.reciverbean.MenopauseStageInfoBean
import mira.fertilitytracker.android_us.reciverbean.MenopauseSurveyResult

/*
* 更年期模式管理页面
* */
class MenopauseTransitionsEditActivity : MvpTitleBarActivity<ActivityMenopauseTransitionsEditBinding, MenopauseControl.View, MenopauseControl.MenopausePresenter>(), MenopauseControl.View {
    /**
     * Set to true just before each presenter request and reset in both view callbacks; while it is
     * true, the menopause row and the survey row ignore clicks.
     */
    private var isLoading = false
    override fun createViewBinding(): ActivityMenopauseTransitionsEditBinding {
        return ActivityMenopauseTransitionsEditBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MenopauseControl.MenopausePresenter {
        return MenopausePresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeface: Typeface =
            Typeface.createFromAsset(context.assets, "aeonikpro_regular.otf") //通过字体的名字引入字体
        titleBarHelper.title.typeface =
            typeface!!
        setTitle(getString(R.string.menopause_transitions))
        // Tracking counts as on only when the cached GLoginInforBeen exists and its
        // trackingMenopause equals 1; a missing bean or a null field leaves it off.
        var loginBean = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
        var isMenopauseOn = false
        if (loginBean != null) {
            loginBean.trackingMenopause?.let {
                if (it == 1) {
                    isMenopauseOn = true
                }
            }
        }
        toggleView(isMenopauseOn)
        initListener()
    }

    /**
     * Keeps the switch, the On/Off label and the visibility of the survey and report rows in step,
     * so those two rows are shown only while tracking is on.
     */
    private fun toggleView(isMenopauseOn: Boolean) {
        if (isMenopauseOn) {
            viewBinding.switchMenopause.isChecked = true
            viewBinding.onButtonMenopause.text = getString(R.string.my_On)
            viewBinding.clUpdateSurvey.visibility = View.VISIBLE
            viewBinding.clReport.visibility = View.VISIBLE
        } else {
            viewBinding.switchMenopause.isChecked = false
            viewBinding.onButtonMenopause.text = getString(R.string.my_Off)
            viewBinding.clUpdateSurvey.visibility = View.GONE
            viewBinding.clReport.visibility = View.GONE
        }
    }

    private fun initListener() {
        viewBinding.clMenopause.setOnClickListener {
            // Ignores the click while a request is pending or when FastClickUtils filters the tap
            // as too quick.
            if (isLoading || !FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The switch shows the current state, so a checked switch means the user wants to turn
            // tracking off, which goes through a confirmation dialog first; turning it on calls
            // the presenter directly.
            if (viewBinding.switchMenopause.isChecked) {
                showOffMenopauseModeDialog()
            } else {
                isLoading = true
                presenter.updateMenopauseTrackCheck(true)
            }
        }
        viewBinding.clUpdateSurvey.setOnClickListener {
            if (isLoading || !FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The result arrives in onGetMenopauseSurveyResult, which clears isLoading whether or
            // not the call succeeded.
            isLoading = true
            presenter.getMenopauseSurveyResult()
        }
        viewBinding.clReport.setOnClickListener {
            // Opening the report sends no request, so only the fast-click filter applies here and
            // isLoading is not checked.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            ARouter.getInstance()
                .build("/main/MenopauseStageReportActivity")
                .navigation();
        }
    }

    /**
     * 展示关闭更年期模式提示弹框
     */
    private fun showOffMenopauseModeDialog() {
        val dialog = CommonBottomDialog2.newInstance(
            getString(R.string.menopause_turn_off_dialog_title),
            getString(R.string.menopause_turn_off_dialog_content),
            getString(R.string.turn_off),
            getString(R.string.Cancel)
        )
        dialog.setCallBack(object :
            CommonBottomDialog2.CommonBottomDialogCallBack {
            // isLoading is set only on confirm; cancelling sends nothing and leaves the tracking
            // state as it was.
            override fun confirmBtnClick() {
                isLoading = true
                presenter.updateMenopauseTrackCheck(false)
            }

            override fun cancelBtnClick() {}
        })
        dialog.show(supportFragmentManager, "OffMenopauseModeDialog")
    }

    /**
     * request is the state that was asked for. On success it records that state as an Amplitude
     * user property, writes it into the cached login bean, redraws the view and posts RefreshChart
     * and RefreshEvent. On failure the view keeps its old state. isLoading is cleared in both
     * cases.
     */
    override fun onUpdateMenopauseTrackCheck(isSuccess: Boolean, request: Boolean) {
        if (isSuccess) {
            val identify = Identify()
            identify.set("Menopause tracking", if (request) "Active" else "Inactive")
            Amplitude.getInstance().identify(identify)
            var loginBean =
                MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
            if (loginBean != null) {
                // The stored value is the code of MenopauseYesOrNoEnum Yes or No; onCreate reads
                // this field back the next time the screen opens.
                loginBean.trackingMenopause =
                    if (request) MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code else MenopauseSurveyEnums.MenopauseYesOrNoEnum.No.code
            }
            MMKV.defaultMMKV().encode("userInfor", loginBean)
            toggleView(request)
            EventBus.post(RefreshChart())
            EventBus.post(RefreshEvent())
        }
        isLoading = false
    }

    /**
     * Only when the call succeeded and returned a bean does it open the survey, at step 0 with
     * key_From 101 and the result as key_data; isLoading is cleared in every case.
     */
    override fun onGetMenopauseSurveyResult(isSuccess: Boolean, bean: MenopauseSurveyResult?) {
        if (isSuccess && bean != null) {
            ARouter.getInstance()
                .build("/main/MenopauseSurveyActivity")
                .withInt("step", 0)
                .withInt("key_From",101)
                .withParcelable("key_data", bean)
                .navigation()
        }
        isLoading = false
    }
}
