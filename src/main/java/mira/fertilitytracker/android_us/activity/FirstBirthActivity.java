/*
 * Lets the user pick a year from a wheel and passes it on. The wheel lists the current year and
 * the 61 years before it. Confirming stores the chosen year in the PerfectInformationBean received
 * under "information" and forwards that bean to FirstPeriodActivity. initView expects initData to
 * have already filled mOptionsItems, because it passes that list to the wheel's adapter.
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
import mira.fertilitytracker.android_us.utils.TimeUtil;
import mira.fertilitytracker.android_us.widget.WheelView;

/**
 * 第一次出生年限
 */
public class FirstBirthActivity extends BaseActivity {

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

    /**
     * With 62 entries, a current year Y gives items Y, Y-1, …, Y-61, newest first.
     */
    private static int MAX_AGE = 62;
    private List<String> mOptionsItems;           //年数据
    /**
     * The loop counter is a field that starts at 0 and is never reset, so a second initData call
     * would add no years.
     */
    private int number;
    private PerfectInformationBean mPerfectInformationBean;
    private String mYear;

    @Override
    protected void initData() {
        // Long.parseLong throws NumberFormatException if TimeUtil.getYear() returns anything other
        // than digits.
        long currentYear = Long.parseLong(TimeUtil.getYear());
        mOptionsItems = new ArrayList<>();
        while (number < MAX_AGE) {
            // The subtraction happens before the string concatenation, so the item is the year
            // number as text.
            mOptionsItems.add(currentYear - number + "");
            number++;
        }
        mPerfectInformationBean = getIntent().getParcelableExtra("information");

    }

    @Override
    protected void initView() {
        //状态栏处理
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        //年
        wheelView.setTextSize(24f);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setAlphaGradient(true);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setItemsVisibleCount(4);
        wheelView.setDividerColor(R.color.color_transparent);
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));

    }

    @Override
    protected void initModel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_birth;
    }

    @OnClick({R.id.tv_title, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The title tap passes the fast-click filter but has no other effect.
                if (!FastClickUtils.isClickFilter()) return;
                break;
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) return;
                // Without the incoming bean, confirm does nothing and the user stays on this
                // screen.
                if (mPerfectInformationBean == null) return;
                int currentItem = wheelView.getCurrentItem();
                // The wheel index maps directly into the list, so index 0 is the current year and
                // index 61 the oldest.
                mYear = mOptionsItems.get(currentItem);
                Log.i("devlog", "firstBirthActivity onViewClicked: mYear = " + mYear + "mPerfectInformationBean = " + mPerfectInformationBean.toString());
                mPerfectInformationBean.setYear(mYear);
                Intent intent = new Intent(this, FirstPeriodActivity.class);
                intent.putExtra("information", mPerfectInformationBean);
                startActivity(intent);
                break;
        }
    }
}
