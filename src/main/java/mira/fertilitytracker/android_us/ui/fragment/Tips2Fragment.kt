/*
 * Shows one tip card whose background, title, body text and learn-more label all depend on an
 * integer type read from arguments. Types 1 to 6 each select one measurement's drawable and texts.
 * Any other value, including the default 0, selects the fertile-window card, whose label is empty.
 * The four when blocks in initViews are keyed by the same type values, so adding or renumbering a
 * type means changing all four to keep the background and texts matched.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod

import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.FragmentTips2Binding

/**
 * Has no presenter logic: initViews sets all content once from the type argument.
 */
class Tips2Fragment :
    MvpFragment<FragmentTips2Binding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    override fun createViewBinding(): FragmentTips2Binding {
        return FragmentTips2Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        // Supplies the shared presenter, which has nothing to load, to satisfy MvpFragment.
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun initViews() {
        // A missing bundle or key gives 0, which falls through to every else branch.
        val type = arguments?.getInt(TYPE, 0) ?: 0
        val id = when (type) {
            1 -> {
                R.drawable.bg_tips_lh
            }
            2 -> {
                R.drawable.bg_tips_e3g
            }
            3 -> {
                R.drawable.bg_tips_fsh
            }
            4 -> {
                R.drawable.bg_tips_hcg
            }
            5 -> {
                R.drawable.bg_tips_pdg
            }
            6 -> {
                R.drawable.bg_tips_bbt
            }
            else -> R.drawable.bg_tips_default
        }
        // For example, type 3 selects bg_tips_fsh here and the FSH title, body and label below.
        viewBinding.clTips.setBackgroundResource(id)
        // Titles are fixed English strings rather than string resources, so they don't change with
        // the app language.
        viewBinding.tittle.text = when (type) {
            1 -> {
                "Your LH result"
            }

            2 -> {
                "Your E3G result"
            }
            3 -> {
                "Your FSH result"
            }
            4 -> {
                "Your HCG result"
            }
            5 -> {
                "Your PdG result"
            }
            6 -> {
                "Your BBT result"
            }
            else -> "Your fertile window just started!"
        }

        // ScrollingMovementMethod lets long body text scroll inside the TextView's bounds instead
        // of being cut off.
        viewBinding.content.movementMethod = ScrollingMovementMethod.getInstance();
        // The bracketed value in each body is shown to the user literally; no code here replaces
        // it.
        viewBinding.content.text = when (type) {
            1 -> {
                "Your LH result is: [XX]\n" +
                        "Your LH level is stable which is normal before your ovulation. Continue testing to catch the LH surge right before your ovulation." +
                        "\nYour next LH test is tomorrow"
            }

            2 -> {
                "Your E3G result is: [XX]\n" +
                        "Your E3G has been raising which may indicate your LH will surge in next couple of days. This may also mean your fertile window started." +
                        "\nYour next E3G test is tomorrow"
            }
            3 -> {
                "Your FSH result is: [XX]\n" +
                        "Your FSH has been raising which may indicate your LH will surge in next couple of days. This may also mean your fertile window started." +
                        "\nYour next FSH test is tomorrow"
            }
            4 -> {
                "Your HCG result is: [XX]\n" +
                        "Your HCG has been raising which may indicate your LH will surge in next couple of days. This may also mean your fertile window started." +
                        "\nYour next HCG test is tomorrow"
            }
            5 -> {
                "Your PdG result is: [XX]\n" +
                        "Your PdG has been raising which may indicate your LH will surge in next couple of days. This may also mean your fertile window started." +
                        "\nYour next PdG test is tomorrow"
            }
            6 -> {
                "Your BBT result is: [XX]\n" +
                        "Your BBt has been raising which may indicate your LH will surge in next couple of days. This may also mean your fertile window started." +
                        "\nYour next BBT test is tomorrow"
            }
            else -> "According to your data, today is the first day of your fertile window which means it’s a great time to try for that baby!\n" +
                    "\n" +
                    "How do we know that? Swipe to the next slide to see what your hormone levels mean!"
        }

        // The label scrolls the same way as the body text.
        viewBinding.label.movementMethod = ScrollingMovementMethod.getInstance();
        // Only types 1 to 6 get a label; every other type sets empty text.
        viewBinding.label.text = when (type) {
            1 -> {
                "Want to learn more about the role of LH in your fertility? Click HERE"
            }

            2 -> {
                "Want to learn more about the role of E3G in your fertility? Click HERE"
            }
            3 -> {
                "Want to learn more about the role of FSH in your fertility? Click HERE"
            }
            4 -> {
                "Want to learn more about the role of HCG in your fertility? Click HERE"
            }
            5 -> {
                "Want to learn more about the role of PdG in your fertility? Click HERE"
            }
            6 -> {
                "Want to learn more about the role of BBT in your fertility? Click HERE"
            }
            else -> ""
        }

    }


    companion object {

        /**
         * Argument key written by newInstance and read back by initViews.
         */
        const val TYPE = "type"
        /**
         * With no argument, type 0 produces the fertile-window card.
         */
        fun newInstance(
            type: Int = 0
        ): Tips2Fragment {
            val args = Bundle()
            args.putInt(TYPE, type)
            val fragment = Tips2Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
