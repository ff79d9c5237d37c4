/*
 * Shows a list of clinics in a RecyclerView. The initial list comes from the launching intent's
 * "key_data" parcelable extra, and the presenter is asked for it when that extra is missing or
 * empty. The presenter answers through onClinicListResult, which replaces the adapter's data and
 * closes the screen if the result is null or empty. A RefreshClinic event, registered under the
 * class's simple name, triggers another presenter fetch, and onDestroy removes that same key.
 * Tapping a row opens the clinic detail route with the tapped ClinicBean.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.ConnectedClinicControl
import com.syteto.personal_centerlibrary.databinding.ActivityClinicListBinding
import com.syteto.personal_centerlibrary.event.RefreshClinic
import com.syteto.personal_centerlibrary.gbean.ClinicBean
import com.syteto.personal_centerlibrary.presenter.ConnectedClinicPresenterImpl
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration

class ClinicListActivity :
    MvpTitleBarActivity<ActivityClinicListBinding, ConnectedClinicControl.View, ConnectedClinicControl.ConnectedClinicControlPresenter>(),
    ConnectedClinicControl.View {
    private var adapter: ClinicListAdapter? = null
    /**
     * Holds the latest list, from the intent or the presenter. It is only read to decide whether
     * to fetch in onCreate or to finish after a result.
     */
    private var mClinicList: List<ClinicBean>? = null
    override fun createViewBinding(): ActivityClinicListBinding {
        return ActivityClinicListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ConnectedClinicControl.ConnectedClinicControlPresenter {
        return ConnectedClinicPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.connected_clinics))
        mClinicList = intent?.getParcelableArrayListExtra("key_data")
        initView()
        setListener()
        // Load the list from the presenter when none was passed in
        if (mClinicList.isNullOrEmpty()) {
            presenter.getClinicList()
        }
    }

    private fun initView() {
        val decoration = DividerDecoration(
            this,
            1,
            com.syteto.uilib.R.color.mira_theme_gray_e5e5e5
        )
        decoration.dividerHeight = ScreenUtils.dp2px(context, 1f)
        decoration.isFooterDividersEnabled = false
        decoration.marginStart = ScreenUtils.dp2px(context, 16f)
        decoration.marginEnd = ScreenUtils.dp2px(context, 16f)
        viewBinding.recyclerView.addItemDecoration(decoration)
        // The adapter starts with the intent list, which may be null. setListener needs adapter to
        // be non-null, so initView must run before it.
        adapter = ClinicListAdapter(R.layout.item_clinic_list, mClinicList)
        viewBinding.recyclerView.adapter = adapter
        // Registering under javaClass.simpleName uses the key that onDestroy removes. Each
        // RefreshClinic event reloads the list through the presenter, and the result arrives in
        // onClinicListResult.
        EventBus.register(javaClass.simpleName, getUI(), RefreshClinic::class.java) {
            presenter.getClinicList()
        }
    }

    private fun setListener() {
        adapter?.setOnItemClickListener { adapter, _, position ->
            if (!FastClickUtils.isClickFilter()) return@setOnItemClickListener
            val bean = adapter.getItem(position) as ClinicBean
            ARouter.getInstance().build("/personal/ConnectedClinicActivity")
                .withParcelable("key_data", bean)
                .navigation()
        }
    }

    override fun onClinicListResult(clinicList: List<ClinicBean>?) {
        mClinicList = clinicList
        adapter?.setNewInstance(clinicList)
        // A null or empty result leaves nothing to show, so the screen closes after the adapter is
        // given that result.
        if (mClinicList.isNullOrEmpty()) {
            finish()
        }
    }

    inner class ClinicListAdapter(layoutResId: Int, data: List<ClinicBean>?) :
        BaseQuickAdapter<ClinicBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: ClinicBean) {
            Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_icon))
            holder.setText(R.id.tv_name, item.name)
            // Status 2 hides the pending group, and every other status shows it. Setting both
            // branches explicitly resets rows that are recycled from a different status.
            if (item.status == 2) {
                holder.setGone(R.id.group_pending, true)
            } else {
                holder.setGone(R.id.group_pending, false)
            }
        }
    }

    override fun onDestroy() {
        // Removes the subscription registered in initView, using the same simple-name key.
        EventBus.unregister(javaClass.simpleName)
        super.onDestroy()
    }
}
