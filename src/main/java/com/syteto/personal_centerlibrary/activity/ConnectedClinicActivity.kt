/*
 * Shows one clinic's connection state and sends accept, decline and revoke actions to the
 * presenter, which answers through the View callbacks. onCreate reads the extras, then shows the
 * passed clinic, fetches one by code, or closes when it has neither. Each successful change posts
 * RefreshClinic and RefreshUserInfoEvent. Unbind and reject close the screen. Bind shows
 * ConnectedClinicDialog in its success form, and the dialog's callback closes the screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.ConnectedClinicControl
import com.syteto.personal_centerlibrary.databinding.ActivityConnectedClinicBinding
import com.syteto.personal_centerlibrary.dialog.ConnectedClinicDialog
import com.syteto.personal_centerlibrary.event.RefreshClinic
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.personal_centerlibrary.gbean.ClinicBean
import com.syteto.personal_centerlibrary.presenter.ConnectedClinicPresenterImpl

/**
 * One clinic's connection: a pending invitation can be accepted or declined, a connected clinic's
 * access can be revoked. Opened with the clinic itself ("key_data"), or from a clinic link with
 * its code ("key_data_2"), "key_From" = true and the link's other query values as a JSON map
 * ("key_data_3"), in which case the clinic is fetched first and accepting binds by QR.
 */
class ConnectedClinicActivity :
    MvpTitleBarActivity<ActivityConnectedClinicBinding, ConnectedClinicControl.View, ConnectedClinicControl.ConnectedClinicControlPresenter>(),
    ConnectedClinicControl.View, ConnectedClinicDialog.CallBack {

    private var clinic: ClinicBean? = null
    /**
     * Code used for every presenter call; taken from the clinic when it has one, otherwise from
     * key_data_2.
     */
    private var clinicCode: String? = null
    private var isFromQR = false
    /**
     * Extra query values sent with bindClinicByQR; null when key_data_3 is absent.
     */
    private var paramsMap: Map<String, String>? = null

    override fun createViewBinding(): ActivityConnectedClinicBinding =
        ActivityConnectedClinicBinding.inflate(layoutInflater)

    override fun createPresenter(): ConnectedClinicControl.ConnectedClinicControlPresenter =
        ConnectedClinicPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.connected_clinic))
        clinic = intent?.getParcelableExtra("key_data")
        isFromQR = intent?.getBooleanExtra("key_From", false) == true
        clinicCode = clinic?.code ?: intent?.getStringExtra("key_data_2")
        intent?.getStringExtra("key_data_3")?.let {
            paramsMap = Gson().fromJson(it, object : TypeToken<Map<String, String>>() {}.type)
        }
        setListener()
        // A passed clinic takes priority over a code; with no clinic and a blank code the screen
        // closes at once.
        when {
            clinic != null -> showClinic()
            !clinicCode.isNullOrBlank() -> presenter.getClinic(clinicCode!!)
            else -> finish()
        }
    }

    private fun setListener() {
        viewBinding.tvbtnAccept.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // clinicCode is null when the passed clinic has no code and no key_data_2 was given;
            // the tap then does nothing.
            val code = clinicCode ?: return@setOnClickListener
            // Screens opened from a clinic link bind by QR with the link's values; invitations
            // bind by code alone.
            if (isFromQR) {
                presenter.bindClinicByQR(code, paramsMap)
            } else {
                presenter.bindClinic(code)
            }
        }
        viewBinding.tvbtnDecline.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            presenter.rejectClinic(clinicCode ?: return@setOnClickListener)
        }
        viewBinding.tvbtnRevoke.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The dialog is built from the clinic bean, so revoke does nothing while no clinic is
            // known.
            val bean = clinic ?: return@setOnClickListener
            // actionStatus 2 opens the dialog in its disconnect mode.
            bean.actionStatus = 2
            ConnectedClinicDialog.newInstance(bean)
                .show(supportFragmentManager, "ConnectedClinicDialog")
        }
    }

    /** Status 2 is a connected clinic; any other status is a pending invitation. */
    private fun showClinic() {
        val bean = clinic ?: return
        Glide.with(this).load(bean.icon).into(viewBinding.ivIcon)
        viewBinding.tfvName.text = bean.name
        if (bean.status == 2) {
            viewBinding.tfvLabel.text = getString(R.string.clinic_title_connected)
            viewBinding.tfvDate.text = getString(R.string.clinic_join_date_format, bean.bindTimeStr ?: "")
            viewBinding.groupAccept.visibility = View.GONE
            viewBinding.tvbtnRevoke.visibility = View.VISIBLE
        } else {
            viewBinding.tfvLabel.text = getString(
                if (isFromQR) R.string.clinic_invitation_label_qr else R.string.clinic_title_connection_pending
            )
            // Without an invite time the text names the clinic, or uses the generic word for
            // clinic when its name is null too.
            viewBinding.tfvDate.text = if (bean.inviteTimeStr.isNullOrBlank()) {
                getString(R.string.clinic_invitation_info, bean.name ?: getString(R.string.clinic))
            } else {
                getString(R.string.clinic_invitation_date_format, bean.inviteTimeStr)
            }
            viewBinding.groupAccept.visibility = View.VISIBLE
            viewBinding.tvbtnRevoke.visibility = View.GONE
        }
    }

    private fun postChanged() {
        EventBus.post(RefreshClinic())
        EventBus.post(RefreshUserInfoEvent())
    }

    override fun onClinicSuccess(clinic: ClinicBean?) {
        // A fetch that returns no clinic closes the screen, since there is nothing to show.
        if (clinic == null) {
            finish()
            return
        }
        this.clinic = clinic
        // Keeps the requested code when the fetched clinic carries none.
        if (!clinic.code.isNullOrBlank()) clinicCode = clinic.code
        showClinic()
    }

    /**
     * A failed fetch by code closes the screen after the error shows; a failed QR bind keeps it
     * open for another try.
     */
    override fun onQRGetClinicFail(error: String?) {
        ToastUtils.show(error)
        finish()
    }

    override fun onBindClinicByQRFail(error: String?) {
        ToastUtils.show(error)
    }

    /** Connected: the success dialog is shown and its OK button closes this screen. */
    override fun onBindSuccess() {
        postChanged()
        // The success dialog needs the clinic bean, so without one the screen closes right away.
        val bean = clinic ?: run {
            finish()
            return
        }
        // Status 2 with actionStatus 0 makes the shared dialog show the success form rather than
        // the disconnect form that revoke sets.
        bean.status = 2
        bean.actionStatus = 0
        ConnectedClinicDialog.newInstance(bean).show(supportFragmentManager, "ConnectedClinicDialog")
    }

    override fun onUnbindSuccess() {
        postChanged()
        finish()
    }

    override fun onRejectSuccess() {
        postChanged()
        finish()
    }

    override fun callBackDisconnect(type: Int) {
        when (type) {
            // Only a confirmed disconnect or the success form's OK is acted on; other types are
            // ignored.
            ConnectedClinicDialog.TYPE_DISCONNECT -> clinicCode?.let { presenter.unbindClinic(it) }
            ConnectedClinicDialog.TYPE_CONNECTION_SUCCESS -> finish()
        }
    }
}
