/*
 * Walks the user through a short question flow about low urinary LH; step chooses the text, the
 * button labels and the button styling. initView wires two buttons whose effect depends on step.
 * Each move calls setView, which then restyles the buttons through changeBtnStyle. The flow ends
 * by dismissing and passing a mode value to the CallBack resolved in onAttach: 2 only for the path
 * right, left, left (steps 0→1→2→4), and 0 for every other exit. Back is swallowed, so only the
 * buttons close the dialog.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.uilib.dialog.BaseDialog
import com.syteto.uilib.util.ScreenUtils
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogLowUrinaryLhBinding

class LowUrinaryLhDialog : BaseDialog<DialogLowUrinaryLhBinding>() {
    /**
     * Valid values are 0 to 5. Steps 0–2 ask questions; steps 3–5 are end screens with a single
     * button. Every new instance starts at 0, and the value is not restored on recreation.
     */
    private var step = 0
    private var callBack: CallBack? = null

    override fun initView() {
        viewBinding!!.txt.movementMethod = ScrollingMovementMethod()
        setView()


        // At step 0 the left button cancels with mode 0; at 1 it moves to 2; at 2 it jumps to 4.
        // Steps 3–5 have no branch, and the button is hidden there anyway.
        viewBinding!!.leftButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            when (step) {
                0 -> {
                    dismiss()
                    callBack?.callBackLowUrinaryLhDialog(0)
                }

                1 -> {
                    step++
                    setView()
                }

                2 -> {
                    step += 2
                    setView()
                }
            }
        }
        // The right button moves 0→1, 1→3 and 2→5; on end screens it dismisses. The +2 and +3
        // jumps go from a question straight to an end screen.
        viewBinding!!.rightButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            when (step) {
                0 -> {
                    step++
                    setView()
                }

                1 -> {
                    step += 2
                    setView()
                }

                2 -> {
                    step += 3
                    setView()
                }

                3, 5 -> {
                    dismiss()
                    callBack?.callBackLowUrinaryLhDialog(0)
                }

                // Step 4 is reachable only through the left button at step 2, so this is the only
                // place mode 2 is sent.
                4 -> {
                    dismiss()
                    callBack?.callBackLowUrinaryLhDialog(2)
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements CallBack takes priority over the host context; if
        // neither does, callBack stays null and the ?. calls send nothing.
        if (parentFragment is CallBack) {
            callBack = parentFragment as CallBack
        } else if (context is CallBack) {
            callBack = context
        }
    }

    override fun onStart() {
        super.onStart()
        // Consumes KEYCODE_BACK on both key down and key up, so back never dismisses the dialog
        // and the flow can only be left through a button.
        dialog?.setOnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent? -> keyCode == KeyEvent.KEYCODE_BACK }

    }

    override fun createViewBinding(): DialogLowUrinaryLhBinding {
        return DialogLowUrinaryLhBinding.inflate(layoutInflater)
    }

    private fun setView() {
        when (step) {
            0 -> {
                viewBinding!!.txt.text = getString(R.string.dialog_low_urinary_lh_txt1)
                viewBinding!!.leftButton.text =
                    getString(com.syteto.personal_centerlibrary.R.string.Cancel)
                viewBinding!!.rightButton.text = getString(R.string.dialog_low_urinary_lh_rightbtn)
            }

            1 -> {
                viewBinding!!.txt.text = getString(R.string.dialog_low_urinary_lh_txt2)
                viewBinding!!.leftButton.text = getString(R.string.dialog_low_urinary_lh_btn2_yes)
                viewBinding!!.rightButton.text = getString(R.string.dialog_low_urinary_lh_btn_no)
            }

            2 -> {
                viewBinding!!.txt.text = getString(R.string.dialog_low_urinary_lh_txt3)
                viewBinding!!.leftButton.text = getString(R.string.dialog_low_urinary_lh_btn3_yes)
                viewBinding!!.rightButton.text = getString(R.string.dialog_low_urinary_lh_btn_no)
            }

            3 -> {
                viewBinding!!.txt.text = getString(R.string.dialog_low_urinary_lh_txt4)

                // The label is cleared on end screens, where changeBtnStyle also hides the left
                // button.
                viewBinding!!.leftButton.text = ""
                viewBinding!!.rightButton.text = getString(R.string.got_it)
            }

            4 -> {
                viewBinding!!.txt.text = getString(R.string.dialog_low_urinary_lh_txt5)
                viewBinding!!.leftButton.text = ""
                viewBinding!!.rightButton.text = getString(R.string.dialog_low_urinary_lh_btn5_yes)
            }

            5 -> {
                viewBinding!!.txt.text = getString(R.string.dialog_low_urinary_lh_txt6)
                viewBinding!!.leftButton.text = ""
                viewBinding!!.rightButton.text = getString(R.string.got_it)
            }
        }
        // Each step starts its scrollable text at the top. Styling is applied after the labels, so
        // both match the new step.
        viewBinding!!.txt.scrollTo(0, 0)
        changeBtnStyle()
    }

    private fun changeBtnStyle() {
        when (step) {
            0 -> {
                viewBinding!!.leftButton.visibility = View.VISIBLE
                viewBinding!!.leftButton.setTextColor(resources.getColor(R.color.black_032824))
                // Background 0 removes any drawable, so the left button shows as plain dark text
                // next to the green right button.
                viewBinding!!.leftButton.setBackgroundResource(0)

                viewBinding!!.rightButton.setTextColor(resources.getColor(R.color.white))
                viewBinding!!.rightButton.setBackgroundResource(R.drawable.bg_radius16_green)
                // The cast requires rightButton's parent to be a LinearLayout; otherwise it throws
                // ClassCastException. The margin is written into the existing params object.
                val lp = viewBinding!!.rightButton.layoutParams as LinearLayout.LayoutParams
                lp.topMargin = ScreenUtils.dp2px(requireContext(), 8f)
            }

            1,
            2 -> {
                // On question steps the emphasis swaps: the green background moves to the left
                // button and the right button becomes plain dark text.
                viewBinding!!.leftButton.visibility = View.VISIBLE
                viewBinding!!.leftButton.setTextColor(resources.getColor(R.color.white))
                viewBinding!!.leftButton.setBackgroundResource(R.drawable.bg_radius16_green)

                viewBinding!!.rightButton.setTextColor(resources.getColor(R.color.black_032824))
                viewBinding!!.rightButton.setBackgroundResource(0)
                val lp = viewBinding!!.rightButton.layoutParams as LinearLayout.LayoutParams
                lp.topMargin = ScreenUtils.dp2px(requireContext(), 8f)
            }

            3,
            4,
            5 -> {
                viewBinding!!.leftButton.visibility = View.GONE
                viewBinding!!.rightButton.setTextColor(resources.getColor(R.color.white))
                viewBinding!!.rightButton.setBackgroundResource(R.drawable.bg_radius16_green)
                val lp = viewBinding!!.rightButton.layoutParams as LinearLayout.LayoutParams
                // End screens use a 35 dp gap above the single right button, instead of the 8 dp
                // used while two buttons are shown.
                lp.topMargin = ScreenUtils.dp2px(requireContext(), 35f)
            }
        }
    }

    interface CallBack {
        /**
         * Called right after dismiss, so the dialog is already closing when the receiver reacts.
         */
        fun callBackLowUrinaryLhDialog(thresholdMode: Int)
    }

    companion object {
        fun newInstance(): LowUrinaryLhDialog {
            return LowUrinaryLhDialog()
        }
    }
}
