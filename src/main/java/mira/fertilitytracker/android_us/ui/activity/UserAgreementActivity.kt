/*
 * Shows an agreement text fetched by the presenter and rendered from HTML. The caller passes title
 * and type extras. The title goes to the title bar, and when type is present the presenter is
 * asked for that agreement and answers through onUserAgreement.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Html

import com.syteto.commonlib.mvp.MvpTitleBarActivity

import mira.fertilitytracker.android_us.control.UserAgreementControl
import mira.fertilitytracker.android_us.databinding.ActivityUserAgreementBinding
import mira.fertilitytracker.android_us.presenter.UserAgreementPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.GUserAgreement

class UserAgreementActivity :

    MvpTitleBarActivity<ActivityUserAgreementBinding, UserAgreementControl.View, UserAgreementControl.UserAgreementPresenter>() ,
    UserAgreementControl.View {

    override fun createViewBinding(): ActivityUserAgreementBinding =
        ActivityUserAgreementBinding.inflate(layoutInflater)

    override fun createPresenter(): UserAgreementControl.UserAgreementPresenter {
        return UserAgreementPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        val type = intent.getStringExtra("type")
        setTitle(title)
        // Without a type extra nothing is requested, and the content view keeps its layout
        // default.
        type?.let { presenter.getUserAgreement(it) }
    }

    override fun onUserAgreement(data: GUserAgreement?) {
        data?.content?.let { content ->
            val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(content, 0)
            } else {
                Html.fromHtml(content)
            }
            viewBinding.tvContent.text = text
        } ?: apply {
            viewBinding.tvContent.text = ""
        }
    }
}
