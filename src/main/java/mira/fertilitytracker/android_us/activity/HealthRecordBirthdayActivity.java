/*
 * Lets the user pick a birth year from a wheel and saves it both remotely and in the cached
 * account. initData builds the year list, newest first, and initView hands it to the wheel.
 * Confirming sends {"birthday": year} through HealthRecordBirthdayActivityModel.userUpdate. The
 * model is given this activity, and setBirthdaySucceed completes the flow: it stores the year,
 * returns it with result code 2 and finishes.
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
import mira.fertilitytracker.android_us.model.HealthRecordBirthdayActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.TimeUtil;
import mira.fertilitytracker.android_us.widget.WheelView;

public class HealthRecordBirthdayActivity extends BaseActivity {


    /**
     * number of years offered, counting back from the current year
     */
    private final static int MAX_AGE = 62;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * The list index equals the wheel position, so getCurrentItem() indexes straight into it.
     */
    private List<String> mOptionsItems;
    private PerfectInformationBean mPerfectInformationBean;

    /**
     * A loop counter for initData, held as a field; it counts from 0 up to MAX_AGE - 1.
     */
    private int number = 0;
    private HealthRecordBirthdayActivityModel mHealthRecordBirthdayActivityModel;

    private String mYear;

    @Override
    protected void initData() {
        // Long.parseLong throws NumberFormatException if TimeUtil.getYear() is not numeric. For a
        // current year Y the list becomes Y, Y-1, …, Y-61, which is 62 entries.
        long Year = Long.parseLong(TimeUtil.getYear());
        mOptionsItems = new ArrayList<>();
        while (number < MAX_AGE) {
            // The subtraction is evaluated before the string concatenation, so the entry is a year
            // number such as Y-3, not digits glued together.
            mOptionsItems.add(Year - number + "");
            number++;
        }
        mPerfectInformationBean = getIntent().getParcelableExtra("information");
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        setTitle(getReString(R.string.birthYear));
        wheelView.setTextSize(24);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setAlphaGradient(true);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setItemsVisibleCount(4);
        wheelView.setDividerColor(R.color.color_transparent);
        // The adapter is set after the display options, and it supplies the strings the wheel
        // shows.
        wheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));

    }

    @Override
    protected void initModel() {
        mHealthRecordBirthdayActivityModel = new HealthRecordBirthdayActivityModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_year_birth;
    }


    @OnClick({R.id.tv_confirm, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) return;
                // The chosen year is kept in mYear, so setBirthdaySucceed stores and returns
                // exactly the value that was sent.
                mYear = mOptionsItems.get(wheelView.getCurrentItem());
                HashMap<String, String> map = new HashMap<>();
                map.put("birthday", mYear);
                mHealthRecordBirthdayActivityModel.userUpdate(map);
                break;
            // A title tap only passes through the click filter; it triggers nothing else.
            case R.id.tv_title:
                if (!FastClickUtils.isClickFilter()) return;
                break;
        }
    }

    /**
     * Result code 2 and the extra "BirthYear" are what HealthRecordActivity.onActivityResult
     * matches to refresh the birth-year row.
     */
    public void setBirthdaySucceed() {
        LoginInfoBean loginInfoBean = getAccount();
        loginInfoBean.setBirthday(mYear);
        setAccount(loginInfoBean);
        Intent intent = new Intent();
        intent.putExtra("BirthYear", mYear);
        setResult(2, intent);
        finish();
    }
}
