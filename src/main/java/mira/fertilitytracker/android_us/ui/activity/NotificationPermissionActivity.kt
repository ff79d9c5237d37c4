/*
 * Asks the user to enable notifications and then moves on: at once if they decline or
 * notifications are already on, after the runtime permission is granted, or when they come back
 * with notifications enabled. Every exit goes through jumpToNext, which picks the destination from
 * key_From and finishes this activity. For values 1 and 2 it opens the planning test screen with
 * the schedule from key_data; for any other value it clears the activity stack and opens the main
 * screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil

import mira.fertilitytracker.android_us.databinding.ActivityNotificationPermissionBinding

class NotificationPermissionActivity :
    MvpTitleBarActivity<ActivityNotificationPermissionBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {

    private var from = 0

    /**
     * Read from key_data and forwarded only when from is 1 or 2; it may be null.
     */
    private var testPlanSchedule: TestPlanSchedule? = null

    override fun createViewBinding(): ActivityNotificationPermissionBinding =
        ActivityNotificationPermissionBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        from = intent.getIntExtra("key_From", 0)
        testPlanSchedule = intent.getParcelableExtra("key_data")
        initListener()
    }

    private fun initListener() {
        viewBinding.tvNotRight.setOnClickListener {
            jumpToNext()
        }
        viewBinding.tvAllow.setOnClickListener {
            // Already enabled notifications skip the prompt and continue straight away.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                jumpToNext()
            } else {
                askNotificationPermission()
            }
        }
    }

    private fun jumpToNext() {
        if (from == 1 || from == 2) {
            ARouter.getInstance().build("/main/PlanningTestActivity")
                .withParcelable("key_data", testPlanSchedule)
                .withInt("key_From", from)
                .navigation()
        } else {
            // Every other activity is closed so the main screen becomes the only one left under
            // this activity, which finishes next.
            ActivityStackManager.clearAllActivitiesExcept(this@NotificationPermissionActivity)
            ARouter.getInstance().build("/main/MainActivity").navigation()
        }
        finish()
    }

    /**
     * The first onResume follows onCreate and is skipped, so the check runs only when the user
     * returns here, for example from system settings.
     */
    private var isFirst = true

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
        } else {
            //从其他界面直接进来判断通知权限开启后跳转
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                jumpToNext()
            }
        }
    }

    @Synchronized
    private fun askNotificationPermission() {
        // Only API 33 and later has the runtime POST_NOTIFICATIONS permission; older versions go
        // straight to the notification settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (MPermissionHelper.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)) {
                jumpToNext()
            } else {
                // When a rationale is due, the settings page is opened instead of the system
                // dialog, and onResume catches the enabled state on return.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    ActivitySkipUtil.openNotify(this)
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            ActivitySkipUtil.openNotify(this)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; a denial leaves the user on this screen.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                jumpToNext()
            }
        }
}
