/*
 * Records a yes/no radio choice in currentSelectCheckBean, where isChecked means yes was picked.
 * The bean is created lazily on the first radio change, so before any choice it stays null and the
 * save button is disabled. setSaveBtnEnable runs on resume and after every change to keep the
 * host's button in step.
 */
package mira.fertilitytracker.android_us.ui.fragment

import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.uilib.adapterbean.SelectCheckBean
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep5MenopauseBinding
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

/**
 * Step with a yes/no choice; getData returns whether "yes" is selected.
 */
class EditBasicInformationStep5Menopause :
    MvpFragment<FragmentEditbasicStep5MenopauseBinding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(),
    EditBasicInformationActivity.FragmentData<Boolean> {
    override fun createViewBinding(): FragmentEditbasicStep5MenopauseBinding {
        return FragmentEditbasicStep5MenopauseBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter {
        return EditBasicInformationPresenterImpl()
    }

    override fun onResume() {
        super.onResume()
        setSaveBtnEnable()
    }
    /**
     * Enables the button once any choice, yes or no, has been made, since it checks only that the
     * bean exists.
     */
    private fun setSaveBtnEnable() {
        val activity = activity
        if (currentSelectCheckBean != null) {
            if (activity is IChangeButton) {
                activity.changeButton(true)
            }
        } else {
            if (activity is IChangeButton) {
                activity.changeButton(false)
            }
        }
    }

    override fun initViews() {
        viewBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (currentSelectCheckBean == null) {
                // The text is unused; only isChecked carries the answer.
                currentSelectCheckBean = SelectCheckBean("")
            }
            if (checkedId == R.id.rb_yes) {
                currentSelectCheckBean!!.isChecked = true
            } else {
                currentSelectCheckBean!!.isChecked = false
            }
            setSaveBtnEnable()
        }
    }

    override fun getData(): Boolean {
        // Returns false both for "no" and when nothing has been chosen yet.
        return currentSelectCheckBean?.isChecked ?: false
    }

    /**
     * step5 选中项
     */
    private var currentSelectCheckBean: SelectCheckBean? = null
}
