/*
 * Shows the signed-in account's health profile (name, birth year, period length, cycle length and
 * goal) and opens an editor screen for each row. initView fills the value views from getAccount().
 * onViewClicked starts every editor with request code 1. onActivityResult then tells the editors
 * apart by result code alone (1 name, 2 birth year, 3 period length, 4 cycle length, 5 goal) and
 * refreshes only that row. The TextView fields are filled by ButterKnife.bind(this) in onCreate,
 * through HealthRecordActivity_ViewBinding.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

public class HealthRecordActivity extends BaseActivity {

    /**
     * Views come in pairs, a "Ts" view and a value view; this class writes only the value views
     * (tvName, tvBirthYear, tvPeriodLength, tvCycleLength, tvStage).
     */
    @BindView(R.id.tv_NameTs)
    TextView tvNameTs;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birthYearTs)
    TextView tvBirthYearTs;
    @BindView(R.id.tv_birthYear)
    TextView tvBirthYear;
    @BindView(R.id.tv_PeriodLengthTs)
    TextView tvPeriodLengthTs;
    @BindView(R.id.tv_PeriodLength)
    TextView tvPeriodLength;
    @BindView(R.id.tv_CycleLengthTs)
    TextView tvCycleLengthTs;
    @BindView(R.id.tv_CycleLength)
    TextView tvCycleLength;
    @BindView(R.id.tv_StageTs)
    TextView tvStageTs;
    @BindView(R.id.tv_Stage)
    TextView tvStage;


    /**
     * Nothing to load here, because initView reads every value straight from the cached account.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.healthProfile));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        LoginInfoBean account = getAccount();
        if (account!=null){
            // The name is shown when either part is non-empty, so first name "Ann" with last name
            // "" displays as "Ann " with a trailing space.
            if (!Utils.isEmpty(account.getFirstName()) || !Utils.isEmpty(account.getLastName())) {
                tvName.setText(account.getFirstName() + " " + account.getLastName());
            }

            if (!Utils.isEmpty(account.getBirthday())) {
                tvBirthYear.setText(account.getBirthday());
            }

            // Appending "" turns the numeric value into text for both the check and setText, so 5
            // is shown as "5".
            if (!Utils.isEmpty(account.getAvgLenPeriod() + "")) {
                tvPeriodLength.setText(account.getAvgLenPeriod() + "");
            }

            if (!Utils.isEmpty(account.getAvgLenCycle() + "")) {
                tvCycleLength.setText(account.getAvgLenCycle() + "");
            }

            if (!Utils.isEmpty(account.getGoal() + "")) {
                tvStage.setText(account.getGoal() + "");
            }
        }
    }

    @Override
    protected void initModel() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Each branch returns early when FastClickUtils.isClickFilter() rejects the tap. Every editor
     * gets request code 1, so the result code it sets is the only thing that identifies which
     * field changed.
     */
    @OnClick({R.id.li_name, R.id.li_birthYearTs, R.id.li_PeriodLengthTs, R.id.li_CycleLengthTs, R.id.li_StageTs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_name:
                if (!FastClickUtils.isClickFilter()) return;
                startActivityForResult(new Intent(this, HealthRecordNameActivity.class), 1);
                break;
            case R.id.li_birthYearTs:
                if (!FastClickUtils.isClickFilter()) return;
                startActivityForResult(new Intent(this, HealthRecordBirthdayActivity.class), 1);
                break;
            case R.id.li_PeriodLengthTs:
                if (!FastClickUtils.isClickFilter()) return;
                startActivityForResult(new Intent(this, HealthRecordPercodeLengthActivity.class), 1);
                break;
            case R.id.li_CycleLengthTs:
                if (!FastClickUtils.isClickFilter()) return;
                startActivityForResult(new Intent(this, HealthRecordCycleLengthActivity.class), 1);
                break;
            case R.id.li_StageTs:

                if (!FastClickUtils.isClickFilter()) return;
                // The "State" extra with value "1" is sent only to EditStateActivity; its meaning
                // is decided by that screen.
                Intent intent = new Intent(this, EditStateActivity.class);
                intent.putExtra("State","1");
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_profile;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These result codes must match the editors' setResult calls: the birthday editor returns
        // 2 with "BirthYear", and the cycle editor returns 4 with "CycleLength".
        if (requestCode == 1 && resultCode == 1) {
            String name = data.getStringExtra("name");
            tvName.setText(name);

        } else if (requestCode == 1 && resultCode == 2) {
            String BirthYear = data.getStringExtra("BirthYear");
            tvBirthYear.setText(BirthYear);

        } else if (requestCode == 1 && resultCode == 3) {
            String PeriodLength = data.getStringExtra("PeriodLength");
            tvPeriodLength.setText(PeriodLength);
        } else if (requestCode == 1 && resultCode == 4) {
            String CycleLength = data.getStringExtra("CycleLength");
            tvCycleLength.setText(CycleLength);
        } else if (requestCode == 1 && resultCode == 5) {
            // Code 5 carries no extra; the goal is re-read from the stored account, so the editor
            // must save it there before returning.
            tvStage.setText(getAccount().getGoal());
        }
    }
}
