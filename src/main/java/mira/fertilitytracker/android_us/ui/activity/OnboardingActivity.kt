/*
 * Shows a tap-through series of full-screen guide images chosen by an integer "type" extra, and
 * closes when the series ends or skip is tapped. onCreate reads the type and closes at once if it
 * is 0. Otherwise getImgRes picks the image array, and each tap on the image advances an index
 * held by the click listener. Before each image is shown, setSkipLeftOrRight moves the skip button
 * to the left or right edge for that index, and setSkipPosition applies the move by editing the
 * button's RelativeLayout rules. The back button is overridden to do nothing, so image taps and
 * skip are the only ways out.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.widget.RelativeLayout

import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityOnboardingBinding

class OnboardingActivity :
    MvpActivity<ActivityOnboardingBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    override fun createViewBinding(): ActivityOnboardingBinding = ActivityOnboardingBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    /**
     * TYPE is the intent extra key. The other values each select an image set in getImgRes, and 0,
     * the default, selects none.
     */
    companion object{
        const val TYPE = "type"
        const val TYPE_HOME_WITHOUT = 1
        const val TYPE_HOME_WITH = 2
        const val TYPE_CALANDAR = 3
        const val TYPE_CHART = 4
        const val TYPE_CYCLE_ANALYSIS = 5
    }

    /**
     * Stays 0 when the intent has no TYPE extra, which makes onCreate finish the activity.
     */
    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.intent?.let {
            this.type = it.getIntExtra(TYPE, 0)
        }

        // A missing or zero type has no image set, so the screen closes before any image is
        // loaded.
        if (this.type == 0) {
            this.finish()
            return
        }

        val imgRes = getImgRes()

        // The click listener below captures and increments this, so it is the position in imgRes
        // across taps and starts at the first image.
        var imgIndex = 0
        viewBinding.image.setImageResource(imgRes[imgIndex])
        // The skip button is placed for index 0 here because the listener only repositions it for
        // later images.
        setSkipLeftOrRight(imgIndex)

        val activity = this

        // Each tap moves one image forward. For TYPE_CYCLE_ANALYSIS, with 3 images, the third tap
        // makes imgIndex 3, which equals imgRes.size, so the activity finishes instead of reading
        // past the end.
        viewBinding.image.setOnClickListener {
            imgIndex++

            if (imgIndex >= imgRes.size) {
                activity.finish()
                return@setOnClickListener
            }
            setSkipLeftOrRight(imgIndex)
            viewBinding.image.setImageResource(imgRes[imgIndex])
        }
        viewBinding.skip.setOnClickListener {
            activity.finish()
        }
    }

    // Some pages need the skip button on the left; all others keep it on the right
    private fun setSkipLeftOrRight(imgIndex: Int){
        // Indices are 0-based positions in getImgRes's arrays. For example, TYPE_CHART indices 7
        // and 8 are its last two images, ic_chart7 and ic_chart8.
        when(type){
            TYPE_CYCLE_ANALYSIS -> {
                if (imgIndex == 0 || imgIndex == 2 ) {
                    setSkipPosition(true)
                } else {
                    setSkipPosition()
                }
            }
            TYPE_CHART -> {
                if (imgIndex == 7 || imgIndex == 8 ) {
                    setSkipPosition(true)
                } else {
                    setSkipPosition()
                }
            }
            TYPE_CALANDAR -> {
                if (imgIndex == 3) {
                    setSkipPosition(true)
                } else {
                    setSkipPosition()
                }
            }
            else -> setSkipPosition()
        }
    }

    /**
     * Defaults to the right edge. Each branch first removes the opposite rule, because the button
     * is repositioned on every image and rules from an earlier call would otherwise stay set
     * beside the new one. The cast requires the skip view's parent to be a RelativeLayout.
     */
    private fun setSkipPosition(isLeft: Boolean = false) {
        val layoutParams = viewBinding.skip.layoutParams as RelativeLayout.LayoutParams

        if (isLeft) {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        }

        // Changing the layout params does not relayout the view by itself, so requestLayout makes
        // the new alignment take effect.
        viewBinding.skip.requestLayout()
    }

    /**
     * The array sizes set how many taps end the series: 6, 7, 7, 9 and 3 images, in the order of
     * the type constants. Any other type yields an empty array.
     */
    private fun getImgRes(): Array<Int> {
        return when (type) {
            TYPE_HOME_WITHOUT -> {
                arrayOf(
                    R.mipmap.ic_home_without0,
                    R.mipmap.ic_home_without1,
                    R.mipmap.ic_home_without2,
                    R.mipmap.ic_home_without3,
                    R.mipmap.ic_home_without4,
                    R.mipmap.ic_home_without5
                )
            }
            TYPE_HOME_WITH -> {
                arrayOf(
                    R.mipmap.ic_home_with0,
                    R.mipmap.ic_home_with1,
                    R.mipmap.ic_home_with2,
                    R.mipmap.ic_home_with3,
                    R.mipmap.ic_home_with4,
                    R.mipmap.ic_home_with5,
                    R.mipmap.ic_home_with6
                )
            }
            TYPE_CALANDAR -> {
                arrayOf(
                    R.mipmap.ic_calendar0,
                    R.mipmap.ic_calendar1,
                    R.mipmap.ic_calendar2,
                    R.mipmap.ic_calendar3,
                    R.mipmap.ic_calendar4,
                    R.mipmap.ic_calendar5,
                    R.mipmap.ic_calendar6
                )
            }
            TYPE_CHART -> {
                arrayOf(
                    R.mipmap.ic_chart0,
                    R.mipmap.ic_chart1,
                    R.mipmap.ic_chart2,
                    R.mipmap.ic_chart3,
                    R.mipmap.ic_chart4,
                    R.mipmap.ic_chart5,
                    R.mipmap.ic_chart6,
                    R.mipmap.ic_chart7,
                    R.mipmap.ic_chart8
                )
            }
            TYPE_CYCLE_ANALYSIS -> {
                arrayOf(
                    R.mipmap.ic_cycle_analysis0,
                    R.mipmap.ic_cycle_analysis1,
                    R.mipmap.ic_cycle_analysis2
                )
            }
            else -> arrayOf()
        }

    }

    /**
     * This empty override does not call super, so pressing back neither closes nor changes the
     * screen.
     */
    override fun onBackPressed() {}
}
