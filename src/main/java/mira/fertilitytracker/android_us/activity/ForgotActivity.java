/*
 * Screen that asks the server for a password reset. As the user types, a text watcher shows or
 * hides an invalid-email marker for non-empty input. On confirm, empty input opens a prompt
 * dialog; any other input goes as {"email": trimmed text} to
 * ForgotPasswordActivityModel.userForget. errorSent is public so that a caller outside this class
 * can show a failure dialog whose resend button repeats the same request.
 */
package mira.fertilitytracker.android_us.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.model.ForgotPasswordActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

/**
 * 忘记密码
 */

public class ForgotActivity extends BaseActivity {
    @BindView(R.id.im_account)
    ImageView imAccount;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.tv_Invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Dialog shown for empty input. It is set to null once dismissed.
     */
    private Dialog mCannotEmptyDialog;
    /**
     * Failure dialog from errorSent. Its click handler dismisses it through this field.
     */
    private Dialog mDialog;
    private ForgotPasswordActivityModel mForgotActivityModel;


    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.ForgotPassword));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text that fails Utils.isEmail shows the error markers. Cleared
                // text hides them, so an empty field shows no error.
                if (editable.length() > 0) {
                    if (!Utils.isEmail(edAccount.getText().toString().trim())) {
                        setAccountError();
                    } else {
                        setAccountRight();
                    }
                } else if (editable.length() == 0) {
                    setAccountRight();
                }
            }
        });
    }

    /**
     * 输入账号错误提示
     */
    private void setAccountError() {
        // The error icon is also the clear button; onViewClicked empties the field when it is
        // tapped.
        imAccount.setVisibility(View.VISIBLE);
        tvInvalid.setVisibility(View.VISIBLE);
    }

    /**
     * 输入账号正确提示
     */
    private void setAccountRight() {
        // INVISIBLE rather than GONE keeps the layout from shifting as the markers toggle.
        imAccount.setVisibility(View.INVISIBLE);
        tvInvalid.setVisibility(View.INVISIBLE);
    }

    public void errorSent() {
        mDialog = DialogUtils.sendFailureDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_contact:
                        mDialog.dismiss();
                        break;
                    // Resend dismisses the dialog and repeats the request with the field's current
                    // trimmed text. No emptiness check is made here.
                    case R.id.tv_resend:
                        mDialog.dismiss();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("email", edAccount.getText().toString().trim());
                        mForgotActivityModel.userForget(map);
                        break;
                }
            }
        });
    }


    @Override
    protected void initModel() {
        // Model created here. errorSent and onViewClicked both call userForget on it.
        mForgotActivityModel = new ForgotPasswordActivityModel(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.im_account, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.im_account:
                if (!FastClickUtils.isClickFilter()){return;}
                // Clearing the text fires afterTextChanged with length 0, which hides the error
                // markers.
                edAccount.setText(null);
                break;
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()){return;}

                // The text is trimmed before the check, and the same trimmed value is what gets
                // sent.
                if (Utils.isEmpty(edAccount.getText().toString().trim())) {
                    mCannotEmptyDialog = DialogUtils.promptDialog(this, "", getReString(R.string.cannot_empty), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCannotEmptyDialog.dismiss();
                            // Dropping the reference lets the dialog be collected and marks that
                            // none is showing.
                            mCannotEmptyDialog = null;
                        }
                    });
                } else {
                    // Only emptiness is checked at this point; the email format is not re-checked
                    // before the request.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("email", edAccount.getText().toString().trim());
                    mForgotActivityModel.userForget(map);
                }
                break;
        }
    }

}
