/*
 * Collects the user's first and last name. Each field's label is shown only while the field has
 * text, and confirming trims and checks both names before moving on. A valid pair is put into a
 * PerfectInformationBean and sent to EditStateActivity as the "information" extra.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

/**
 * 姓名界面
 */
public class NameActivity extends BaseActivity {

    @BindView(R.id.ed_firstName)
    EditText edFirstName;
    @BindView(R.id.tv_firstName)
    TextView tvFirstName;
    @BindView(R.id.ed_lastName)
    EditText edLastName;
    @BindView(R.id.tv_lastName)
    TextView tvLastName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        // The label is set to INVISIBLE rather than GONE when the field is empty, so it keeps its
        // space and the layout does not shift while the user types.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initModel() {

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // When FastClickUtils.isClickFilter returns false, the confirm tap is dropped.
        if (!FastClickUtils.isClickFilter())
            return;
        //获取姓名；跳入下一个编辑界面
        String firstName = edFirstName.getText().toString().trim();
        String LastName = edLastName.getText().toString().trim();
        // Input is trimmed first, so a name made only of spaces is treated as empty. Empty checks
        // run before the emoji checks, and each failure shows one toast and stops at the first
        // problem found.
        if (TextUtils.isEmpty(firstName)) {
            showToast(getReString(R.string.first_empty));
            return;
        }

        if (TextUtils.isEmpty(LastName)) {
            showToast(getReString(R.string.last_empty));
            return;
        }


        // A name for which Utils.isEmoji2 returns true is rejected with its own message for each
        // field.
        if (Utils.isEmoji2(firstName)) {
            showToast(getReString(R.string.firstcontainemoji));
            return;
        }

        if (Utils.isEmoji2(LastName)) {
            showToast(getReString(R.string.lastcontainemoji));
            return;
        }

        // The bean carries only the two names; the next screen receives it through the intent, so
        // it must be Serializable or Parcelable for putExtra to accept it.
        PerfectInformationBean perfectInformationBean = new PerfectInformationBean();
        perfectInformationBean.setFirst_name(firstName);
        perfectInformationBean.setLast_name(LastName);

        Intent intent = new Intent(this, EditStateActivity.class);
       Log.i("hemin", "NameActivity onViewClicked: perfectInformationBean = " + perfectInformationBean.toString());
        intent.putExtra("information", perfectInformationBean);
        startActivity(intent);
    }
}
