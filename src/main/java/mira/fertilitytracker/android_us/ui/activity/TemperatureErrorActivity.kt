/*
 * Shows one of six error screens chosen by an Int extra read under TITTLE. Each value sets the
 * title, a high or low image and the body text; values 0 and 2 share the high image and 1 and 3
 * share the low one, while 4 and 5 reuse them.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle

import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.TemperatureErrorBinding

class TemperatureErrorActivity :
    MvpTitleBarActivity<TemperatureErrorBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    companion object {
        /**
         * Intent extra key that onCreate reads as an Int; callers are expected to put a value from
         * 0 to 5 under it.
         */
        const val TITTLE = "tittle"
    }

    override fun createViewBinding(): TemperatureErrorBinding {
        return TemperatureErrorBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Puts the close icon in the title bar's left slot.
        setLeftTitleImage(R.mipmap.close)
        // A missing extra gives 0, so the first case shows. Any value outside 0..5 matches no
        // branch and leaves the title, image and text untouched.
        val intExtra = intent.getIntExtra(TITTLE, 0)
        when (intExtra) {
            0 -> {
                setTitle(getString(R.string.tem_error_high))
                viewBinding.img.setImageResource(R.mipmap.temperature_high_error)
                viewBinding.temContent.text = getString(R.string.temperature_too_high)
            }
            1 -> {
                setTitle(getString(R.string.tem_error_low))
                viewBinding.img.setImageResource(R.mipmap.temperature_low_error)
                viewBinding.temContent.text = getString(R.string.temperature_too_low)
            }
            2 -> {
                setTitle(getString(R.string.tem_error_high_bbt))
                viewBinding.img.setImageResource(R.mipmap.temperature_high_error)
                viewBinding.temContent.text = getString(R.string.bbt_temperature_too_high)
            }
            3 -> {
                setTitle(getString(R.string.tem_error_low))
                viewBinding.img.setImageResource(R.mipmap.temperature_low_error)
                viewBinding.temContent.text = getString(R.string.bbt_temperature_too_low)
            }
            4 -> {
                setTitle(getString(R.string.low_battery_voltage))
                viewBinding.img.setImageResource(R.mipmap.temperature_high_error)
                viewBinding.temContent.text = getString(R.string.bbt_low_battery_voltage)
            }
            5 -> {
                setTitle(getString(R.string.err_error))
                viewBinding.img.setImageResource(R.mipmap.temperature_low_error)
                viewBinding.temContent.text = getString(R.string.bbt_err_error)
            }
        }
    }
}
