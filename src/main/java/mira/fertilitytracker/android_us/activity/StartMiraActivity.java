package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.TimeUtil;

public class StartMiraActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.last_Period)
    TextView lastPeriod;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    /**
     * Read from the launching intent in initData; it is null if the caller sent none, and it is
     * forwarded unchanged to LastPeriodMiraActivity.
     */
    private PerfectInformationBean mPerfectInformationBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_information;
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }

    @Override
    protected void initData() {
        mPerfectInformationBean = getIntent().getParcelableExtra("information");
    }

    @Override
    protected void initModel() {

    }

    private void setData()
    {
        LoginInfoBean account = getAccount();
        tvName.setText(account.getFirstName() + " " + account.getLastName());
        tvStage.setText(account.getGoal());
        tvYear.setText(account.getBirthday());
        // Appending an empty string turns the lengths into text before setText.
        tvPeriod.setText(account.getAvgLenPeriod() + "");
        tvCycle.setText(account.getAvgLenCycle() + "");
        // The range is written only when a recent period exists and its end is non-zero; otherwise
        // lastPeriod keeps whatever text it had.
        if (account.getRecentPeriod() != null) {
            if (account.getRecentPeriod().getDate_period_end() == 0) {
            } else {
                // A language_select value of 1 picks StampToTimes; any other value picks
                // StampToTimeEN.
                if(1==SpfsUtils.readInt(this,"language_select"))
                {
                    // The end shown is 86400 less than the stored end. If the stamps count
                    // seconds, that is one day earlier, so a stored end at the start of day 10
                    // displays as day 9.
                    lastPeriod.setText(TimeUtil.StampToTimes(account.getRecentPeriod().getDate_period_start()) + "—" + TimeUtil.StampToTimes(account.getRecentPeriod().getDate_period_end() - 86400));
                }
                else
                {
                    lastPeriod.setText(TimeUtil.StampToTimeEN(account.getRecentPeriod().getDate_period_start()) + "—" + TimeUtil.StampToTimeEN(account.getRecentPeriod().getDate_period_end() - 86400));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than once in initView makes the summary show values changed in an
        // editor screen.
        super.onResume();
        setData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * All seven views share this handler; each case acts only when FastClickUtils.isClickFilter
     * returns true.
     */
    @OnClick({R.id.tv_name, R.id.tv_stage, R.id.tv_period, R.id.tv_year, R.id.last_Period, R.id.tv_cycle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                startActivity(HealthRecordNameActivity.class);
                break;
            case R.id.tv_stage:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                Intent intent = new Intent(this, EditStateActivity.class);
                // EditStateActivity is launched with State set to "1"; the name, period, cycle and
                // birthday rows start their editors with no extras.
                intent.putExtra("State","1");
                startActivity(intent);
                break;
            case R.id.tv_period:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                startActivity(HealthRecordPercodeLengthActivity.class);
                break;
            case R.id.tv_cycle:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                startActivity(HealthRecordCycleLengthActivity.class);
                break;
            case R.id.tv_year:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                startActivity(HealthRecordBirthdayActivity.class);
                break;
            case R.id.last_Period:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                Intent intent2 = new Intent(this, LastPeriodMiraActivity.class);
                // The last-period editor receives fixed titleUrl and parameterName strings, the
                // current average period length as text, and the information parcel, which may be
                // null.
                intent2.putExtra("titleUrl","editPeriod");
                intent2.putExtra("parameterName","cycleLength");
                intent2.putExtra("parameter",getAccount().getAvgLenPeriod() + "");
                intent2.putExtra("information", mPerfectInformationBean);
                startActivity(intent2);
                break;
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                startActivity(WelcomeMiraActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event (repeat count 0) is consumed, and returning true skips the
        // default handling that would finish the activity. Repeated events from a held key fall
        // through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
