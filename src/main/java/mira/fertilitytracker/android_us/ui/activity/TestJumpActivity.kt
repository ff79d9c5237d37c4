/*
 * Presents a wheel of link keys loaded from a string array and, on a button press, sends the
 * chosen key to LinkJumpUtils.jump. The wheel's selection listener writes the index into
 * selectLinkType, which the click handler later reads to pick the key from linkTypeItems. Keys
 * that need a value are combined with the trimmed text from the input field before jumping.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import com.syteto.commonlib.mvp.BaseActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView
import mira.fertilitytracker.android_us.databinding.ActivityTestlayoutBinding
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class TestJumpActivity : BaseActivity() {

    /**
     * Index into linkTypeItems; it starts at 0 to match the wheel's initial setCurrentItem(0).
     */
    private var selectLinkType: Int = 0
    private var linkTypeItems: MutableList<String>? = null
    private lateinit var viewBinding : ActivityTestlayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTestlayoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initWheelView()
        viewBinding.btnJump.setOnClickListener {
            // When FastClickUtils.isClickFilter() returns false the click is dropped without
            // jumping.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }

            // Falls back to an empty key if the items were never loaded, and that key then reaches
            // the else branch.
            var jumpKey = linkTypeItems?.get(selectLinkType) ?: ""
            Log.i("test", "link jump >> ${jumpKey}")
            hideSoftKeyBoardView2()
            // Two key forms take a typed value: for example, selecting "banner:id" with " 42 " in
            // the field jumps with "banner:42"; any other key is passed through unchanged.
            when(jumpKey) {
                "banner:id" -> {
                    var bannerId = viewBinding.etLink.text.toString().trim()
                    Log.i("test", "link jump -- id = $bannerId")
                    LinkJumpUtils.jump("banner:$bannerId", this)
                }
                "shop:link name", "linke name" -> {
                    var linkName = viewBinding.etLink.text.toString().trim()
                    Log.i("test", "link jump -- linkname = $linkName")
                    LinkJumpUtils.jump("shop:$linkName", this)
                }
                else -> {
                    LinkJumpUtils.jump(jumpKey,this)
                }
            }
        }
    }
    /**
     *隐藏软键盘

     */
    fun hideSoftKeyBoardView2() {
        // Does nothing when no view has focus, because the focused view's window token is needed
        // to hide the keyboard; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly
        // showing.
        var window = window
        if (null != window) {
            if (null != window.currentFocus) {
                var imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    private fun initWheelView() {

        viewBinding.linktype.setTextSize(24f)
        viewBinding.linktype.setCyclic(true)
        viewBinding.linktype.setLineSpacingMultiplier(2.5f)
        viewBinding.linktype.setAlphaGradient(true)
        viewBinding.linktype.setDividerType(WheelView.DividerType.FILL)
        viewBinding.linktype.setItemsVisibleCount(2)
        viewBinding.linktype.setCurrentItem(0)
        viewBinding.linktype.setDividerColor(R.color.gray_6)
        // Items must be loaded before setAdapter, and the click handler indexes this same list
        // with the wheel's selected position.
        linkTypeItems = resources.getStringArray(mira.fertilitytracker.android_us.R.array.test_linkjump).toMutableList()
        viewBinding.linktype.setAdapter(ArrayWheelAdapter(linkTypeItems))
        // Keep the parent from intercepting touches while the wheel is being scrolled
        viewBinding.linktype.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP ) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the wheel still receive and handle the touch itself.
            false
        }
        viewBinding.linktype.setOnItemSelectedListener { index ->
            selectLinkType = index

        }
    }
}
