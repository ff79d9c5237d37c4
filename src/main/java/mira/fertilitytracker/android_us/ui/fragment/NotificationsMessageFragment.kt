/*
 * Shows the inbox records of one aggregate type as a list: page 0 first, with later pages appended
 * as the user scrolls. loadPage sets rPage.current and asks the presenter; the answer arrives in
 * onNotification_Record or onNotification_Error. Both read rPage.current to choose between
 * replacing and appending, so isLoading and refreshAfterLoad hold a refresh back while a later
 * page is pending. Content cards from the hosting activity sit above the records of a freshly
 * loaded first page. Read, unread and remove choices from the row dialog go to the presenter, and
 * the matching result callbacks update rows by recordId. A refresh event on the bus reloads the
 * tab.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.braze.models.cards.ImageOnlyCard
import com.bumptech.glide.Glide
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import mira.fertilitytracker.android_us.control.MessageControl
import mira.fertilitytracker.android_us.databinding.FragmentNotificationsMessageBinding
import mira.fertilitytracker.android_us.databinding.FragmentNotificationsMessgeItemBinding
import mira.fertilitytracker.android_us.dialog.MessageMoreDialog
import mira.fertilitytracker.android_us.event.NotificationsMessageRefreshEvent
import mira.fertilitytracker.android_us.presenter.MessageControlPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RMessageDeleteBean
import mira.fertilitytracker.android_us.requestbean.RPage
import mira.fertilitytracker.android_us.ui.activity.NotificationsMessageActivity
import mira.fertilitytracker.android_us.util.LinkJumpUtils

/**
 * One tab of the notification inbox: the records of one aggregate type, loaded a page at a time.
 * The first tab may be handed its first page (and the content-card flag) by the activity.
 */
class NotificationsMessageFragment :
    MvpFragment<FragmentNotificationsMessageBinding, MessageControl.View, MessageControl.MessageControlPresenter>(),
    MessageControl.View, MessageMoreDialog.CallBack {

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_DATA = "key_data"
        /**
         * Ten records per page. An answer with fewer than ten marks the end of the list for scroll
         * loading.
         */
        private const val PAGE_SIZE = 10
        /**
         * itemType value stamped on rows made from content cards. The adapter itself tells card
         * rows apart by contentCard.
         */
        private const val ITEM_TYPE_CONTENT_CARD = 1

        /**
         * type selects the aggregate type sent with every page request and the refresh events this
         * tab answers. When data is given, initViews shows it as page 0 without a request.
         */
        fun newInstance(type: Int, data: RMessage?): NotificationsMessageFragment {
            val fragment = NotificationsMessageFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putParcelable(KEY_DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mType = 0
    /**
     * Reused for every request. Its current field also tells the answer handlers which page an
     * answer belongs to.
     */
    private val rPage = RMessagePage()
    private val mList = ArrayList<RMessage.Records>()
    private val adapter = MessageAdapter()
    /**
     * True from a request until its answer or error arrives. The scroll listener checks it, so
     * scrolling starts no second load while one is pending.
     */
    private var isLoading = false
    /**
     * Set from the size of each answered page. It only stops scroll loading; a refresh always asks
     * again.
     */
    private var hasMore = true
    /**
     * Once any first page reports content cards, later refreshes keep adding them even when the
     * flag is absent.
     */
    private var hasContentCard = false
    /**
     * Set when a refresh arrives while a later page is loading. The next answer or error is then
     * discarded and page 0 is requested.
     */
    private var refreshAfterLoad = false

    /**
     * Includes mType so each tab registers and unregisters its own listener. mType must be set
     * before register is called, as initViews does, or the two keys would differ.
     */
    private val eventKey: String
        get() = javaClass.simpleName + mType

    override fun createViewBinding(): FragmentNotificationsMessageBinding =
        FragmentNotificationsMessageBinding.inflate(layoutInflater)

    override fun createPresenter(): MessageControl.MessageControlPresenter = MessageControlPresenterImpl()

    override fun initViews() {
        mType = arguments?.getInt(KEY_TYPE, 0) ?: 0
        rPage.size = PAGE_SIZE
        rPage.aggregateType = mType
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Asks for the next page when the last row is within two rows of the bottom.
                if (dy > 0 && hasMore && !isLoading && manager.findLastVisibleItemPosition() >= adapter.itemCount - 2) {
                    // For example, with 10 rows a last visible index of 8 or 9 asks for page
                    // current + 1. Content-card rows count toward itemCount, and scrolling up
                    // never loads.
                    loadPage(rPage.current + 1)
                }
            }
        })
        viewBinding.refresh.setColorSchemeResources(com.syteto.uilib.R.color.mira_theme_green)
        // Pull-to-refresh goes through loadPage(0), so the deferral rule in loadPage applies to
        // it.
        viewBinding.refresh.setOnRefreshListener { loadPage(0) }
        viewBinding.goSettings.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ActivitySkipUtil.openNotify(requireActivity())
        }
        EventBus.register(eventKey, UI, NotificationsMessageRefreshEvent::class.java) {
            // -1 refreshes every tab (e.g. after "mark all as read").
            if (it.aggregateType == -1 || it.aggregateType == mType) {
                loadPage(0)
            }
        }
        val data: RMessage? = arguments?.getParcelable(KEY_DATA)
        // The handed-in page goes straight to onNotification_Record with current 0. It replaces
        // the list and sets hasMore and the content cards exactly like a fetched first page.
        if (data != null) {
            rPage.current = 0
            onNotification_Record(data)
        } else {
            loadPage(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The empty/disabled state follows the system setting, which may change in settings.
        if (mList.isEmpty() && !isLoading) showEmptyOrDisabled()
    }

    override fun onDestroyView() {
        // Uses the same key as initViews, so no event reaches this tab once its view is gone.
        EventBus.unregister(eventKey)
        super.onDestroyView()
    }

    private fun loadPage(page: Int) {
        // An answer carries no page number and is read through rPage.current. Resetting current to
        // 0 now would make the pending page's records replace the whole list.
        if (page == 0 && isLoading && rPage.current > 0) {
            // A later page is still pending; the first page is asked for once it has answered.
            refreshAfterLoad = true
            viewBinding.refresh.isRefreshing = true
            return
        }
        isLoading = true
        // Set before the request so the answer handlers know which page it was.
        rPage.current = page
        if (page == 0) viewBinding.refresh.isRefreshing = true
        presenter.notification_Record(rPage)
    }

    override fun onNotification_Record(message: RMessage?) {
        isLoading = false
        // The answer to the pending later page is dropped because the list is about to be
        // replaced.
        if (refreshAfterLoad) {
            refreshAfterLoad = false
            loadPage(0)
            return
        }
        viewBinding.refresh.isRefreshing = false
        val records = message?.records ?: ArrayList()
        // Example: 10 records give true and 7 give false. An exactly full last page leaves it
        // true, so one more request returns an empty page, which then sets it false.
        hasMore = records.size >= PAGE_SIZE
        // current is 0 for a first page. Cards are added after clearing and before the records, so
        // they sit at the top.
        if (rPage.current <= 0) {
            mList.clear()
            if (message?.isHasBrazeContentCard == true) hasContentCard = true
            if (hasContentCard) addContentCards()
        }
        mList.addAll(records)
        adapter.notifyDataSetChanged()
        showEmptyOrDisabled()
    }

    override fun onNotification_Error(errorMessage: String?) {
        isLoading = false
        if (refreshAfterLoad) {
            refreshAfterLoad = false
            loadPage(0)
            return
        }
        viewBinding.refresh.isRefreshing = false
        // A failed later page is asked for again on the next scroll.
        if (rPage.current > 0) rPage.current -= 1
        showEmptyOrDisabled()
    }

    /** Content cards for the inbox go on top of the first tab, in the activity's order. */
    private fun addContentCards() {
        // Nothing is added when the host is not NotificationsMessageActivity or returns no cards.
        // Cards follow the iteration order of the map's values.
        val cards = (activity as? NotificationsMessageActivity)?.getContentCards() ?: return
        cards.values.forEach { card ->
            mList.add(RMessage.Records().apply {
                contentCard = card
                itemType = ITEM_TYPE_CONTENT_CARD
            })
        }
    }

    private fun showEmptyOrDisabled() {
        if (viewBinding == null) return
        if (mList.isNotEmpty()) {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.includeEmpty.itemEmptyContainer.visibility = View.GONE
            viewBinding.includeDisabled.itemDisabledContainer.visibility = View.GONE
            viewBinding.goSettings.visibility = View.GONE
            return
        }
        viewBinding.recyclerView.visibility = View.GONE
        // With an empty list, the system notification setting chooses between the empty view and
        // the disabled view with its settings button.
        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewBinding.includeEmpty.itemEmptyContainer.visibility = if (enabled) View.VISIBLE else View.GONE
        viewBinding.includeDisabled.itemDisabledContainer.visibility = if (enabled) View.GONE else View.VISIBLE
        viewBinding.goSettings.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    private fun openRecord(record: RMessage.Records) {
        // Card rows log a click and follow the card's link. They have no read state to change.
        val card = record.contentCard
        if (card != null) {
            card.logClick()
            LinkJumpUtils.jump(card.url, requireContext())
            return
        }
        // The dialog activity shows the full message and marks it read on the server.
        ARouter.getInstance()
            .build("/main/NotificationDialogContainersActivity")
            .withParcelable("key_data", record)
            .navigation()
        // The row is marked read locally at once, without waiting for any server result.
        if (record.read != 1) {
            record.read = 1
            notifyRecordChanged(record)
        }
    }

    private fun notifyRecordChanged(record: RMessage.Records) {
        // Matches through the record's equality. A record no longer in the list is skipped without
        // redrawing anything.
        val index = mList.indexOf(record)
        if (index >= 0) adapter.notifyItemChanged(index)
    }

    /**
     * Card rows are skipped, so a card's recordId never matches a message.
     */
    private fun findRecord(recordId: Long): RMessage.Records? =
        mList.firstOrNull { it.contentCard == null && it.recordId == recordId }

    /**
     * These dialog callbacks only forward to the presenter. The list is changed only in the result
     * callbacks below.
     */
    override fun callBackMessageMoreDialogRead(data: RMessage.Records?) {
        data?.let { presenter.readNotificationRecord(it) }
    }

    override fun callBackMessageMoreDialogUnRead(data: RMessage.Records?) {
        data?.let { presenter.unReadNotificationRecord(it) }
    }

    override fun callBackMessageMoreDialogRemove(data: RMessage.Records?) {
        data ?: return
        // bottomRecordId is 0 when the list holds no message rows, for example only content cards.
        val request = RMessageDeleteBean().apply {
            aggregateType = mType
            deleteId = data.recordId
            // The server sends back the record that follows the last one shown, so the page stays
            // full after the removal.
            bottomRecordId = mList.lastOrNull { it.contentCard == null }?.recordId ?: 0L
        }
        presenter.deleteNotificationRecord(data, request)
    }

    override fun onReadNotificationRecordResult(isSuccess: Boolean, dataDelete: RMessage.Records?) {
        if (!isSuccess || dataDelete == null) return
        // The record is looked up by recordId rather than by the passed object, so a different
        // instance with the same id still updates the shown row. An unknown id changes nothing.
        findRecord(dataDelete.recordId)?.let {
            it.read = 1
            notifyRecordChanged(it)
        }
    }

    override fun onUnReadNotificationRecordResult(isSuccess: Boolean, dataDelete: RMessage.Records?) {
        if (!isSuccess || dataDelete == null) return
        findRecord(dataDelete.recordId)?.let {
            it.read = 0
            notifyRecordChanged(it)
        }
    }

    /**
     * dataNew is the record the user removed; dataDelete is the record the server returned to
     * fill the page (null when there is none).
     */
    override fun onDeleteNotificationRecordResult(isSuccess: Boolean, dataDelete: RMessage.Records?, dataNew: RMessage.Records?) {
        if (!isSuccess || dataNew == null) return
        // Example: removing record 5 from a full page drops it. If the server returns record 15
        // and it is not yet listed, 15 is appended at the bottom. An id of 0 or below, or one
        // already present, is not added.
        findRecord(dataNew.recordId)?.let { mList.remove(it) }
        if (dataDelete != null && dataDelete.recordId > 0 && findRecord(dataDelete.recordId) == null) {
            mList.add(dataDelete)
        }
        adapter.notifyDataSetChanged()
        showEmptyOrDisabled()
    }

    /** The inbox page request also names the tab's aggregate type. */
    private class RMessagePage : RPage() {
        /**
         * Stays 0 until initViews copies mType into it.
         */
        var aggregateType = 0
    }

    private inner class MessageAdapter : RecyclerView.Adapter<MessageAdapter.Holder>() {

        inner class Holder(val binding: FragmentNotificationsMessgeItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(FragmentNotificationsMessgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = mList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = mList[position]
            val binding = holder.binding
            val card = item.contentCard
            if (card != null) {
                // Rows are recycled, so each branch sets every visibility it uses. Otherwise a
                // card row could keep a message row's views, or the reverse.
                binding.group.visibility = View.GONE
                binding.cardView.visibility = View.GONE
                binding.ivContentCard.visibility = View.VISIBLE
                // Only image-only cards give an image URL here; any other card type loads null.
                Glide.with(binding.ivContentCard).load((card as? ImageOnlyCard)?.imageUrl).into(binding.ivContentCard)
                // Each card's impression is logged once per list.
                if (!item.isLogImpressionContentCard) {
                    item.isLogImpressionContentCard = true
                    card.logImpression()
                }
            } else {
                binding.ivContentCard.visibility = View.GONE
                binding.group.visibility = View.VISIBLE
                binding.txt1.text = item.title ?: ""
                binding.txt2.text = item.content ?: ""
                // createTimeStr is preferred, and createTime is shown as it is when createTimeStr
                // is null.
                binding.time.text = item.createTimeStr ?: item.createTime ?: ""
                // INVISIBLE keeps the dot's space in the layout, unlike GONE.
                binding.imgUnread.visibility = if (item.read == 1) View.INVISIBLE else View.VISIBLE
                binding.readMore.visibility = if (item.readMoreStatus == 1) View.VISIBLE else View.GONE
                if (item.pictureUrl.isNullOrBlank()) {
                    binding.cardView.visibility = View.GONE
                } else {
                    binding.cardView.visibility = View.VISIBLE
                    Glide.with(binding.img).load(item.pictureUrl).into(binding.img)
                }
                binding.imgMore.setOnClickListener {
                    if (!FastClickUtils.isClickFilter()) return@setOnClickListener
                    MessageMoreDialog.newInstance(item).show(childFragmentManager, "MessageMoreDialog")
                }
            }
            // The listener captures this row's item at bind time. openRecord opens it and, for a
            // message, marks it read.
            binding.root.setOnClickListener {
                if (!FastClickUtils.isClickFilter()) return@setOnClickListener
                openRecord(item)
            }
        }
    }
}
