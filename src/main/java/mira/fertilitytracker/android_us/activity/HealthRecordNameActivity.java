/*
 * Lets the user edit the first and last name stored on the account. initData fills both fields
 * from getAccount() and ties each small label's visibility to whether its field holds text. On
 * confirm, both trimmed names are checked for emptiness and emoji, then sent together as a map to
 * HealthRecordNameActivityModel.userUpdate. setNameSucceed writes the names back into the account,
 * returns them to the caller with result code 1 and closes the screen.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.model.HealthRecordNameActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

/**
 * 名字
 */
public class HealthRecordNameActivity extends BaseActivity {

    @BindView(R.id.tv_firstName)
    TextView tvFirstName;
    @BindView(R.id.ed_firstName)
    EditText edFirstName;
    @BindView(R.id.tv_lastName)
    TextView tvLastName;
    @BindView(R.id.ed_lastName)
    EditText edLastName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Created in initModel and used by onViewClicked, so a confirm tap relies on initModel having
     * run first.
     */
    private HealthRecordNameActivityModel mHealthRecordNameActivityModel;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_my_name;
    }

    @Override
    protected void initData() {
        edFirstName.setText(getAccount().getFirstName());
        edLastName.setText(getAccount().getLastName());
        // A label is shown only when the stored name is non-empty; INVISIBLE rather than GONE
        // keeps its space, so the fields do not shift when it toggles.
        if (!Utils.isEmpty(getAccount().getFirstName())) {
            tvFirstName.setVisibility(View.VISIBLE);
        } else {
            tvFirstName.setVisibility(View.INVISIBLE);
        }
        if (!Utils.isEmpty(getAccount().getLastName())) {
            tvLastName.setVisibility(View.VISIBLE);
        } else {
            tvLastName.setVisibility(View.INVISIBLE);
        }
        // Only afterTextChanged does any work. It re-checks the length after each edit, so
        // clearing the field hides the label and typing one character shows it again.
        edFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvFirstName.setVisibility(View.VISIBLE);
                } else {
                    tvFirstName.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The same rule applies to the last-name label, tracked separately from the first name.
        edLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvLastName.setVisibility(View.VISIBLE);
                } else {
                    tvLastName.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.Name));
        StatusBarUtil.fitTitleBar(HealthRecordNameActivity.this, getrlTitle());

    }

    @Override
    protected void initModel() {
        mHealthRecordNameActivityModel = new HealthRecordNameActivityModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {

        // Proceeds only when FastClickUtils.isClickFilter() returns true; otherwise the tap is
        // dropped before any validation.
        if (!FastClickUtils.isClickFilter()) return;
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String firstName = edFirstName.getText().toString().trim();
        String lastName = edLastName.getText().toString().trim();

        // Checks run in a fixed order: first-name empty, last-name empty, first-name emoji,
        // last-name emoji. Only the first failure is shown as a toast, and nothing is sent unless
        // all four pass.
        if (TextUtils.isEmpty(firstName)) {
            showToast(getReString(R.string.first_empty));
            return;
        }
        if (TextUtils.isEmpty(lastName)) {
            showToast(getReString(R.string.last_empty));
            return;
        }
        if (Utils.isEmoji2(firstName)) {
            showToast(getReString(R.string.firstcontainemoji));
            return;
        }
        if (Utils.isEmoji2(lastName)) {
            showToast(getReString(R.string.lastcontainemoji));
            return;
        }
        // Both names go into one map under the keys lastName and firstName, so a single update
        // call carries them.
        HashMap<String, String> jasosn = new HashMap<>();
        jasosn.put("lastName", lastName);
        jasosn.put("firstName", firstName);
        mHealthRecordNameActivityModel.userUpdate(jasosn);
    }

    /**
     * Re-reads and trims the edit texts rather than reusing the values from onViewClicked, and
     * saves them into the account through setAccount before reporting back.
     */
    public void setNameSucceed() {
        LoginInfoBean account = getAccount();
        account.setFirstName(edFirstName.getText().toString().trim());
        account.setLastName(edLastName.getText().toString().trim());
        setAccount(account);
        Intent intent = new Intent();
        // The two parts are joined with no separator, so a first name Ab and last name Cd return
        // the extra name as AbCd.
        intent.putExtra("name", edFirstName.getText().toString().trim() + edLastName.getText().toString().trim());
        // The caller receives result code 1 with this intent, and finish() then closes the screen.
        setResult(1, intent);
        finish();
    }
}
