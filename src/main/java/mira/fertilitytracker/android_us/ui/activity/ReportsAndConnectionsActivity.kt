/*
 * Shows a menu of report and connection entries: cycle analysis, report generation, partner
 * account and clinic. On creation it reads the cached login info from MMKV. Special account types
 * hide every entry except cycle analysis. For other accounts the clinic entry starts greyed out,
 * the clinic presenter fetches the clinic list, and an event-bus subscription refetches the list
 * when a RefreshClinic event arrives. The presenter answers through onClinicListResult, which
 * keeps the list for the clinic tap and enables or greys the entry. Tapping the partner entry
 * makes every later onResume post RefreshUserInfoEvent.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.control.ConnectedClinicControl
import com.syteto.personal_centerlibrary.event.RefreshClinic
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.personal_centerlibrary.gbean.ClinicBean
import com.syteto.personal_centerlibrary.presenter.ConnectedClinicPresenterImpl
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityReportsConnectionsBinding

class ReportsAndConnectionsActivity : MvpTitleBarActivity<ActivityReportsConnectionsBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View, ConnectedClinicControl.View {

    /**
     * A second presenter beside the empty base one; it is attached to this activity as
     * ConnectedClinicControl.View and detached in onDestroy.
     */
    private var clinicPresenter: ConnectedClinicPresenterImpl ?=null
    /**
     * Set by a tap on the partner entry and never cleared here, so every onResume from then on
     * posts a user-info refresh.
     */
    private var isRefreshUserInfo = false
    /**
     * The latest list from the presenter; null until the first result, and passed on when the
     * clinic entry is tapped.
     */
    private var mClinicList: List<ClinicBean>? =null
    override fun createViewBinding(): ActivityReportsConnectionsBinding {
        return ActivityReportsConnectionsBinding.inflate(layoutInflater)
    }

    /**
     * The base class only receives an empty presenter, so the clinic presenter is built and
     * attached here. onCreate's getClinicList uses a safe call, so if clinicPresenter were still
     * null the fetch would be silently skipped.
     */
    override fun createPresenter(): EmptyControl.EmptyPresenter {
        clinicPresenter = ConnectedClinicPresenterImpl()
        clinicPresenter?.attachView(this)
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(com.syteto.personal_centerlibrary.R.string.reports_and_connections2)
        // Returns null when nothing is cached; then isSpecialAccountType == true is false, so the
        // normal branch below runs.
        val userInfoEntity = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
        if(userInfoEntity?.isSpecialAccountType == true){
            viewBinding.clPartnerAccount.visibility = View.GONE
        }
        if(userInfoEntity?.isSpecialAccountType == true){
            // With the other entries gone, cycle analysis gets its own rounded white background.
            viewBinding.clCycleAnalysis.setBackgroundResource(R.drawable.bg_radius8_white)
            viewBinding.clGenerateAReport.visibility = View.GONE
            viewBinding.clPartnerAccount.visibility = View.GONE
            viewBinding.clClinic.visibility = View.GONE
        }else{
            // Called with no list, so the clinic entry stays disabled and grey until the presenter
            // returns a non-empty list.
            setClinicOptionVisibility()
            clinicPresenter?.getClinicList()
            // The class's simple name is the registration key, and onDestroy unregisters with the
            // same key.
            val registerId = javaClass.simpleName
            EventBus.register(registerId, UI, RefreshClinic::class.java) {
                (mClinicList as MutableList<ClinicBean>?)?.clear()
                clinicPresenter?.getClinicList(true)
            }

        }
        initListener()
    }
    private fun initListener() {
        viewBinding.clCycleAnalysis.setOnClickListener {
            // Each handler here acts only when FastClickUtils.isClickFilter() returns true.
            if (FastClickUtils.isClickFilter()) {
                // Built from the App instance's language flag and the stored TOKEN; if TOKEN is
                // missing, plus() appends the text "null".
                var url = "https://front.tracker.example/" + App.getInstance()!!.currentLanguageFlag
                    .plus("/cycleAnalysis.html?token=")
                    .plus(MMKV.defaultMMKV().decodeString("TOKEN"))
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", url)
                    .withInt("imgId", com.syteto.personal_centerlibrary.R.mipmap.chart_share)
                    .withBoolean("ISDIMISS", true)
                    .withString("tittle", getString(R.string.cycle_analysis))
                    .navigation()
                LogEvent.logEvent2("Cycle analysis click")
            }
        }
        viewBinding.clGenerateAReport.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                // Takes the language flag from BaseApplication rather than from the App instance
                // used by cycle analysis.
                val forYouUrl: String = "https://front.tracker.example/" + BaseApplication.getCurrentLanguageFlag() +
                        "/reportEntrance.html?token=" + MMKV.defaultMMKV().decodeString("TOKEN")
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("tittle"," ")
                    .withBoolean("fullPage",false)
                    .withBoolean("ISDIMISS", true)
                    .withString("url", forYouUrl).navigation()
            }
        }
        viewBinding.clPartnerAccount.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                // Set before navigating, so coming back to this screen triggers the user-info
                // refresh in onResume.
                isRefreshUserInfo= true
                // Read again at tap time rather than reused from onCreate, so the partner choice
                // follows the latest cache.
                val userInfoEntity = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
                val partnerBean = userInfoEntity?.partner
                // An existing partner opens the settings screen with that partner as a parcel; no
                // partner opens the invite screen.
                if(partnerBean!=null){
                    ARouter.getInstance().build("/personal/invitepartnersettingactivity")
                        .withParcelable("data",partnerBean)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/personal/invitepartneractivity")
                        .navigation()
                }
            }
        }

        viewBinding.clClinic.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                ARouter.getInstance()
                    .build("/personal/ClinicListActivity")
                    .withParcelableArrayList("key_data", if(mClinicList.isNullOrEmpty()) null else ArrayList(mClinicList!!))
                    .navigation()
            }
        }
    }
    /**
     * With no argument or an empty list, the entry is disabled with grey text and a grey icon
     * tint; a non-empty list enables it, restores the text colour and clears the tint. The red dot
     * is hidden in both cases.
     */
    private fun setClinicOptionVisibility(clinics: List<ClinicBean>? = null) {
        if (!clinics.isNullOrEmpty()) {
            viewBinding.clClinic.isEnabled = true
            viewBinding.vReddot.visibility = View.GONE
            viewBinding.tfvClinic.setTextColor(ContextCompat.getColor(this, com.syteto.personal_centerlibrary.R.color.text_032824))
            viewBinding.ivClinic.imageTintList = null
        } else {
            viewBinding.clClinic.isEnabled = false
            viewBinding.vReddot.visibility = View.GONE
            viewBinding.tfvClinic.setTextColor(ContextCompat.getColor(this, com.syteto.personal_centerlibrary.R.color.gray_BDBDBD))
            viewBinding.ivClinic.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, com.syteto.personal_centerlibrary.R.color.gray_BDBDBD)
            )
        }
    }

    /**
     * Stores the list before restyling, so the clinic tap always sends the list that enabled the
     * entry.
     */
    override fun onClinicListResult(clinicList: List<ClinicBean>?) {
        mClinicList = clinicList
        setClinicOptionVisibility(clinicList)
    }
    override fun onResume() {
        super.onResume()
        // Posts RefreshUserInfoEvent so that subscribers reload user info after the partner
        // screens may have changed it.
        if(isRefreshUserInfo){
            EventBus.post(RefreshUserInfoEvent())
        }
    }

    override fun onDestroy() {
        // Detaches the presenter and drops the subscription before the base teardown, so late
        // results or events no longer reach this activity.
        clinicPresenter?.detachView()
        val registerId = javaClass.simpleName
        EventBus.unregister(registerId)
        super.onDestroy()
    }
}
