/*
 * Entry screen that offers sign-up and login, each opened through ARouter and logged as an
 * analytics event. On create it builds a PermissionHelper and, below Android 13, requests external
 * storage read and write access if it is missing. The system's permission result is forwarded to
 * the helper, which reports back through onGrant.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.helper.PermissionHelper
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LogEvent
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.databinding.WelcomeActivityBinding
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl

class WelcomeActivity : MvpActivity<WelcomeActivityBinding, LoginControl.View, LoginControl.LoginPresenter>(),
    PermissionHelper.OnGrantPermissionListener {
    /**
     * Created in onCreate. onRequestPermissionsResult depends on it having been set by then.
     */
    private lateinit var permisssionHelper: PermissionHelper
    override fun createViewBinding(): WelcomeActivityBinding {
        return WelcomeActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginControl.LoginPresenter {
        return LoginPresenterImpl()
    }

    /**
     * The grant result is ignored, so the screen behaves the same whether storage access is
     * granted or denied.
     */
    override fun onGrant(requestCode: Int, result: Int, deniedPermissions: Array<String>) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permisssionHelper = PermissionHelper(this)
        // TIRAMISU is API 33. On that level and above, the storage permissions are never requested
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!permisssionHelper.hasPermissions(permission)) {
                permisssionHelper.grantPermissions(Request_Code, permission)
            }
        }
        viewBinding.goRegister.setOnClickListener {
            ARouter.getInstance().build("/login/registerActivity").navigation()
            LogEvent.logEvent2("Welcome_Sign Up_Click")
        }
        viewBinding.goLogin.setOnClickListener {
            ARouter.getInstance().build("/login/loginActivity").navigation()
            LogEvent.logEvent2("Welcome_Have Account_Click")
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper only learns the outcome of the request made in onCreate through this
        // forwarding.
        permisssionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permission2 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        const val Request_Code = 1
    }
}
