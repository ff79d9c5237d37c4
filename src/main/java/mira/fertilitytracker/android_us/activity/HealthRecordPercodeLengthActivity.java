/*
 * Lets the user pick an average period length from a wheel of two-digit day counts and saves it.
 * initData builds the option strings and reads a PerfectInformationBean extra. initView styles the
 * wheel and gives it the list. The confirm tap sends the chosen number through
 * HealthRecordPercodeLengthActivityModel.userUpdate, and setAvgLenPeriodSucceed stores the value
 * on the account, returns it with result code 3 and closes the screen.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.adapter.ArrayWheelAdapter;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import mira.fertilitytracker.android_us.model.HealthRecordPercodeLengthActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.widget.WheelView;

/**
 * 平均经期长度，滚动
 */
public class HealthRecordPercodeLengthActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    @BindView(R.id.rl_day)
    RelativeLayout rlDay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Loop counter for the options list. initData advances it from 2 to 16, so its starting value
     * sets the first choice.
     */
    private int number = 2;
    private List<String> mOptionsItems;
    private HealthRecordPercodeLengthActivityModel mHealthRecordPercodeLengthActivityModel;
    private PerfectInformationBean mPerfectInformationBean;
    /**
     * day keeps the selected label and mDays its parsed number. Both are set on confirm and read
     * later by setAvgLenPeriodSucceed, so that method relies on an earlier confirm tap.
     */
    private String day;
    private int mDays;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_period_long;
    }

    @Override
    protected void initData() {
        mOptionsItems = new ArrayList<>();
        // Builds 14 entries, 02 to 15, padding values below 10 with a leading zero so every label
        // has two digits.
        for (; number < 16; number++) {
            if (number < 10) {
                mOptionsItems.add("0" + number);
            } else {
                mOptionsItems.add("" + number);
            }
        }
        Intent intent = getIntent();
        mPerfectInformationBean = intent.getParcelableExtra("information");
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(HealthRecordPercodeLengthActivity.this, getrlTitle());
        setTitle(getReString(R.string.PeriodLength));
        wheelView.setTextSize(24);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setAlphaGradient(true);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setItemsVisibleCount(4);
        // Index 3 of the list is 05, so the wheel starts on five days.
        wheelView.setCurrentItem(3);
        wheelView.setDividerColor(R.color.color_transparent);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
    }

    @Override
    protected void initModel() {
        mHealthRecordPercodeLengthActivityModel = new HealthRecordPercodeLengthActivityModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_title, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The title tap only passes through the click filter and does nothing else.
                if (!FastClickUtils.isClickFilter()) return;
                break;
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) return;
                // The wheel index maps straight into mOptionsItems, and parseInt accepts the
                // leading zero, so the label 07 becomes 7.
                day = mOptionsItems.get(wheelView.getCurrentItem());
                mDays = Integer.parseInt(day);
                HashMap<String, Integer> jasos = new HashMap<>();
                jasos.put("avgLenPeriod", mDays);
                mHealthRecordPercodeLengthActivityModel.userUpdate(jasos);
                break;
            default:
                break;
        }
    }

    public void setAvgLenPeriodSucceed() {
        LoginInfoBean mAccount = getAccount();
        mAccount.setAvgLenPeriod(mDays);
        setAccount(mAccount);
        Intent intent = new Intent();
        // The extra holds the padded label, for example 05, while the account gets the number 5.
        intent.putExtra("PeriodLength", day);
        setResult(3, intent);
        finish();
    }
}
