/*
 * Lets the user edit a first and last name, sends them through the presenter, and mirrors the
 * saved names into the cached login info. onCreate fills both fields from the MMKV "userInfor"
 * Parcelable, makes the confirm button send an EditNameBean, and registers this activity as
 * callBack on both name widgets. changeButton enables confirm only while both names have 2 to 60
 * characters. onEditNameSuccess writes the names and a combined nickname back under the same MMKV
 * key and closes the screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.EditNameControl
import com.syteto.personal_centerlibrary.databinding.ActivityEditnameBinding
import com.syteto.personal_centerlibrary.presenter.EditNamePresenterImpl
import com.syteto.personal_centerlibrary.rbean.EditNameBean
import com.syteto.personal_centerlibrary.view.EmailView
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

class EditNameActivity :
    MvpActivity<ActivityEditnameBinding, EditNameControl.View, EditNameControl.EditNameControlPresenter>(),
    EditNameControl.View, EmailView.CallBack {
    /**
     * Both fields are the inner ed_account views of the two name widgets. Being lateinit, they
     * must be assigned in onCreate before changeButton or the confirm click reads them.
     */
    private lateinit var firstNameTxt: EditText
    private lateinit var lastNameTxt: EditText
    override fun createViewBinding(): ActivityEditnameBinding {
        return ActivityEditnameBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditNameControl.EditNameControlPresenter {
        return EditNamePresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.firstName.callBack = this
        viewBinding.lastName.callBack = this
        // Confirm starts disabled, and only changeButton turns it on.
        viewBinding.tvConfirm.isEnabled = false
        // The !! throws if the widget's layout has no ed_account view.
        firstNameTxt = viewBinding.firstName.findViewById(R.id.ed_account)!!
        lastNameTxt = viewBinding.lastName.findViewById(R.id.ed_account)!!
        viewBinding.tvConfirm.setOnClickListener {
            val rEditNameBean = EditNameBean()
            rEditNameBean.firstName = firstNameTxt.text.toString()
            rEditNameBean.lastName = lastNameTxt.text.toString()
            presenter.edit_Name(rEditNameBean)
            LogEvent.logEvent2("Mine Profile_Eidt Name_Click")
        }
        viewBinding.included.tittle.text = getString(R.string.my_Edit_Name)

        // With no cached user info, or a null name, that field keeps whatever text the layout
        // gives it.
        val defaultMMKV = MMKV.defaultMMKV()!!
        val gLoginBeen = defaultMMKV.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        gLoginBeen?.let {
            gLoginBeen.firstName?.let {
                firstNameTxt.setText(it)
            }
            gLoginBeen.lastName?.let {
                lastNameTxt.setText(it)
            }
        }

        viewBinding.included.back.setOnClickListener {
            finish()
        }
        // When the last name field gains focus, the cursor moves to the end of its text, and any
        // exception from setSelection is caught and dropped.
        lastNameTxt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                try {
                    lastNameTxt.setSelection(lastNameTxt.text.length)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun changeButton() {
        // The ranges are inclusive and count raw characters, spaces included. "Al" and a
        // 60-character name pass, while a 1- or 61-character name disables the button.
        val length =
            firstNameTxt.text.toString().length in 2..60 && lastNameTxt.text.toString().length in 2..60
        viewBinding.tvConfirm.isEnabled = length
        // The background follows the enabled state: green when enabled, gray otherwise.
        if (viewBinding.tvConfirm.isEnabled) {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
        } else
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
    }

    override fun onEditNameSuccess() {
        ToastUtils.show(getString(R.string.my_Save_Success))
        val defaultMMKV = MMKV.defaultMMKV()!!
        // The cached info is read again here, and the names are taken from the fields as they are
        // now. The nickname joins them with one space, so "Ana" and "Lee" give "Ana Lee".
        val gLoginBeen = defaultMMKV.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        gLoginBeen?.let {
            gLoginBeen.firstName = firstNameTxt.text.toString()
            gLoginBeen.lastName = lastNameTxt.text.toString()
            gLoginBeen.nickname = gLoginBeen.firstName + " " + gLoginBeen.lastName
        }
        val edit = MMKV.defaultMMKV()!!
        // Encoding under the same key replaces the previous cached entry.
        edit.encode("userInfor", gLoginBeen)
        finish()
    }
}
