/*
 * Asks a yes-or-no question with a radio group and hands the answer to the edit-basic-information
 * flow through getData. currentSelectCheckBean stays null until the user picks either button. The
 * host activity's button, when the activity implements IChangeButton, is enabled only once a pick
 * exists.
 */
package mira.fertilitytracker.android_us.ui.fragment

import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.uilib.adapterbean.SelectCheckBean

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep7MenopauseTrackingBinding
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class EditBasicInformationStep7MenopauseTracking : MvpFragment<FragmentEditbasicStep7MenopauseTrackingBinding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(), EditBasicInformationActivity.FragmentData<Boolean> {
    override fun createViewBinding(): FragmentEditbasicStep7MenopauseTrackingBinding {
        return FragmentEditbasicStep7MenopauseTrackingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter {
        return EditBasicInformationPresenterImpl()
    }

    /**
     * Null means no answer yet. Once set, it is never cleared, so the button stays enabled after
     * the first pick.
     */
    private var currentSelectCheckBean: SelectCheckBean? = null

    override fun onResume() {
        super.onResume()
        // Sent again on each resume so the activity's button matches this step.
        setSaveBtnEnable()
    }

    private fun setSaveBtnEnable() {
        val activity = this.activity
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
        viewBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (currentSelectCheckBean == null) {
                currentSelectCheckBean = SelectCheckBean("")
            }
            // Any checked id other than rb_yes counts as No.
            if (checkedId == R.id.rb_yes) {
                currentSelectCheckBean!!.isChecked = true
            } else {
                currentSelectCheckBean!!.isChecked = false
            }
            setSaveBtnEnable()
        }
    }

    override fun getData(): Boolean {
        // Returns false both for a No answer and when no answer was given.
        return currentSelectCheckBean?.isChecked ?: false
    }
}
