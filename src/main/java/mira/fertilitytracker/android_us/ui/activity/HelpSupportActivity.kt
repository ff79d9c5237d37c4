/*
 * Builds the Help screen. It has a search box that hands its query to the article search route,
 * and four rows that open the knowledge base web page, a troubleshooting web page, a support
 * conversation and the Kustomer chat view. onCreate sets the title, then wires the search box,
 * then the rows. The presenter is an empty one, so all behaviour lives in these listeners. Each
 * row handler returns early when FastClickUtils.isClickFilter() is false. Otherwise it opens its
 * target and logs an event named by a string resource, with the same Profile/Help properties.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener

import com.alibaba.android.arouter.launcher.ARouter
import com.kustomer.core.models.KusPreferredView
import com.kustomer.ui.Kustomer
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityHelpsupportBinding
import mira.fertilitytracker.android_us.util.LinkJumpUtils

/**
 * Implements EmptyControl.View itself, so it serves as the view for the empty presenter it
 * creates.
 */
class HelpSupportActivity :
    MvpTitleBarActivity<ActivityHelpsupportBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): ActivityHelpsupportBinding {
        return ActivityHelpsupportBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.help))
        initEditSearch()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        viewBinding.clKnowlege.setOnClickListener {
            // The filter check comes before both the navigation and the log call, so a rejected
            // click does neither.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            LinkJumpUtils.jumpToWebViewActivity("https://help.example/en-US")
            val eventName = getString(R.string.knowledge_base)
            // The event name comes from getString, so the logged name follows the device's current
            // locale.
            LogEvent.logEvent2(
                eventName,
                mapOf(
                    "Property1" to "Profile",
                    "Property2" to "Help"
                )
            )
        }
        viewBinding.clTroubleshooting.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The language flag becomes a path segment, and the value stored under "TOKEN" in the
            // default MMKV is appended as the token query parameter.
            val lang = App.getInstance()!!.getCurrentLanguageFlag()
            val url = "https://front.example/${lang}/troubleshooting.html#/Entrance?token=" +
                    MMKV.defaultMMKV()!!.decodeString("TOKEN")
            // The title extra is keyed "tittle", so the receiving activity must read that exact
            // key.
            ARouter.getInstance().build("/main/WebViewActivity")
                .withString("url", url)
                .withString("tittle", getString(com.syteto.personal_centerlibrary.R.string.troubleshoo))
                .navigation()
            val eventName = getString(R.string.troubleshooting)
            LogEvent.logEvent2(
                eventName,
                mapOf(
                    "Property1" to "Profile",
                    "Property2" to "Help"
                )
            )
        }
        viewBinding.clContact.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Passes this activity as the context the manager opens the conversation from.
            CustomerSupportManager.openConversation(this)
            val eventName = getString(R.string.contact_customer_support)
            LogEvent.logEvent2(
                eventName,
                mapOf(
                    "Property1" to "Profile",
                    "Property2" to "Help"
                )
            )
        }
        viewBinding.clMessages.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Opens the Kustomer UI in its chat-only view.
            Kustomer.getInstance().open(KusPreferredView.CHAT_ONLY)
            val eventName = getString(R.string.previous_messages)
            LogEvent.logEvent2(
                eventName,
                mapOf(
                    "Property1" to "Profile",
                    "Property2" to "Help"
                )
            )
        }

    }

    /**
     * 编辑框内容变化监听
     */
    private fun initEditSearch() {
        // Only IME_ACTION_SEARCH is handled; any other action falls through to false so the
        // editor's default handling runs.
        viewBinding.etSearch.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val keyWords = viewBinding.etSearch.text.toString().trim()
                    // Whitespace-only input trims to empty and gets a toast instead of a search;
                    // the action is consumed either way.
                    if (keyWords.isEmpty()) {
                        ToastUtils.show(R.string.input_your_search)
                        return@OnEditorActionListener true
                    } else {
                        // The keyboard is hidden and the box cleared before navigating, so this
                        // screen shows an empty search box on return. The trimmed query travels as
                        // "key_term".
                        hideSoftKeyBoardView()
                        viewBinding.etSearch.setText("")
                        viewBinding.etSearch.clearFocus()
                        ARouter.getInstance().build("/main/SearchArticlesActivity")
                            .withString("key_term", keyWords).navigation()
                        return@OnEditorActionListener true
                    }
                }
            }
            false
        })
        //设置搜索框文本监听
        viewBinding.etSearch.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The close icon is visible only while the box has text. The setText("") calls in the
            // search handler and the close click also pass through here, which hides the icon.
            override fun afterTextChanged(s: Editable) {

                if (s.toString().isNotEmpty()) {
                    viewBinding.ivClose.visibility = View.VISIBLE
                } else {
                    viewBinding.ivClose.visibility = View.GONE
                }
            }

        })

        // Clears the text, which hides this icon through afterTextChanged, and drops focus; unlike
        // the search path, it does not hide the keyboard.
        viewBinding.ivClose.setOnClickListener {
            viewBinding.etSearch.setText("")
            viewBinding.etSearch.clearFocus()
        }
    }

}
