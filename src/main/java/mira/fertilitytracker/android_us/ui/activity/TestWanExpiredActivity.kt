/*
 * Shows a confirm screen that opens the shop page in the app's web view through ARouter. The page
 * URL is built once in onCreate from the current language flag and the token stored in MMKV, so
 * later changes to either are not picked up until the activity is created again.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityTestWanexpiredBinding

class TestWanExpiredActivity : MvpTitleBarActivity<ActivityTestWanexpiredBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {

    companion object {
        /**
         * Intent extra key for an optional value appended to the URL as miraProductIndex.
         */
        const val WANDTYPE = "wandType"
    }

    override fun createViewBinding(): ActivityTestWanexpiredBinding = ActivityTestWanexpiredBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLeftTitleImage(R.mipmap.close)
        setTitle(getString(R.string.test_wand_expired))


        var wandType = intent.getStringExtra(WANDTYPE)
        val title = getString(R.string.shop)
        val flag: String = BaseApplication.getCurrentLanguageFlag()

        val mmkv = MMKV.defaultMMKV()

        var url = "https://h5.example/" + flag + "/shop.html?token=" + mmkv!!.decodeString("TOKEN")
        // A null or empty extra leaves the query with only the token parameter.
        if (!wandType.isNullOrEmpty()) {
            url += "&miraProductIndex=$wandType"
        }
        viewBinding.tvConfirm.setOnClickListener{
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Routes to /main/WebViewActivity, passing the shop title and the prepared URL as
            // string extras.
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString("tittle", title)
                .withString("url", url)
                .navigation()
        }
    }
}
