/*
 * Shows the user's notification messages as tabs, or a placeholder when there is nothing to show.
 * onCreate reads the saved remind flag, starts a Braze content card refresh and asks the presenter
 * for the tab types. onAggregateTypeListResult then requests the first page of records, and
 * onNotification_Record chooses between the tabs and the placeholder. The placeholder path checks
 * the system notification permission and saves the remind flag when that permission has changed.
 * isLoadDataFinished is set at every end of this chain, and onResume and the more icon wait for
 * it.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.braze.Braze
import com.braze.enums.CardType
import com.braze.models.cards.Card
import com.google.android.material.tabs.TabLayoutMediator
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.control.SettingNotificationControl
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.presenter.SettingNotificationPresenterImpl
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.MessageControl
import mira.fertilitytracker.android_us.databinding.ActivityNotificationsMessageBinding
import mira.fertilitytracker.android_us.dialog.MessageMoreDialog
import mira.fertilitytracker.android_us.event.NotificationsMessageRefreshEvent
import mira.fertilitytracker.android_us.presenter.MessageControlPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.AggregateTypeBean
import mira.fertilitytracker.android_us.requestbean.RPage
import mira.fertilitytracker.android_us.ui.fragment.NotificationsMessageFragment

class NotificationsMessageActivity : MvpTitleBarActivity<ActivityNotificationsMessageBinding, MessageControl.View, MessageControl.MessageControlPresenter>(), MessageControl.View, SettingNotificationControl.View, MessageMoreDialog.CallBack {
    /**
     * Reset to page 0 with size 10 before each record request.
     */
    private var rPage = RPage()
    private var mSettingNotificationPresenterImpl: SettingNotificationPresenterImpl? = null
    /**
     * Last known enabled state. setNotificationOrEmptyView compares against it so that
     * saveRemindFlag is sent only when the state changes.
     */
    private var lastNotificationsEnabled = false
    /**
     * Ensures the coloured span is built only once per activity.
     */
    private var isInitColorText = false
    /**
     * Set to true by the error, empty-type-list and record-result paths. Until then onResume does
     * nothing and the more icon ignores clicks.
     */
    private var isLoadDataFinished = false
    /**
     * First page of records, passed only to the first tab's fragment. It may be created empty just
     * to carry the Braze card flag.
     */
    var rMessageData: RMessage? = null
    /**
     * Tab source. getItemCount and the tab titles read it by position.
     */
    var mTabAggregateTypeList: List<AggregateTypeBean>? = null

    override fun createViewBinding(): ActivityNotificationsMessageBinding {
        return ActivityNotificationsMessageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MessageControl.MessageControlPresenter {
        return MessageControlPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.initNewStyle()
        setRightTitleImage(com.syteto.personal_centerlibrary.R.drawable.ic_setting_dark_green)
        titleBarHelper.right_ico.setImageResource(com.syteto.personal_centerlibrary.R.drawable.ic_more)
        val padding4dp = resources.getDimensionPixelOffset(com.syteto.uilib.R.dimen.dp_4)
        titleBarHelper.right_ico.setPadding(padding4dp, 0, padding4dp, 0)
        // The cast assumes the icon sits in a LinearLayout; any other parent throws
        // ClassCastException.
        val params = titleBarHelper.right_ico.layoutParams as LinearLayout.LayoutParams
        params.marginEnd = padding4dp
        // The mark-all-read icon stays hidden until a first page with records arrives.
        setMarkAllReadViewVisibility(false)
        titleBarHelper.rightBarButton.setPadding(0, 0, titleBarHelper.rightBarButton.paddingRight, 0)
        setTitle(getString(com.syteto.personal_centerlibrary.R.string.my_notification))
        mSettingNotificationPresenterImpl = SettingNotificationPresenterImpl()
        mSettingNotificationPresenterImpl?.attachView(this)
        // The !! throws NullPointerException if MMKV returns no default instance.
        val mv = MMKV.defaultMMKV()!!
        val mDecodeLoinUserBean = mv.decodeParcelable<GLoginInforBeen>("userInfor", GLoginInforBeen::class.java)
        // the saved remind flag wins over the system notification setting
        val remindFlag = mDecodeLoinUserBean?.remindFlag
        // For example, remindFlag 0 gives false even when the system allows notifications, while a
        // null flag or user falls back to the system state.
        lastNotificationsEnabled = if (remindFlag != null) {
            remindFlag == 1
        } else {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
        initListener()
        // getContentCards later reads Braze's cached cards, so the refresh is requested before the
        // type list load that eventually leads there.
        Braze.getInstance(this).requestContentCardsRefresh()
        presenter.getAggregateTypeList()
    }

    override fun onResume() {
        super.onResume()
        if (isLoadDataFinished) {
            // Re-checks the placeholder when there are no tabs, or when there are neither records
            // nor a Braze card. For example, after the user enables notifications in system
            // settings, the disabled view becomes the empty view and the flag is saved. A visible
            // data view is left alone.
            if (mTabAggregateTypeList.isNullOrEmpty() || (rMessageData?.run { !records.isNullOrEmpty() || isHasBrazeContentCard } != true)) {
                setNotificationOrEmptyView()
            }
        }
    }

    override fun onDestroy() {
        mSettingNotificationPresenterImpl?.detachView()
        super.onDestroy()
    }

    private fun initTabLayout() {
        // Swiping is off, so pages change only through tab taps.
        viewBinding.viewPager2.isUserInputEnabled = false
        viewBinding.viewPager2.offscreenPageLimit = 2
        viewBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            // Returns the same fragment for a position. The cache belongs to this adapter, so each
            // call to initTabLayout starts with an empty one.
            private val fragmentCache = SparseArray<Fragment>()
            override fun getItemCount(): Int = mTabAggregateTypeList?.size ?: 0
            override fun createFragment(position: Int): Fragment {
                fragmentCache[position]?.let { return it }
                // getItemCount is 0 when the list is null, so the !! is reached only with a list.
                // Only position 0 gets the preloaded first page.
                val newFragment = NotificationsMessageFragment.newInstance(mTabAggregateTypeList!![position].type, if (position == 0) rMessageData else null)
                fragmentCache.put(position, newFragment)
                return newFragment
            }
        }
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager2) { tab, position ->
            val tabItemView = layoutInflater.inflate(R.layout.tabitem_custom_notifications_message, null)
            val tvItem = tabItemView.findViewById<TextView>(R.id.tv_item)
            tvItem.text = mTabAggregateTypeList?.get(position)?.name ?: ""
            // The first tab gets a 20dp outer left padding and the last tab a 20dp outer right
            // padding. With a single tab both branches run, and the later one leaves 4dp on the
            // left and 20dp on the right.
            if (position == 0) {
                val llItem = tabItemView.findViewById<LinearLayout>(R.id.ll_item)
                llItem.setPadding(ScreenUtils.dp2px(context, 20f),
                    0, ScreenUtils.dp2px(context, 4f), 0)
            }
            if (position == (mTabAggregateTypeList?.size ?: 0) - 1) {
                val llItem = tabItemView.findViewById<LinearLayout>(R.id.ll_item)
                llItem.setPadding(ScreenUtils.dp2px(context, 4f),
                    0, ScreenUtils.dp2px(context, 20f), 0)
            }
            tab.customView = tabItemView
        }.attach()
    }

    private fun initListener() {
        titleBarHelper.right_ico.setOnClickListener {
            // Opens the dialog only after loading finishes. The record with id -1 marks "all
            // records", the same marker that onReadNotificationRecordResult checks.
            if (FastClickUtils.isClickFilter() && isLoadDataFinished) {
                val msgRecord = RMessage.Records().apply { recordId = -1L }
                MessageMoreDialog.newInstance(msgRecord, true)
                    .show(supportFragmentManager, "MessageMoreDialogParent")
            }
        }
        titleBarHelper.rightBarButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/personal/SettingNotificationActivity").navigation()
        }
        viewBinding.notificationDisabledGoSettings.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // This button is visible only inside the notifications-disabled placeholder.
            ActivitySkipUtil.openNotify(this)
        }
    }

    private fun initNotificationsDisabledColorText() {
        if (isInitColorText) return
        isInitColorText = true
        val fullText = getString(R.string.notifications_disabled_label2)
        val colorText = SpannableString(fullText)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, com.syteto.uilib.R.color.mira_theme_green))
        val highlight = getString(R.string.notifications_disabled_label_color_item)
        // The highlight must occur inside the full text; otherwise indexOf returns -1 and the span
        // range is invalid.
        val startIndex = fullText.indexOf(highlight)
        colorText.setSpan(colorSpan, startIndex, startIndex + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.includeDisabled.itemDisabledLabel2.text = colorText
    }

    /**
     * The disabled and empty placeholders hide each other, so only one is ever visible.
     */
    private fun showNotificationsDisableView() {
        initNotificationsDisabledColorText()
        viewBinding.includeEmpty.itemEmptyContainer.visibility = View.GONE
        with(viewBinding) {
            notificationDisabledTitle.visibility = View.VISIBLE
            notificationDisabledContent.visibility = View.VISIBLE
            includeDisabled.itemDisabledContainer.visibility = View.VISIBLE
            notificationDisabledGoSettings.visibility = View.VISIBLE
        }
    }

    private fun showNotificationsEmptyView() {
        with(viewBinding) {
            notificationDisabledTitle.visibility = View.GONE
            notificationDisabledContent.visibility = View.GONE
            includeDisabled.itemDisabledContainer.visibility = View.GONE
            notificationDisabledGoSettings.visibility = View.GONE
            includeEmpty.itemEmptyContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Passing false hides only the tabs and the pager. Callers then choose which placeholder to
     * show.
     */
    private fun showDataView(visibility: Boolean) {
        if (visibility) {
            with(viewBinding) {
                notificationDisabledTitle.visibility = View.GONE
                notificationDisabledContent.visibility = View.GONE
                includeDisabled.itemDisabledContainer.visibility = View.GONE
                notificationDisabledGoSettings.visibility = View.GONE
                includeEmpty.itemEmptyContainer.visibility = View.GONE
                tabLayout.visibility = View.VISIBLE
                viewPager2.visibility = View.VISIBLE
            }
        } else {
            viewBinding.tabLayout.visibility = View.GONE
            viewBinding.viewPager2.visibility = View.GONE
        }
    }

    /**
     * Example: no records but one Braze card shows the tabs with mark-all-read hidden and sets the
     * card flag. No records and no cards show the placeholder instead.
     */
    override fun onNotification_Record(data: RMessage?) {
        rMessageData = data
        val brazeCards = getContentCards()
        val hasTabData = data?.records?.isNotEmpty() ?: false
        val showDataView = hasTabData || !brazeCards.isNullOrEmpty()
        if (!showDataView) {
            setNotificationOrEmptyView()
            isLoadDataFinished = true
            return
        }
        // Mark-all-read depends on real records only, not on Braze cards.
        setMarkAllReadViewVisibility(hasTabData)
        // A blank RMessage is created when data is null so that onResume and the first fragment
        // can still see the card flag.
        if (!brazeCards.isNullOrEmpty()) {
            (rMessageData ?: RMessage().also { rMessageData = it }).isHasBrazeContentCard = true
        }
        showDataView(true)
        // Each successful record result builds a new adapter and a new mediator.
        initTabLayout()
        viewBinding.tabLayout.getTabAt(0)?.select()
        isLoadDataFinished = true
    }

    /**
     * A failed load is shown the same way as an empty one.
     */
    override fun onNotification_Error(errMsg: String?) {
        rMessageData = null
        setNotificationOrEmptyView()
        isLoadDataFinished = true
    }

    override fun onAggregateTypeListResult(isSuccess: Boolean, data: List<AggregateTypeBean>?) {
        mTabAggregateTypeList = data
        // A null list counts as empty, just like an unsuccessful result.
        if (isSuccess && !(data?.isEmpty() ?: true)) {
            showProgressDialog()
            rPage.current = 0
            rPage.size = 10
            presenter.notification_Record(rPage)
        } else {
            setNotificationOrEmptyView()
            isLoadDataFinished = true
        }
    }

    /**
     * Example: if the system now reports notifications disabled while lastNotificationsEnabled is
     * true, the disabled view is shown, remind flag 0 is saved and the local state becomes false.
     */
    fun setNotificationOrEmptyView() {
        showDataView(false)
        val isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (isOpen) {
            showNotificationsEmptyView()
        } else {
            showNotificationsDisableView()
        }
        if (lastNotificationsEnabled != isOpen) {
            saveNotificationChange(isOpen)
            lastNotificationsEnabled = isOpen
        }
        setMarkAllReadViewVisibility(false)
    }

    fun saveNotificationChange(open: Boolean) {
        // Uses the same coding as the remind flag read in onCreate: 1 means enabled, 0 means
        // disabled.
        mSettingNotificationPresenterImpl?.saveRemindFlag(if (open) 1 else 0)
    }

    // newest unexpired image card per "notifications_tab_N" type, ordered by N
    fun getContentCards(): Map<String, Card>? {
        // Example: two cards typed notifications_tab_2 keep only the newer one.
        // notifications_tab_0 and notifications_tab_x are dropped, because a non-number counts as
        // 0. The map keeps the order notifications_tab_1, notifications_tab_2. Any exception
        // returns null, which callers treat as having no cards.
        return try {
            Braze.getInstance(this).cachedContentCards?.filter { card ->
                card.cardType == CardType.IMAGE && !card.isExpired &&
                (card.extras["type"] as? String)?.startsWith("notifications_tab_") == true
            }
                ?.groupBy { it.extras["type"] as String }
                ?.mapValues { entry -> entry.value.sortedByDescending { it.created }.first() }
                ?.toList()
                ?.filter { (it.first.removePrefix("notifications_tab_").toIntOrNull() ?: 0) > 0 }
                ?.sortedBy { it.first.removePrefix("notifications_tab_").toInt() }
                ?.associateBy({ it.first }, { it.second })
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    /**
     * The right icon is the mark-all-read menu entry.
     */
    fun setMarkAllReadViewVisibility(visibility: Boolean) {
        titleBarHelper.right_ico.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Locks on the activity, and a null record is ignored.
     */
    @Synchronized
    override fun callBackMessageMoreDialogReadAll(data: RMessage.Records?) {
        data?.let {
            showProgressDialog()
            presenter?.readNotificationRecord(data)
        }
    }

    override fun onReadNotificationRecordResult(isSuccess: Boolean, data: RMessage.Records?) {
        // Only a successful read of the -1 "all records" marker posts the refresh event.
        // Single-record results and failures post nothing here.
        if (isSuccess && data != null && data.recordId == -1L) {
            EventBus.post(NotificationsMessageRefreshEvent(-1))
        }
    }
}
