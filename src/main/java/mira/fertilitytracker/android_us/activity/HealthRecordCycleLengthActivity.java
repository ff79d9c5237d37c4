/*
 * Lets the user pick an average cycle length of 15 to 90 days from a wheel and saves it. initData
 * builds the strings "15" to "90", and initView configures the wheel with index 13 preselected.
 * Confirming parses the selected text and sends {"avgLenCycle": days} through
 * HealthRecordCycleLengthActivityModel.userUpdate. setCycleLengthSucceed writes the days into the
 * cached account and returns the selected text with result code 4.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.view.View;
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
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import mira.fertilitytracker.android_us.model.HealthRecordCycleLengthActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.widget.WheelView;

public class HealthRecordCycleLengthActivity extends BaseActivity {


    /**
     * cycle length
     */
    private int number = 15;
    /**
     * This upper bound is inclusive: the loop runs while number <= 90, giving 90 - 15 + 1 = 76
     * entries.
     */
    private final static int MAX_CYCLE_LENGTH = 90;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private List<String> mOptionsItems;
    private PerfectInformationBean mPerfectInformationBean;
    private HealthRecordCycleLengthActivityModel mHealthRecordCycleLengthActivityModel;
    private int mDays;


    @Override
    protected void initData() {
        mPerfectInformationBean = getIntent().getParcelableExtra("information");
        mOptionsItems = new ArrayList<>();
        while (number <= MAX_CYCLE_LENGTH) {
            // Values below 10 would be zero-padded, for example "09", which Integer.parseInt still
            // reads as 9.
            if (number < 10) {
                mOptionsItems.add(0 + "" + number);
            } else {
                mOptionsItems.add(number + "");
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
        // Index 13 is the fourteenth entry, 15 + 13 = 28, so the wheel opens at 28 days.
        wheelView.setCurrentItem(13);
        wheelView.setDividerColor(R.color.color_transparent);
        wheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
    }

    @Override
    protected void initModel() {
        mHealthRecordCycleLengthActivityModel = new HealthRecordCycleLengthActivityModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cycle_length;
    }


    @OnClick({R.id.tv_confirm, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) return;
                // The selected text, for example "28", is parsed to the int 28. It is kept in
                // mDays so that the success callback stores the same number.
                mDays = Integer.parseInt(mOptionsItems.get(wheelView.getCurrentItem()));
                HashMap<String, Integer> map = new HashMap<>();
                map.put("avgLenCycle", mDays);
                mHealthRecordCycleLengthActivityModel.userUpdate(map);
                break;
            case R.id.tv_title:
                if (!FastClickUtils.isClickFilter()) return;
                break;
        }
    }

    public void setCycleLengthSucceed() {
        LoginInfoBean loginInfoBean = getAccount();
        loginInfoBean.setAvgLenCycle(mDays);
        setAccount(loginInfoBean);
        Intent intent = new Intent();
        // The returned extra is the wheel's current text, which HealthRecordActivity shows
        // directly when it gets result code 4.
        intent.putExtra("CycleLength", mOptionsItems.get(wheelView.getCurrentItem()));
        setResult(4, intent);
        finish();
    }
}
