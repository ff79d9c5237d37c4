/*
 * Collects the user's average cycle length during profile setup. It reads the
 * PerfectInformationBean passed in the "information" extra and builds a wheel of day counts from
 * 15 to 90. On confirm it writes the chosen value into the bean and sends the profile fields to
 * FirstCycleActivityModel.userSave. userSaveSucceed is public so that a caller outside this class
 * can open LastPeriodMiraActivity with the updated bean. initData must run before initView,
 * because the wheel adapter reads the list that initData fills.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.adapter.ArrayWheelAdapter;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import mira.fertilitytracker.android_us.model.FirstCycleActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.widget.WheelView;

public class FirstCycleActivity extends BaseActivity {
    /**
     * Wheel options as strings. A wheel position is used directly as an index into this list, so
     * the two must stay in the same order.
     */
    private List<String> mOptionsItems;
    /**
     * Loop counter for initData, not a setting. initData leaves it at 91, so a second call to
     * initData would add no items.
     */
    private int number = 15;
    private FirstCycleActivityModel mFirstCycleActivityModel;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.li_pages)
    LinearLayout liPages;


    @Override
    protected void initData() {
        // May be null if the extra is missing. In that case the confirm click does nothing.
        mPerfectInformationBean = getIntent().getParcelableExtra("information");

        mOptionsItems = new ArrayList<>();
        // Adds "15" through "90", 76 entries in total, in ascending order.
        while (number < 91) {
            if (number < 10) {
                mOptionsItems.add("0" + number);
            } else {
                mOptionsItems.add("" + number);
            }
            number++;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());


        wheelView.setTextSize(24);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setAlphaGradient(true);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setItemsVisibleCount(4);
        // Index 13 preselects "28", because the list starts at 15 and 15 + 13 = 28.
        wheelView.setCurrentItem(13);
        wheelView.setDividerColor(R.color.color_transparent);

        // The adapter wraps mOptionsItems, so the list must already be filled by initData when
        // this runs.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(mOptionsItems);
        wheelView.setAdapter(adapter);
    }

    @Override
    protected void initModel() {
        mFirstCycleActivityModel = new FirstCycleActivityModel(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cycle_length;
    }


    private String day;
    private PerfectInformationBean mPerfectInformationBean;

    @OnClick({R.id.tv_confirm, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The title click only goes through the fast-click filter and then does nothing
                // else.
                if (!FastClickUtils.isClickFilter()){return;}
                break;
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()){return;}
                // Without the bean there is nothing to attach the cycle length to, so the click is
                // ignored.
                if (mPerfectInformationBean == null) {
                    return;
                }
                // Maps the wheel position to its label. For example, position 13 gives "28".
                day = mOptionsItems.get(wheelView.getCurrentItem());
                Log.i("trace", "FirstCycleActivity onViewClicked: day = " + day + "mPerfectInformationBean = " + mPerfectInformationBean.toString());
                // The cycle is stored on the bean first, so that the "avgLenCycle" entry below and
                // the bean later passed on by userSaveSucceed both carry the new value.
                mPerfectInformationBean.setCycle(day);
                HashMap<String, String> map = new HashMap<>();
                map.put("lastName", mPerfectInformationBean.getLast_name());
                map.put("firstName", mPerfectInformationBean.getFirst_name());
                map.put("birthday", mPerfectInformationBean.getYear());
                map.put("avgLenCycle", mPerfectInformationBean.getCycle());
                map.put("avgLenPeriod", mPerfectInformationBean.getPeriod());
                map.put("goal", mPerfectInformationBean.getPassStage());
                mFirstCycleActivityModel.userSave(map);
                break;
        }
    }

    /**
     * Starts LastPeriodMiraActivity with the same bean plus fixed "titleUrl" and "parameterName"
     * extras. "parameter" carries the period length that was stored earlier in the flow.
     */
    public void userSaveSucceed() {
        Intent intent = new Intent(this, LastPeriodMiraActivity.class);
        intent.putExtra("titleUrl", "editPeriod");
        intent.putExtra("parameterName", "cycleLength");
        intent.putExtra("parameter", "" + mPerfectInformationBean.getPeriod());
        intent.putExtra("information", mPerfectInformationBean);
        startActivity(intent);
    }
}
