/*
 * Shows a static help screen that lists connection steps, with two actions: open the Zendesk
 * request list to contact support, or close the screen. ButterKnife injects the views after
 * super.onCreate. onViewClicked handles both buttons by view id, and each is guarded by
 * FastClickUtils.isClickFilter. The step rows are bound but never changed here, so they appear
 * exactly as the layout defines them.
 */
package mira.fertilitytracker.android_us.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

import zendesk.support.requestlist.RequestListActivity;

public class ConnectAllActivity extends BaseActivity {

    @BindView(R.id.im_ly_ts)
    ImageView imLyTs;
    @BindView(R.id.tv_ly_ts)
    TextView tvLyTs;
    @BindView(R.id.li_ly_ts)
    LinearLayout liLyTs;
    @BindView(R.id.im_ly)
    ImageView imLy;
    @BindView(R.id.tv_ly)
    TextView tvLy;
    @BindView(R.id.li_ly)
    LinearLayout liLy;
    @BindView(R.id.im_ly_cq)
    ImageView imLyCq;
    @BindView(R.id.tv_ly_cq)
    TextView tvLyCq;
    @BindView(R.id.li_ly_cq)
    LinearLayout liLyCq;
    @BindView(R.id.im_ly_yd)
    ImageView imLyYd;
    @BindView(R.id.tv_ly_yd)
    TextView tvLyYd;
    @BindView(R.id.li_ly_yd)
    LinearLayout liLyYd;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_contact)
    TextView tvContact;

    @Override
    protected void initModel() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.contentHelpMore));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields stay null until this call, so no bound view is usable before super.onCreate
        // has returned and binding has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_all;
    }


    @OnClick({R.id.tv_contact, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                if (!FastClickUtils.isClickFilter()) return;
                //联系我们
                RequestListActivity.builder().show(this);
                break;
            case R.id.tv_ok:
                if (!FastClickUtils.isClickFilter()) return;
                // Closing returns to whichever screen lies below in the back stack. When
                // ConnectActivity opens this screen it finishes itself, so that screen is not the
                // one shown.
                finish();
                break;
        }
    }

    private void setTvFindMoreIcon(TextView button) {
        Drawable nav_up=getResources().getDrawable(R.drawable.ly_dk4);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        button.setCompoundDrawables(nav_up, null, null, null);
    }
}
