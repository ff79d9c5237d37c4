/*
 * Shows a bottom-anchored, undimmed tip panel for a chart legend. newInstance packs the tip text,
 * legend type and optional disclaimer into the arguments, and initView reads them back to pick an
 * image, render the tip as clickable text and wire the disclaimer icon. onStart posts a
 * MaskingBackgroundEvent with true and sets up the window so touches outside it reach the screen
 * behind. onDismiss posts that event again and unregisters the TipsCloseEvent listener that
 * initView registers under the class's simple name, so the two calls must keep the same key.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.DialogInterface
import android.graphics.RectF
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

import com.syteto.ble2.bean.ChartTipsBean
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.uilib.dialog.BaseDialog

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogShowTipBinding
import mira.fertilitytracker.android_us.event.MaskingBackgroundEvent
import mira.fertilitytracker.android_us.event.TipsCloseEvent
import mira.fertilitytracker.android_us.ui.port.TipsUtils
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class ShowTipDialog : BaseDialog<DialogShowTipBinding>() {
    override fun createViewBinding(): DialogShowTipBinding {
        return DialogShowTipBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()

        changeMaskingBackGround(true)

        // FLAG_NOT_TOUCH_MODAL passes touches outside this window to the windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE.
        dialog?.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            // These edits take effect only when the params are assigned back to window.attributes
            // at the end of this block.
            val params = window.attributes.apply {
                dimAmount = 0f
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            // With bottom gravity, y lifts the window that many pixels up from the bottom edge, so
            // the panel sits above the textIconTab_height area.
            params.y = resources.getDimensionPixelSize(R.dimen.textIconTab_height)
            params.dimAmount = 0f
            params.alpha = 1f
            window.attributes = params
        }
    }

    /**
     * These three fields stay null until initView copies them from the arguments.
     */
    private var tip: String? = null
    private var legendType: String? = null
    private var disclaimer:ChartTipsBean.Disclaimer?=null

    override fun initView() {
        arguments?.let {
            // A missing key yields the default "", and newInstance already stores a null
            // legendType as "".
            tip = it.getString(TIP, "")
            legendType=it.getString(LEGENDTYPE, "")
            disclaimer = it.getParcelable(DISCLAIMER)
        }
        // Each known legend type picks its own test image, and "hcg2" reuses the hcg image; null
        // or any other value falls back to ic_dialog_tip.
        val imgRes = when(legendType) {
            "lh" -> R.drawable.test_lh
            "bbt" -> R.drawable.test_bbt
            "e3g" -> R.drawable.test_e3g
            "fsh" -> R.drawable.test_fsh
            "hcg" -> R.drawable.test_hcg
            "pdg" -> R.drawable.test_pdg
            "hcg2" -> R.drawable.test_hcg
            else -> R.mipmap.ic_dialog_tip
        }
        viewBinding.img.setImageResource(imgRes)
        // LinkMovementMethod lets clickable spans inside the spannable tip text receive taps.
        viewBinding.txt1.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.txt1.text = TipsUtils.getSpannableString(tip!!, true, legendType, requireContext())

        viewBinding.line.setOnClickListener {
            dismiss()
        }
        try {
            // The listener removes itself on its first call, so this runs once after the first
            // layout. It sizes frameL to the measured height of bottom and reapplies the same y
            // offset used in onStart.
            viewBinding.bottom.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {

                        viewBinding.bottom.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        viewBinding.frameL.layoutParams.height = viewBinding.bottom.measuredHeight

                        dialog?.window?.let { window ->
                            val params = window.attributes
                            params.y =
                                resources.getDimensionPixelSize(R.dimen.textIconTab_height)
                            window.attributes = params
                        }
                    } catch (e: Exception) {
                    }

                }
            })
        } catch (e: Exception) {
        }
        // This compares the touch point against bottom's bounds, taken from its x, y, width and
        // height. For example, bottom at (0, 200) with size 1080×400 gives the rect 0..1080 ×
        // 200..600, so a tap at y=150 dismisses. Returning false leaves the event unconsumed.
        viewBinding.frameL.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val rect = RectF(
                    viewBinding.bottom.x,
                    viewBinding.bottom.y,
                    viewBinding.bottom.x + viewBinding.bottom.width,
                    viewBinding.bottom.y + viewBinding.bottom.height
                )
                if (!rect.contains(event.x, event.y)) {
                    dismiss()
                }
            }

            false
        }
        viewBinding.buy.setOnClickListener {
            dismiss()
        }

        // The disclaimer views are reset first, so the icon shows only when a disclaimer was
        // passed, and the text is filled only for type 1.
        viewBinding.ivDisclaimer.visibility = View.GONE
        viewBinding.tvDisclaimer.text=""

        disclaimer?.let {
            viewBinding.ivDisclaimer.visibility = View.VISIBLE
            if (it.type == 1) {//type  1富文本 2跳转
                viewBinding.tvDisclaimer.text = it?.content ?: ""
            }
        }

        // For type 1, the icon toggles the rlDisclaimer panel. For type 2, it opens content in a
        // web view, using "" when content is null. Any other type, or no disclaimer, does nothing.
        viewBinding.ivDisclaimer.setOnClickListener {
            disclaimer?.let {
                if (it.type == 1) {
                    viewBinding.rlDisclaimer.visibility = if (viewBinding.rlDisclaimer.visibility == View.GONE) View.VISIBLE else View.GONE
                } else if (it.type == 2) {
                    LinkJumpUtils.jumpToWebViewActivity(it.content ?: "")
                }
            }
        }

        viewBinding.ivClose.setOnClickListener {
            viewBinding.rlDisclaimer.visibility = View.GONE
        }

        // Any TipsCloseEvent dismisses this dialog. The key must match the one passed to
        // unregister in onDismiss.
        EventBus.register( javaClass.simpleName,getUI(), TipsCloseEvent::class.java) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.unregister(javaClass.simpleName)
        // This posts the fragment's isVisible value at the moment of dismissal, not a fixed false.
        changeMaskingBackGround(isVisible)
    }

    /**
     * 更改蒙版背景
     */
    private fun changeMaskingBackGround(isVisible: Boolean){
        EventBus.post(MaskingBackgroundEvent().apply { this.isVisible = isVisible})
    }

    companion object {
        /**
         * A null legendType is stored as "", and a null disclaimer simply leaves the disclaimer
         * icon hidden.
         */
        fun newInstance(tip: String, legendType: String?, disclaimer: ChartTipsBean.Disclaimer?): ShowTipDialog {
            return ShowTipDialog().apply {
                val args = Bundle()
                args.putString(TIP, tip)
                args.putString(LEGENDTYPE, legendType?: "")
                args.putParcelable(DISCLAIMER, disclaimer)
                arguments = args
            }
        }

        /**
         * newInstance writes the arguments under these keys, and initView reads them back with the
         * same keys.
         */
        const val TIP = "Tip"
        const val LEGENDTYPE = "legendType"
        const val DISCLAIMER = "disclaimer"
    }
}
