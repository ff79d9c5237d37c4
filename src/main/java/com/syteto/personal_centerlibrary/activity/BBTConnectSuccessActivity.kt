/*
 * Shows the pages that follow a successful connection, kept in a fragment list and swapped in the
 * container one at a time. On the first connection ever, as recorded by an MMKV flag, the list
 * holds a notification page and then the success page; on later connections it holds only the
 * success page. nextPage, backPage and the back key move through the list by index, or leave for
 * the main screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivityConnectBluetoothSuccessBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.fragment.BBTConnectSuccessFragment
import com.syteto.personal_centerlibrary.fragment.BBTConnectSuccessSetNotificationFragment
import com.tencent.mmkv.MMKV

class BBTConnectSuccessActivity :
    MvpActivity<ActivityConnectBluetoothSuccessBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {

    /**
     * Pages in display order; currentPage indexes into it and starts at 0.
     */
    private val listFragment: MutableList<Fragment> = mutableListOf()
    private var currentPage = 0
    /**
     * Value of the MMKV flag read before this launch sets it; false means this is the first
     * connection.
     */
    private var hasFirst = false
    private var dialog: Dialog? = null
    private var isFromSearching: Boolean = false

    override fun createViewBinding(): ActivityConnectBluetoothSuccessBinding {
        return ActivityConnectBluetoothSuccessBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            isFromSearching = it.getBooleanExtra("isFromSearching", false)
        }
        hasFirst = MMKV.defaultMMKV().decodeBool("hasBBTConnectFirst", false)
        if (!hasFirst) {
            listFragment.add(BBTConnectSuccessSetNotificationFragment())
            listFragment.add(BBTConnectSuccessFragment())
            supportFragmentManager.beginTransaction()
                .add(R.id.container, listFragment[currentPage]).commit()
        } else {
            listFragment.add(BBTConnectSuccessFragment())
            supportFragmentManager.beginTransaction()
                .add(R.id.container, listFragment[currentPage]).commit()
        }
        // The flag is written only after the page list is built, so this launch still uses the old
        // value and only the next launch shows the single page.
        MMKV.defaultMMKV().encode("hasBBTConnectFirst", true)

        showSuccessDialog()
    }

    private fun showSuccessDialog() {
        // The dialog is shown only when the intent carried isFromSearching set to true.
        if (!isFromSearching) return
            dialog = DialogUtils.promptDialog2(this,
                getString(R.string.success),
                getString(R.string.bbt_connected_tip),
                getString(R.string.my_Ok)) {
                // The OK action dismisses the dialog and clears the reference, so onDestroy finds
                // nothing left to dismiss.
                dialog?.dismiss()
                dialog = null
            }
    }

    fun isFirstConnectedBBT() = !hasFirst

    fun nextPage() {
        if (currentPage < listFragment.size - 1) {
            change(currentPage + 1)
        }
    }

    fun backPage() {
        // In the first-connection flow this steps back one page and stays on page 0 when already
        // there; otherwise it leaves for the main screen.
        if (isFirstConnectedBBT()) {
            if (currentPage >= 1) {
                change(currentPage - 1)
            }
        } else {
            ARouter.getInstance().build("/main/MainActivity").navigation()
            finish()
        }
    }

    private fun change(num: Int) {
        // Out-of-range indices are ignored, leaving the current page unchanged.
        if (num >= 0 && num < listFragment.size) {
            currentPage = num
            supportFragmentManager.beginTransaction().replace(R.id.container, listFragment[currentPage]).commit()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the system never finishes the activity by itself. In the
        // first-connection flow the list has two pages: back on page 1 returns to page 0, and back
        // on page 0 does nothing.
        if (!hasFirst) {
            if (currentPage == 1) {
                change(currentPage - 1)
            } else if (currentPage == listFragment.size - 1) {
                ARouter.getInstance().build("/main/MainActivity").navigation()
                finish()
            }
        } else {
            ARouter.getInstance().build("/main/MainActivity").navigation()
            finish()
        }
    }

    override fun onDestroy() {
        // Any open dialog is dismissed before teardown; an exception from dismiss is printed so
        // that super.onDestroy still runs.
        try {
            dialog?.dismiss()
            dialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}
