/*
 * Shows a page titled from the resultout_test string whose confirm button opens the shop in the
 * web view. Each tap reads the "wandType" extra. When the extra is present, the tap builds a shop
 * URL from the current language flag, the stored TOKEN and the extra as miraProductIndex, then
 * routes to WebViewActivity with the shop title. Without the extra the tap does nothing.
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
import mira.fertilitytracker.android_us.databinding.ActivityResultOutofconfidenceBinding

class ResultOutOfConfidenceIntervalActivity : MvpTitleBarActivity<ActivityResultOutofconfidenceBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    override fun createViewBinding(): ActivityResultOutofconfidenceBinding {
        return ActivityResultOutofconfidenceBinding.inflate(layoutInflater)
    }

    /**
     * No screen logic lives in a presenter; this empty one only satisfies the base class.
     */
    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.resultout_test)
        viewBinding.tvConfirm.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                // Read at tap time; a null extra leaves the tap without effect instead of building
                // a URL with "null" in it.
                val string = intent.getStringExtra("wandType")
                if(string != null){
                    val title = getString(R.string.shop)
                    val lanFlag = BaseApplication.getCurrentLanguageFlag()
                    val url = "https://front.tracker.example/" + lanFlag + "/shop.html?token=" +
                            MMKV.defaultMMKV().decodeString("TOKEN") + "&miraProductIndex=" + string
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("tittle",title)
                        .withString("url", url).navigation()
                }
            }
        }
    }
}
