/*
 * A fertility assessment hub that opens the web quiz in WebViewActivity through ARouter, shows
 * toasts for two other entries, and keeps a red dot on the quiz entry up to date. Each onResume
 * asks the presenter whether the quiz is finished. The answer comes back through
 * onQuizIsFinishedResult, which toggles the dot, so returning from the quiz re-checks its state.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.FertilityAssessmentControl
import com.syteto.personal_centerlibrary.databinding.ActivityFertilityAssessmentBinding
import com.syteto.personal_centerlibrary.presenter.FertilityAssessmentPresenterImpl
import com.tencent.mmkv.MMKV

class FertilityAssessmentActivity :
    MvpTitleBarActivity<ActivityFertilityAssessmentBinding, FertilityAssessmentControl.View, FertilityAssessmentControl.FertilityAssessmentPresenter>(),
    FertilityAssessmentControl.View {

    override fun createViewBinding(): ActivityFertilityAssessmentBinding {
        return ActivityFertilityAssessmentBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FertilityAssessmentControl.FertilityAssessmentPresenter {
        return FertilityAssessmentPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.fertility_assessment))
        initListener()
    }

    /**
     * 添加点击事件
     */
    private fun initListener() {
        viewBinding.clTakeQuiz.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The page path uses the current language flag, and the token stored under "TOKEN" in
            // MMKV is appended as a query parameter inside the hash route.
            val currentLanguageFlag = BaseApplication.getCurrentLanguageFlag()
            val defaultMMKV = MMKV.defaultMMKV()!!
            // Besides the url, the extras "ISDIMISS" set to true and "tittle" set to a single
            // space are passed to the route.
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString(
                    "url",
                    "https://front.app-host.example/${currentLanguageFlag}/fertility.html#/Quiz?token=${
                        defaultMMKV.decodeString(
                            "TOKEN"
                        )
                    }"
                )
                .withBoolean("ISDIMISS", true)
                .withString("tittle", " ")
                .navigation()
        }
        // The subscription settings and fertility plan entries only show a toast with their label
        // string.
        viewBinding.clSubscriptionSettings.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ToastUtils.show(R.string.subscription_settings)
        }
        viewBinding.clFertilityPlan.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ToastUtils.show(R.string.your_fertility_plan)
        }
    }

    /**
     * Runs on every resume, including the first one after onCreate, so the dot is refreshed each
     * time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        // 检测Quiz是否已完成
        presenter.requestQuizIsFinished()
    }

    /**
     * 处理Quiz的HasFinished结果
     */
    override fun onQuizIsFinishedResult(isFinished: Boolean?) {
        // A null or false result shows the red dot. Only a true result hides it.
        if (isFinished != true) viewBinding.ivQuizReddot.visibility = View.VISIBLE
        else viewBinding.ivQuizReddot.visibility = View.GONE
    }

}
