/*
 * Shows a connection help screen whose layout variant depends on an integer "count" extra. From it
 * the user can reconnect, open a fuller help screen, or open the Zendesk request list. initData
 * reads the extra into mCount, and initView toggles which rows, buttons and icons are visible for
 * the values 1, 2 and 3. onViewClicked handles the three bound buttons by view id, and ButterKnife
 * injects the views in onCreate.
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

public class ConnectActivity extends BaseActivity {

    @BindView(R.id.im_failure)
    ImageView imFailure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_ly_ts)
    ImageView imLyTs;
    @BindView(R.id.tv_ly_ts)
    TextView tvLyTs;
    @BindView(R.id.li_ly_ts)
    LinearLayout liLyTs;
    @BindView(R.id.li_ly_ts1)
    LinearLayout liLyTs1;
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
    @BindView(R.id.tv_reconnect)
    TextView tvReconnect;
    @BindView(R.id.tv_contact)
    TextView tvContact;

    /**
     * Holds the "count" extra. A missing extra gives 0, which matches no branch in initView, so
     * every view keeps the visibility its layout declares.
     */
    private int mCount;
    @BindView(R.id.tv_findmore)
    TextView tvFindMore;
    @BindView(R.id.tv_ly_ts1)
    TextView tvLyts1;
    @BindView(R.id.tv_ly_ts2)
    TextView tvLyts2;
    @BindView(R.id.im_ly_ts1)
    ImageView imLyts1;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.ly_ly_ts1)
    LinearLayout liLy1;
    @BindView(R.id.ly_ly_ts2)
    LinearLayout liLy2;


    @Override
    protected void initModel() {

    }

    @Override
    protected void initData() {
        mCount = getIntent().getIntExtra("count", 0);
    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.Connect));
        StatusBarUtil.fitTitleBar(this, getrlTitle());

        // Value 1 hides the four step rows and the contact button, and shows the single-tip row
        // with "find more" and reconnect. liLy1, liLy2 and imLyts1 keep their layout defaults in
        // this case.
        if (mCount == 1) {

            liLyTs.setVisibility(View.GONE);
            liLyCq.setVisibility(View.GONE);
            liLyYd.setVisibility(View.GONE);
            liLy.setVisibility(View.GONE);
            tvContact.setVisibility(View.GONE);

            tvFindMore.setVisibility(View.VISIBLE);
            liLyTs1.setVisibility(View.VISIBLE);
            tvReconnect.setVisibility(View.VISIBLE);
            tvHelp.setVisibility(View.GONE);
        } else if (mCount == 2) {

            // Value 2 starts like value 1, then changes more views. It gives "find more" the
            // ly_dk4 icon and main green text, shows only the first of the two tip lines, swaps
            // the tip image and sets the Pair label.
            liLyTs.setVisibility(View.GONE);
            liLyCq.setVisibility(View.GONE);
            liLyYd.setVisibility(View.GONE);
            liLy.setVisibility(View.GONE);
            tvContact.setVisibility(View.GONE);

            tvFindMore.setVisibility(View.VISIBLE);
            liLyTs1.setVisibility(View.VISIBLE);
            setTvFindMoreIcon(tvFindMore);
            tvFindMore.setTextColor(getResources().getColor(R.color.main_green));
            liLy1.setVisibility(View.VISIBLE);
            liLy2.setVisibility(View.GONE);
            tvReconnect.setVisibility(View.VISIBLE);
            imLyts1.setImageResource(R.drawable.ly_dk2);
            tvHelp.setVisibility(View.GONE);
            tvLyts1.setText(R.string.Pair);

        } else if (mCount == 3) {

            // Value 3 is the reverse layout: the four step rows, contact and help are shown, while
            // the single-tip row and "find more" are hidden.
            liLyTs.setVisibility(View.VISIBLE);
            liLyCq.setVisibility(View.VISIBLE);
            liLyYd.setVisibility(View.VISIBLE);
            liLy.setVisibility(View.VISIBLE);

            liLyTs1.setVisibility(View.GONE);
            tvFindMore.setVisibility(View.GONE);
            tvContact.setVisibility(View.VISIBLE);

            tvLyts2.setVisibility(View.GONE);
            tvReconnect.setVisibility(View.VISIBLE);
            tvHelp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views under the window's decor view, so every @BindView field stays
        // null until this call and the ids must already be in the window.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect;
    }


    @OnClick({R.id.tv_reconnect, R.id.tv_contact, R.id.tv_findmore})
    public void onViewClicked(View view) {

        // Each branch first calls FastClickUtils.isClickFilter and drops the click when it returns
        // false. This is on top of ButterKnife's own debounce.
        switch (view.getId()) {
            case R.id.tv_contact:
                if (!FastClickUtils.isClickFilter()) return;

                //联系我们
                RequestListActivity.builder().show(this);

                break;
            case R.id.tv_reconnect:
                if (!FastClickUtils.isClickFilter()) return;

                startActivity(BluetoothConnectActivity.class);
                // finish takes this screen off the back stack, so going back from the Bluetooth
                // screen does not return here. The find-more branch does the same for
                // ConnectAllActivity.
                finish();

                break;
            case R.id.tv_findmore:
                if (!FastClickUtils.isClickFilter()) return;
                startActivity(ConnectAllActivity.class);
                finish();
                break;
        }
    }

    private void setTvFindMoreIcon(TextView button) {
        Drawable nav_up=getResources().getDrawable(R.drawable.ly_dk4);
        // setCompoundDrawables draws with the drawable's current bounds, which are empty by
        // default. The bounds are therefore set to the drawable's minimum size first, or the icon
        // would have no size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        button.setCompoundDrawables(nav_up, null, null, null);
    }
}
