/*
 * Shows the result of an email link flow chosen by the "status" extra. Codes 0 and 5 show the
 * success image with text picked by success_Type. Code 500 shows an error, code 11 shows the
 * expired-link resources, and any other code leaves the layout unchanged. The single button acts
 * on the same status. On success with type 0 it wipes the default MMKV store, marks ISFIRST and
 * opens the login screen. On 500 or 11 it only closes this screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpActivity
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ForgetPassWordControl
import mira.fertilitytracker.android_us.databinding.ForgetpasswordstatusActivityBinding
import mira.fertilitytracker.android_us.presenter.ForgetPassWordPresenterImpl

@Route(path = "/login/ForgetPassWordStatusActivity")
class ForgetPassWordStatusActivity : MvpActivity<ForgetpasswordstatusActivityBinding, ForgetPassWordControl.View, ForgetPassWordControl.ForgetPassWordPresenter>(){

    /**
     * Read from the intent and defaults to 0. The forgot-password screen sends 1 for success, so
     * that path shows the password-success text.
     */
    private var success_Type = 0

    override fun createViewBinding(): ForgetpasswordstatusActivityBinding {
        return ForgetpasswordstatusActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ForgetPassWordControl.ForgetPassWordPresenter {
        return ForgetPassWordPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val status = intent.getIntExtra("status", 0)
        val type = intent.getIntExtra("type", 0)
        success_Type = intent.getIntExtra("success_Type", 0)
        //更改Label显示
        viewBinding.theLinkLabel.visibility= View.GONE
        when(status) {
            // For example, status 5 with success_Type 1 shows the success image and the
            // password-success text. A success_Type outside 0 to 2 changes only the image.
            0, 5 -> {
                //更改图片
                viewBinding.imageSrc.setImageResource(R.mipmap.emial_sucess)
                //更改文字
                when (success_Type) {
                    0 -> {
                        viewBinding.theLinkHa.text = getText(com.syteto.personal_centerlibrary.R.string.new_EmailIsSet)
                    }
                    1 -> {
                        viewBinding.theLinkHa.text = getText(com.syteto.personal_centerlibrary.R.string.my_password_success)
                    }
                    2 -> {
                        viewBinding.theLinkHa.text = getText(com.syteto.personal_centerlibrary.R.string.my_account_success)
                        viewBinding.theLinkLabel.text = getText(R.string.account_create_label)
                        viewBinding.theLinkLabel.visibility= View.VISIBLE
                    }
                }
            }
            500 -> {
                viewBinding.theLinkHa.text = getText(R.string.error_wrong)
                viewBinding.imageSrc.setImageResource(R.mipmap.email_error)
            }
            11 -> {
                viewBinding.theLinkHa.text = getText(R.string.link_Error)
                viewBinding.imageSrc.setImageResource(R.mipmap.email_timed)

            }
        }
        viewBinding.sendRequest.setOnClickListener {
            when(status) {
                0, 5 -> {
                    // The "type" extra defaults to 0, and the forgot-password screen never sends
                    // it, so its success path always returns to login.
                    if (type == 0) {
                        //回登录页
                        val mmkv = MMKV.defaultMMKV()!!
                        // Clears every key in the default store, so saved session data is gone
                        // before login.
                        mmkv.clearAll()
                        val mmkv2 = MMKV.defaultMMKV()!!
                        // ISFIRST is written after clearAll; writing it earlier would be erased by
                        // the wipe.
                        mmkv2.encode("ISFIRST", true)
                        ARouter.getInstance()
                            .build("/login/loginActivity")
                            .navigation()
                    }
                    finish()
                }
                // For error statuses the button only closes the screen, returning to the
                // still-open forgot-password screen. For any other status the button does nothing.
                500, 11 -> {
                    finish()
                }
            }
        }
    }
}
