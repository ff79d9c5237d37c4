/*
 * Shows three language check boxes, marks the one matching the current language flag, and saves a
 * new choice when a different box is checked. The boxes work as a single-choice group: checking
 * one unchecks the other two. A choice is saved, as 1, 2 or 3, only when its flag differs from the
 * current one.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LocalManageUtil
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivityEditLanguageBinding

class EditLanguageActivity :
    MvpActivity<ActivityEditLanguageBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    override fun createViewBinding(): ActivityEditLanguageBinding = ActivityEditLanguageBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.included.back.setOnClickListener {
            finish()
        }
        viewBinding.included.tittle.text = getString(R.string.my_Language)
        //添加语言选择
        var language = BaseApplication.getCurrentLanguageFlag()
        // A flag not matched here leaves every box unchecked. The listeners are attached after
        // this step, so this first check saves nothing.
        when (language) {
            "zh-cn" -> {
                viewBinding.checkBox1.isChecked = true
            }
            "en-us" -> {
                viewBinding.checkBox2.isChecked = true
            }
            "de" -> {
                viewBinding.checkBox3.isChecked = true
            }
        }
        // Unchecking the other two boxes fires their listeners with false, and those do nothing.
        // Tapping the box that is already checked unchecks it and saves nothing.
        viewBinding.checkBox1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.checkBox2.isChecked = false
                viewBinding.checkBox3.isChecked = false
                // Picking the language already in use again skips the save; the other two boxes
                // follow the same rule with their own flags.
                if (BaseApplication.getCurrentLanguageFlag() == "zh-cn") {
                    return@setOnCheckedChangeListener
                }
                LocalManageUtil.saveSelectLanguage(this, 1)
            }
        }
        viewBinding.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.checkBox1.isChecked = false
                viewBinding.checkBox3.isChecked = false
                if (BaseApplication.getCurrentLanguageFlag() == "en-us") {
                    return@setOnCheckedChangeListener
                }
                LocalManageUtil.saveSelectLanguage(this, 2)
            }
        }
        viewBinding.checkBox3.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.checkBox1.isChecked = false
                viewBinding.checkBox2.isChecked = false
                if (BaseApplication.getCurrentLanguageFlag() == "de") {
                    return@setOnCheckedChangeListener
                }
                LocalManageUtil.saveSelectLanguage(this, 3)
            }
        }
    }
}
