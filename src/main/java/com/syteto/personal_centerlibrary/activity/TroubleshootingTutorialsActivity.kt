/*
 * Lists troubleshooting tutorials fetched by the presenter and opens each one in the in-app web
 * view. listData is the same list object the adapter is built on. onTroubleshootingSuccess
 * therefore refills it in place and notifies the adapter, and item clicks index into it by
 * position. Each row's background depends on its position, with rounded corners on the first and
 * last rows.
 */
package com.syteto.personal_centerlibrary.activity

import android.annotation.SuppressLint
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.TroubleshootingControl
import com.syteto.personal_centerlibrary.databinding.ActivityTroubleshootingTutorialsBinding
import com.syteto.personal_centerlibrary.gbean.GTroubleShootingBeen
import com.syteto.personal_centerlibrary.presenter.TroubleShootingPresenterImpl
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV

class TroubleshootingTutorialsActivity : MvpActivity<ActivityTroubleshootingTutorialsBinding, TroubleshootingControl.View, TroubleshootingControl.TroubleshootingControlPresenter>(),TroubleshootingControl.View {

    private lateinit var   adapter: TroubleshootingTutorialsAdapter
    private var listData: ArrayList<GTroubleShootingBeen> = ArrayList()

    override fun createPresenter(): TroubleshootingControl.TroubleshootingControlPresenter  =  TroubleShootingPresenterImpl()

    override fun createViewBinding(): ActivityTroubleshootingTutorialsBinding = ActivityTroubleshootingTutorialsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.included.back.setOnClickListener {
            finish()
        }
        viewBinding.included.tittle.text = getString(R.string.troubleshoo)
        adapter = TroubleshootingTutorialsAdapter(R.layout.troubleshooting_item,listData)
        adapter.setOnItemClickListener { _, _, position ->
            var bean = listData.get(position)
            // The page address is the fixed host, then the language flag, the item's url and the
            // stored TOKEN joined with &. If no TOKEN is stored, string concatenation appends the
            // text null.
            val language =  BaseApplication.getCurrentLanguageFlag()
            val url = bean.url
            val token = MMKV.defaultMMKV()!!.decodeString("TOKEN")
            var weburl = "https://front.vendor.example/" + "$language" + url + "&" + token + ""
            // WebViewActivity receives the address as url and the item title as tittle.
            ARouter.getInstance().build("/main/WebViewActivity").withString("url", weburl).withString("tittle",bean.title).navigation()
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addItemDecoration(DividerDecoration(context, 1, android.R.color.transparent))

        // Requested after the adapter is attached, so the result appears as soon as
        // onTroubleshootingSuccess runs.
        presenter.troubleshooting()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTroubleshootingSuccess(bean: List<GTroubleShootingBeen>) {
        listData.clear()
        listData.addAll(bean)
        adapter.notifyDataSetChanged()
    }

    inner class TroubleshootingTutorialsAdapter(layoutResId: Int, data: ArrayList<GTroubleShootingBeen>) :  BaseQuickAdapter<GTroubleShootingBeen, BaseViewHolder>(layoutResId,data){
        override fun convert(holder: BaseViewHolder, item: GTroubleShootingBeen) {
            holder.setText(R.id.name,item.title)
            var position = holder.adapterPosition
            // With three rows, positions 0, 1 and 2 get top-rounded, white and bottom-rounded
            // backgrounds. With a single row, position 0 matches the first branch and gets the
            // top-rounded background.
            when (position) {
                0 -> {
                    holder.setBackgroundResource(R.id.item1, R.drawable.bg_radius8_top_white)
                }
                listData.size-1 -> {
                    holder.setBackgroundResource(R.id.item1, R.drawable.bg_radius8_bottom_white)
                }
                else -> {
                    holder.setBackgroundResource(R.id.item1, com.syteto.commonlib.R.color.white)
                }
            }

        }
    }

}
