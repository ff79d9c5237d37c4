/*
 * Shows a paged, pull-to-refresh list of message records. current and size make up each request
 * that senUserPage sends through MessagesActivityModel. The first page is requested as soon as the
 * model is created, a refresh resets current to 1, and a load-more increments it. setRcList
 * receives each page, ends both spinners, and either rebuilds the adapter from page one or
 * replaces its data with the accumulated list. Tapping Read more on a record opens that record's
 * link in MiraActivity.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.adapter.MessageAdapter;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.UserPageBean;
import mira.fertilitytracker.android_us.model.MessagesActivityModel;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

/**
 * Desc: 消息页面
 */

public class MessagesActivity extends BaseActivity {
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private List<UserPageBean.RecordsBean> mRecordsBeanList;
    private MessagesActivityModel mMessagesActivityModel;
    /**
     * Page number starting at 1, sent with each request; it is raised before a load-more request
     * and reset by a refresh.
     */
    private int current = 1;
    /**
     * Page size sent with every request; it stays at 10.
     */
    private int size = 10;
    private MessageAdapter mMessageAdapter;

    @Override
    protected void initData() {
        mRecordsBeanList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messages;
    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.Messages));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        rcList.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
    }

    @Override
    protected void initModel() {
        mMessagesActivityModel = new MessagesActivityModel(this);
        // The first page is requested right after the model exists, since senUserPage needs the
        // model.
        senUserPage();
    }

    private void senUserPage() {
        HashMap<String,Integer>map = new HashMap<>();
        map.put("current",current);
        map.put("size",size);
        mMessagesActivityModel.userPage(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setRcList(UserPageBean bean) {
        // Both indicators are ended because the same callback answers refresh and load-more, and
        // only one of them is running.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // A null page only stops the spinners; the list and the adapter stay as they were.
        if (bean!=null){
            // 第一页时丢弃旧数据
            if (current == 1){
                mRecordsBeanList.clear();
            }
            mRecordsBeanList.addAll(bean.getRecords());
            if (current == 1){
                mMessageAdapter = new MessageAdapter(R.layout.item_message, bean.getRecords());
            }else {
                mMessageAdapter.setNewData(mRecordsBeanList);
            }
            rcList.setAdapter(mMessageAdapter);
            mMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_ReadMore:
                        //链接跳转
                        String linkUrl ;
                        // The link is read from the accumulated list, which holds what the adapter
                        // shows until the next reply, so position points at the record that was
                        // shown even while a refresh or the next page is still on its way.
                        linkUrl = mRecordsBeanList.get(position).getLinkUrl();
                        // Records with an empty link do nothing when tapped; otherwise the link
                        // goes to MiraActivity under "noBaseUrl".
                        if (!Utils.isEmpty(linkUrl)){
                            Intent intent = new Intent(this, MiraActivity.class);
                            intent.putExtra("noBaseUrl", linkUrl);
                            startActivity(intent);
                        }
                        break;
                }
            });
        }
    }

    private void initRefreshLayout() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // current is advanced before the request so the model fetches the next page.
                current++;
                senUserPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                senUserPage();
            }
        });
    }
}
