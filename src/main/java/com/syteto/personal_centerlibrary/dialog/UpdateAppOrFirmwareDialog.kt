/*
 * Shows a non-cancelable dialog that prompts either an app update (optional or forced) or a forced
 * firmware upgrade. `newInstance` packs the mode and an `UpgradeDialogBean` into the arguments,
 * and `initView` reads them back. From the mode it sets the title and text, and whether the cancel
 * button shows. Confirm opens the Play Store listing or routes to
 * `/personal/MyMiraAnalyzerActivity`. Cancel is only visible in the optional mode, where it saves
 * the bean's version in the default MMKV store before dismissing.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.DialogUpdateAppFirmwareBinding
import com.syteto.personal_centerlibrary.gbean.UpgradeDialogBean
import com.syteto.uilib.dialog.BaseDialog
import com.tencent.mmkv.MMKV

class UpdateAppOrFirmwareDialog :BaseDialog<DialogUpdateAppFirmwareBinding>() {
    companion object {
        private const val DATA = "data"
        private const val TYPE = "type"
        const val TYPE_APP_UPDATE_NORMAL = 0 // APP更新提示
        const val TYPE_APP_UPDATE_FORCE = 1 // APP强制更新
        const val TYPE_FIRMWARE_UPDATE_FORCE = 2 // 固件升级提示
        /**
         * Passing the mode and bean through the arguments Bundle, rather than fields, lets them
         * survive the fragment being recreated; `initView` reads them back with the same keys.
         */
        fun newInstance(type: Int, data: UpgradeDialogBean): UpdateAppOrFirmwareDialog {
            val fragment = UpdateAppOrFirmwareDialog()
            val args = Bundle()
            args.putInt(TYPE, type)
            args.putSerializable(DATA, data)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Starts at 0, which equals `TYPE_APP_UPDATE_NORMAL`, so a dialog created without arguments
     * behaves as the optional update.
     */
    private var type = 0
    private var upgradeBean: UpgradeDialogBean? = null
    public var callBack: CallBack? = null

    override fun createViewBinding(): DialogUpdateAppFirmwareBinding {
        return DialogUpdateAppFirmwareBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host Activity that implements `CallBack` replaces any listener assigned earlier;
        // otherwise the assigned value is kept.
        if (context is CallBack) {
            callBack = context
        }
    }

    override fun initView() {
        // Back press and outside taps cannot close it, so in the forced modes the confirm button
        // is the only way out.
        isCancelable = false
        arguments?.let {
            type = it.getInt(TYPE, TYPE_APP_UPDATE_NORMAL)
            // `as?` yields null when the entry is missing or of another type; `setContent` then
            // shows an empty body.
            upgradeBean = it.getSerializable(DATA) as? UpgradeDialogBean
        }

        // Any value other than 1 or 2 takes the `else` branch, e.g. 5 shows the optional layout
        // with a cancel button.
        when (type) {
            TYPE_APP_UPDATE_FORCE -> {
                // 强制更新
                setForceView(true)
                setContent(getString(R.string.update_app_title), upgradeBean?.content)
            }
            TYPE_FIRMWARE_UPDATE_FORCE -> {
                // 固件强制更新
                setForceView(true)
                setContent(getString(R.string.update_firmware_title), getString(R.string.update_firmware_content))
            }
            else -> {
                // 普通更新
                setForceView(false)
                setContent(getString(R.string.update_app_title), upgradeBean?.content)
            }
        }

        viewBinding!!.tvConfirm.setOnClickListener {
            // When `isClickFilter` returns false the tap is dropped, so repeated taps don't launch
            // the store twice.
            if(!FastClickUtils.isClickFilter()){
                return@setOnClickListener
            }
            // Only the optional mode dismisses after confirming; both forced modes leave the
            // dialog up, so it is still blocking on return.
            when(type){
                TYPE_APP_UPDATE_FORCE -> {
                    jumpToStore()
                }
                TYPE_FIRMWARE_UPDATE_FORCE -> {
                    ARouter.getInstance().build("/personal/MyMiraAnalyzerActivity").navigation()
                }
                else -> {
                    jumpToStore()
                    dismiss()
                }
            }
        }

        viewBinding!!.tvCancel.setOnClickListener {
            if(!FastClickUtils.isClickFilter()){
                return@setOnClickListener
            }
            if(type == TYPE_APP_UPDATE_NORMAL){
                // A null bean or version stores an empty string under `app_updateversion`.
                MMKV.defaultMMKV()?.encode("app_updateversion",upgradeBean?.version ?: "")
            }
            dismiss()
        }
    }

    private fun setForceView(isForce: Boolean) {
        if (isForce) {
            // The divider is hidden together with cancel so that confirm stands alone.
            viewBinding!!.tvCancel.visibility = View.GONE
            viewBinding!!.vLine.visibility = View.GONE
        } else {
            viewBinding!!.tvCancel.visibility = View.VISIBLE
            viewBinding!!.vLine.visibility = View.VISIBLE
        }
    }

    private fun setContent(title: String, content: String?) {
        viewBinding!!.tvTitle.text = title
        viewBinding!!.tvContent.text = content ?: ""
    }

    /**
     * 跳转到商店的详情页进行下载
     */
    private fun jumpToStore() {
        context?.let { jumpToGooglePlay(it) }
    }

    private fun jumpToGooglePlay(context: Context) {
        try {
            val pkgName = context.packageName
            if (pkgName != null) {
                val uri = Uri.parse("market://details?id=$pkgName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.android.vending")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            }catch (e:Exception){
            }
        }
    }

    private fun jumpToGalaxyStore(context: Context) {
        try {
            val pkgName = context.packageName
            if (pkgName != null) {
                val uri = Uri.parse("samsungapps://ProductDetail/$pkgName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.sec.android.app.samsungapps")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val uri = Uri.parse("https://apps.samsung.com/appquery/appDetail.as?appId=${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            }catch (e:Exception){
            }
        }
    }

    public interface CallBack {
        fun updateAppOrFirmwareCallBack(type:Int)
    }
}
