/*
 * Lets the user choose one of three goals (log period, get pregnant with a target year and month,
 * or avoid pregnancy), then either saves it to the account or passes it on to the next setup
 * screen. Each label is picked by the language flag read in initData: "zh-cn" gives Chinese,
 * "en-us" gives English, and any other value gives German. When the "State" extra is "1",
 * onViewClicked sends a one-entry "goal" map to EditStateActivityModel.userUpdate. Otherwise it
 * writes the label into the received PerfectInformationBean and starts FirstBirthActivity with it.
 * setEditStateSucceed turns a goal string into the stored account goal and a result code 5
 * carrying "myStage", then finishes. For get pregnant it reads the year and month that the dialog
 * callback left in mYear and day.
 */
package mira.fertilitytracker.android_us.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.adapter.ArrayWheelAdapter;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.model.EditStateActivityModel;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.TimeUtil;
import mira.fertilitytracker.android_us.widget.WheelView;

//修改状态
public class EditStateActivity extends BaseActivity {
    private EditStateActivityModel mEditStateActivityModel;
    private WheelView mWheelView;
    private PerfectInformationBean mPerfectInformationBean;
    /**
     * "1" sends clicks down the account update path. Any other value, including null when the
     * extra is absent, sends them down the FirstBirthActivity path.
     */
    private String mState;
    private Dialog mConceiveTimeDialog;
    private List<String> mOptionsItems;
    private WheelView mWheelMonth;
    private List<String> mMonthList;
    private String mLanguage;
    /**
     * Year last confirmed in the conceive-time dialog. setEditStateSucceed reads it, so it stays
     * null if no pick was confirmed.
     */
    private String mYear;
    /**
     * Loop counters for the year and month lists. Because they are fields, each dialog opening
     * resets them to 0 and 1 first; otherwise a second opening would start at 51 and 13 and
     * produce empty lists.
     */
    private int number;
    private int numbers = 1;

    /**
     * Two-digit month string ("01" to "12") last picked in the dialog, used together with mYear by
     * setEditStateSucceed.
     */
    private String day;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stages_of_life;
    }

    @Override
    protected void initData() {
        // The bean may be null if the extra is missing; the non-"1" paths then return early and do
        // nothing.
        mPerfectInformationBean = getIntent().getParcelableExtra("information");
        mState = getIntent().getStringExtra("State");
        mLanguage = App.getInstance().getCurrentLanguageFlag();
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }

    @Override
    protected void initModel() {
        mEditStateActivityModel = new EditStateActivityModel(this);
    }

    /**
     * One Intent to FirstBirthActivity is built per click. Whichever branch forwards the bean
     * reuses it, including the dialog callback, which captures it.
     */
    @OnClick({R.id.tv_log_period, R.id.tv_get_pregnant, R.id.tv_avoid_pregnancy})
    public void onViewClicked(View view) {
        Intent intent = new Intent(EditStateActivity.this, FirstBirthActivity.class);
        switch (view.getId()) {
            case R.id.tv_log_period://记录经期
                // Update path: only the "goal" key is sent and no activity is started here.
                if ("1".equals(mState)) {
                    HashMap<String, String> map = new HashMap<>();
                    //设定状态
                    if ("zh-cn".equals(mLanguage)) {
                        map.put("goal", "记录经期");
                    } else if ("en-us".equals(mLanguage)) {
                        map.put("goal", "Log period");
                    } else {
                        map.put("goal", "Periode eingeben");
                    }
                    mEditStateActivityModel.userUpdate(map);
                } else {
                    // Without a bean there is nothing to forward, so the click is ignored.
                    if (mPerfectInformationBean == null) return;
                    if ("zh-cn".equals(mLanguage)) {
                        // The stage and the pass stage always get the same label.
                        mPerfectInformationBean.setPassStage("记录经期");
                        mPerfectInformationBean.setStage("记录经期");
                    } else if ("en-us".equals(mLanguage)) {
                        mPerfectInformationBean.setPassStage("Log period");
                        mPerfectInformationBean.setStage("Log period");
                    } else {
                        mPerfectInformationBean.setPassStage("Periode eingeben");
                        mPerfectInformationBean.setStage("Periode eingeben");
                    }
                    intent.putExtra("information", mPerfectInformationBean);
                    startActivity(intent);
                }
                break;
            case R.id.tv_get_pregnant://备孕
                if ("1".equals(mState)) {
                    number = 0;
                    numbers = 1;
                    // The dialog is created before its wheels are filled. The callback runs only
                    // on confirm, by which time the adapters below are set, and it maps each
                    // wheel's current index back into its list.
                    mConceiveTimeDialog = DialogUtils.conceiveTimeDialog(this, view1 -> {
                        String mMonth = mMonthList.get(mWheelMonth.getCurrentItem());
                        day = mMonth;
                        mYear = mOptionsItems.get(mWheelView.getCurrentItem());
                        HashMap<String, String> map = new HashMap<>();
                        if ("zh-cn".equals(mLanguage)) {
                            // With year Y and the third month picked, English gives "Get
                            // Pregnant-Y/03"; setEditStateSucceed's last branch receives text of
                            // this form.
                            map.put("goal", "备孕-" + mYear + "/" + mMonth);
                        } else if ("en-us".equals(mLanguage)) {
                            map.put("goal", "Get Pregnant-" + mYear + "/" + mMonth);
                        } else {
                            map.put("goal", "Schwanger werden-" + mYear + "/" + mMonth);
                        }
                        mEditStateActivityModel.userUpdate(map);
                    });
                    mWheelView = mConceiveTimeDialog.findViewById(R.id.wheel_view);
                    mWheelMonth = mConceiveTimeDialog.findViewById(R.id.wheel_month);
                    // TimeUtil.getYear() must return a numeric string, or parseLong throws
                    // NumberFormatException.
                    long year = Long.parseLong(TimeUtil.getYear());
                    mOptionsItems = new ArrayList<>();
                    // Builds 51 years, newest first: for year Y the list is Y, Y-1, ..., Y-50, so
                    // index 0 on the wheel is the current year.
                    for (; number < 51; number++) {
                        mOptionsItems.add((year - number) + "");
                    }
                    mWheelView.setTextSize(24);
                    mWheelView.setLineSpacingMultiplier(2.5F); // 设置两横线之间的间距
                    mWheelView.setAlphaGradient(true);
                    mWheelView.setDividerType(WheelView.DividerType.FILL);
                    // Text size, spacing, gradient, divider and visible count are set the same way
                    // on both wheels and in both branches.
                    mWheelView.setItemsVisibleCount(2);
                    mWheelView.setDividerColor(R.color.color_transparent);
                    mWheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
                    String mTime;
                    mMonthList = new ArrayList<>();
                    // Zero-pads single digits so every month has two characters: 3 becomes "03"
                    // and 11 stays "11", giving "01" through "12".
                    for (; numbers < 13; numbers++) {
                        if (numbers < 10) {
                            mTime = "0" + numbers;
                        } else {
                            mTime = numbers + "";
                        }
                        mMonthList.add(mTime);
                    }
                    mWheelMonth.setTextSize(24);
                    mWheelMonth.setLineSpacingMultiplier(2.5F);
                    mWheelMonth.setAlphaGradient(true);
                    mWheelMonth.setDividerType(WheelView.DividerType.FILL);
                    mWheelMonth.setItemsVisibleCount(2);
                    mWheelMonth.setDividerColor(R.color.color_transparent);
                    mWheelMonth.setAdapter(new ArrayWheelAdapter<>(mMonthList));
                } else {
                    if (mPerfectInformationBean == null) return;
                    number = 0;
                    numbers = 1;
                    // Same dialog as the update path, but the callback stores the choice in the
                    // bean instead of calling the model.
                    mConceiveTimeDialog = DialogUtils.conceiveTimeDialog(this, view1 -> {
                        String mMonth = mMonthList.get(mWheelMonth.getCurrentItem());
                        day = mMonth;
                        mYear = mOptionsItems.get(mWheelView.getCurrentItem());
                        if ("zh-cn".equals(mLanguage)) {
                            mPerfectInformationBean.setPassStage("备孕" + "-" + mYear + "/" + mMonth);
                            mPerfectInformationBean.setStage("备孕" + "-" + mYear + "/" + mMonth);
                        } else if ("en-us".equals(mLanguage)) {
                            mPerfectInformationBean.setPassStage("Get Pregnant" + "-" + mYear + "/" + mMonth);
                            mPerfectInformationBean.setStage("Get Pregnant" + "-" + mYear + "/" + mMonth);
                        } else {
                            mPerfectInformationBean.setPassStage("Schwanger werden" + "-" +mYear + "/" +  mMonth);
                            mPerfectInformationBean.setStage("Schwanger werden" + "-" + mYear + "/" + mMonth);
                        }
                        // The bean goes on the intent inside the callback, after its stage is set,
                        // so the next screen sees the picked year and month.
                        intent.putExtra("information", mPerfectInformationBean);
                        startActivity(intent);
                        // The dialog is closed only after the next screen has been started.
                        mConceiveTimeDialog.dismiss();
                    });
                    mWheelView = mConceiveTimeDialog.findViewById(R.id.wheel_view);
                    mWheelMonth = mConceiveTimeDialog.findViewById(R.id.wheel_month);
                    long year = Long.parseLong(TimeUtil.getYear());
                    mOptionsItems = new ArrayList<>();
                    for (; number < 51; number++) {
                        mOptionsItems.add((year - number) + "");
                    }
                    mWheelView.setTextSize(24);
                    mWheelView.setLineSpacingMultiplier(2.5F); // 设置两横线之间的间距
                    mWheelView.setAlphaGradient(true);
                    mWheelView.setDividerType(WheelView.DividerType.FILL);
                    mWheelView.setItemsVisibleCount(2);
                    mWheelView.setDividerColor(R.color.color_transparent);
                    mWheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
                    String mTime;
                    mMonthList = new ArrayList<>();
                    for (; numbers < 13; numbers++) {
                        if (numbers < 10) {
                            mTime = "0" + numbers;
                        } else {
                            mTime = numbers + "";
                        }
                        mMonthList.add(mTime);
                    }

                    mWheelMonth.setTextSize(24);
                    mWheelMonth.setLineSpacingMultiplier(2.5F);
                    mWheelMonth.setAlphaGradient(true);
                    mWheelMonth.setDividerType(WheelView.DividerType.FILL);
                    mWheelMonth.setItemsVisibleCount(2);
                    mWheelMonth.setDividerColor(R.color.color_transparent);
                    mWheelMonth.setAdapter(new ArrayWheelAdapter<>(mMonthList));
                }
                break;
            case R.id.tv_avoid_pregnancy://避孕
                if ("1".equals(mState)) {
                    HashMap<String, String> map = new HashMap<>();
                    if ("zh-cn".equals(mLanguage)) {
                        map.put("goal", "避孕");
                    } else if ("en-us".equals(mLanguage)) {
                        map.put("goal", "Avoid Pregnancy");
                    } else {
                        map.put("goal", "Schwangerschaft vermeiden");
                    }
                    mEditStateActivityModel.userUpdate(map);
                } else {
                    if (mPerfectInformationBean == null) return;
                    if ("zh-cn".equals(mLanguage)) {
                        mPerfectInformationBean.setPassStage("避孕");
                        mPerfectInformationBean.setStage("避孕");
                    } else if ("en-us".equals(mLanguage)) {
                        mPerfectInformationBean.setPassStage("Avoid Pregnancy");
                        mPerfectInformationBean.setStage("Avoid Pregnancy");
                    } else {
                        mPerfectInformationBean.setPassStage("Schwangerschaft vermeiden");
                        mPerfectInformationBean.setStage("Schwangerschaft vermeiden");
                    }
                    intent.putExtra("information", mPerfectInformationBean);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Maps a two-digit month such as "07" to its English name ("July"). Any other input, including
     * "7", returns an empty string, and a null argument throws because a String switch
     * dereferences it.
     */
    private String getMonth(String month) {
        switch (month) {
            case "01":
                return "January";
            case "02":
                return "February";
            case "03":
                return "March";
            case "04":
                return "April";
            case "05":
                return "May";
            case "06":
                return "June";
            case "07":
                return "July";
            case "08":
                return "August";
            case "09":
                return "September";
            case "10":
                return "October";
            case "11":
                return "November";
            case "12":
                return "December";
        }
        return "";
    }

    //修改用户数据成功
    public void setEditStateSucceed(String mGoal) {
        // Picks a branch by matching mGoal against every language's label, so a goal in any
        // language is recognised. It then stores the label for the current mLanguage.
        LoginInfoBean account = getAccount();
        // The English label must match exactly, while the Chinese and German ones only need to be
        // contained. mGoal must be non-null whenever it is not "Log period", since contains is
        // called on it.
        if ("Log period".equals(mGoal) || mGoal.contains("记录经期") || mGoal.contains("Periode eingeben")) {//记录经期
            Intent mPeriodIntent = new Intent();
            if ("zh-cn".equals(mLanguage)) {
                //设定状态
                account.setGoal("记录经期");
                mPeriodIntent.putExtra("myStage", "记录经期");
            } else if ("en-us".equals(mLanguage)) {
                account.setGoal("Log period");
                mPeriodIntent.putExtra("myStage", "Log period");
            } else {
                account.setGoal("Periode eingeben");
                mPeriodIntent.putExtra("myStage", "Periode eingeben");
            }
            setAccount(account);
            // All three branches hand back result code 5 with a "myStage" extra, then finish.
            setResult(5, mPeriodIntent);
            finish();
        } else if ("Avoid Pregnancy".equals(mGoal) || mGoal.contains("避孕") || mGoal.contains("Schwangerschaft vermeiden")) {//避孕
            Intent mAvoidPregnancyIntent = new Intent();
            if ("zh-cn".equals(mLanguage)) {
                account.setGoal("避孕");
                mAvoidPregnancyIntent.putExtra("myStage", "避孕");
            } else if ("en-us".equals(mLanguage)) {
                account.setGoal("Avoid Pregnancy");
                mAvoidPregnancyIntent.putExtra("myStage", "Avoid Pregnancy");
            } else {
                account.setGoal("Schwangerschaft vermeiden");
                mAvoidPregnancyIntent.putExtra("myStage", "Schwangerschaft vermeiden");
            }
            setAccount(account);
            setResult(5, mAvoidPregnancyIntent);
            finish();
        } else {
            // Any goal that matches neither branch above is treated as get pregnant.
            Intent intent = new Intent();
            if ("zh-cn".equals(mLanguage)) {
                // Rebuilt from mYear and day rather than mGoal, with a space before the dash, e.g.
                // "备孕 -Y/03". If no dialog pick happened, both parts read as "null".
                account.setGoal("备孕" + " -" + mYear + "/" + day);
                setAccount(account);
                intent.putExtra("myStage", "备孕");
            } else if ("en-us".equals(mLanguage)) {
                // English keeps mGoal unchanged, e.g. "Get Pregnant-Y/03", while "myStage" carries
                // only the bare label.
                account.setGoal(mGoal);
                intent.putExtra("myStage", "Get Pregnant");
            } else {
                account.setGoal("Schwanger werden" + " -" + mYear + "/" + day);
                intent.putExtra("myStage", "Schwanger werden");
            }
            // The Chinese branch has already saved the account once, so this writes the same
            // account again.
            setAccount(account);
            setResult(5, intent);
            finish();
        }
    }
}
