/*
 * Collects the user's period length during profile setup. It offers a wheel of day counts from 2
 * to 15 and writes the chosen value into the PerfectInformationBean received in the "information"
 * extra. It then passes the bean on to FirstCycleActivity under the same extra key. This screen
 * has no model and sends nothing to a server; it only forwards data to the next step.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.adapter.ArrayWheelAdapter;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.widget.WheelView;

public class FirstPeriodActivity extends BaseActivity {
    private List<String> mOptionsItems;
    /**
     * Loop counter for initData. It starts at the smallest option and ends at 16.
     */
    private int number = 2;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    @BindView(R.id.rl_day)
    RelativeLayout rlDay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.li_pages)
    LinearLayout liPages;

    @Override
    protected void initData() {

        mOptionsItems = new ArrayList<>();
        // Produces 14 labels. Values below 10 are zero-padded, so the list runs "02" to "09" and
        // then "10" to "15".
        while (number < 16) {
            if (number < 10) {
                mOptionsItems.add("0" + number);
            } else {
                mOptionsItems.add("" + number);
            }
            number++;
        }


        // May be null if the extra is missing, in which case the confirm click does nothing.
        mPerfectInformationBean = getIntent().getParcelableExtra("information");
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());

        wheelView.setTextSize(24);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setAlphaGradient(true);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setItemsVisibleCount(4);
        // Index 3 preselects "05", because the list starts at 2 and 2 + 3 = 5.
        wheelView.setCurrentItem(3);
        wheelView.setDividerColor(R.color.color_transparent);

        ArrayWheelAdapter adapter = new ArrayWheelAdapter(mOptionsItems);
        wheelView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // superclass has finished its own creation work.
        ButterKnife.bind(this);
    }

    @Override
    protected void initModel() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_period_long;
    }


    private String day;
    private PerfectInformationBean mPerfectInformationBean;

    @OnClick({R.id.tv_confirm, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_title:
                if (!FastClickUtils.isClickFilter()){return;}
                break;
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()){return;}
                if (mPerfectInformationBean == null) {
                    return;
                }
                // The stored value keeps its padding. For example, position 3 stores "05" as the
                // period.
                day = mOptionsItems.get(wheelView.getCurrentItem());
                Log.i("trace", "FirstPeriodActivity onViewClicked: day = " + day + "mPerfectInformationBean = " + mPerfectInformationBean.toString());
                mPerfectInformationBean.setPeriod(day);

                // FirstCycleActivity reads the bean back from the "information" extra, so the key
                // must match there.
                Intent intent = new Intent(FirstPeriodActivity.this, FirstCycleActivity.class);
                intent.putExtra("information", mPerfectInformationBean);
                startActivity(intent);
                break;
        }
    }

}
