package mira.fertilitytracker.android_us.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.model.CreateAccountActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.ed_account)  EditText edAccount;
    @BindView(R.id.im_account)  ImageView imAccount;
    @BindView(R.id.li_account)  LinearLayout liAccount;
    @BindView(R.id.tv_format)   TextView tvFormat;
    @BindView(R.id.ed_password) EditText edPassword;
    @BindView(R.id.im_password) ImageView imPassword;
    @BindView(R.id.li_password) LinearLayout liPassword;
    @BindView(R.id.cb_check)    CheckBox cbCheck;
    @BindView(R.id.tv_content)  TextView tvContent;
    @BindView(R.id.tv_confirm)  TextView tvConfirm;
    /**
     * Mirrors imPassword's selected state; true means the password is shown as plain text, false
     * means it is masked.
     */
    private boolean isSelected;
    /**
     * Created in initModel; the confirm branch sends the registration request through it.
     */
    private CreateAccountActivityModel mCreateAccountActivityModel;
    /**
     * One field per prompt, so each dialog's button dismisses the dialog it belongs to and clears
     * that reference.
     */
    private Dialog promptDialog;
    private Dialog mEdAccountDialog;
    private Dialog mEdPasswordDialog;
    private Dialog mPasswordDialog;
    private Dialog mPromptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_account;
    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.CreateAccount));
        StatusBarUtil.fitTitleBar(this,getrlTitle());

        // 生成一个SpannableString对象
        SpannableString spannableString = new SpannableString(getReString(R.string.termofuseandprivacy));
        // 设置文字的单击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, TermsOfUseActivity.class);
                intent.putExtra("title", getReString(R.string.TermsOfUse));
                // Both links open TermsOfUseActivity; only the title and the type extra differ,
                // "0" here and "1" for the privacy link.
                intent.putExtra("type", "0");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.green));
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, TermsOfUseActivity.class);
                intent.putExtra("title",getReString(R.string.PrivacyPolicy) );
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.green));
            }
        };
        // Each span covers the first occurrence of its title inside the combined text. Start is
        // the index and end adds the title length, so a 12-character title at index 5 gets the
        // range 5 to 17.
        int line = spannableString.toString().indexOf(getReString(R.string.TermsOfUse));
        int line2 = getReString(R.string.TermsOfUse).length()+line;

        int line3 = spannableString.toString().indexOf(getReString(R.string.PrivacyPolicy));
        int line4 = getReString(R.string.PrivacyPolicy).length() + line3;

        // The spans only receive taps because tvContent is given LinkMovementMethod below.
        spannableString.setSpan(clickableSpan, line, line2, 0);
        spannableString.setSpan(clickableSpan2, line3, line4, 0);

        //配置给TextView
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        setEdAccount();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initModel() {
        mCreateAccountActivityModel = new CreateAccountActivityModel(this);
    }

    private void setEdAccount() {
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs only on non-empty text; clearing the field leaves the error icon
                // and format hint as they were.
                if(s.length()>0) {
                    // The trimmed text is checked, so spaces around the address don't affect the
                    // result.
                    if(!Utils.isEmail(edAccount.getText().toString().trim())) {
                        setAccountError();
                    }else{
                        setAccountRight();
                    }
                }
            }
        });

        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password icon appears only while the field has text.
                if(s.length()>0) {
                    imPassword.setVisibility(View.VISIBLE);
                }else{
                    imPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The starting input type follows the icon's selected state from the layout, so isSelected
        // and the field begin in step.
        isSelected = imPassword.isSelected();
        if(isSelected){
            edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            edPassword.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    private void setAccountError(){
        imAccount.setVisibility(View.VISIBLE);
        tvFormat.setVisibility(View.VISIBLE);
    }

    private void setAccountRight(){
        imAccount.setVisibility(View.INVISIBLE);
        tvFormat.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.im_account, R.id.tv_confirm, R.id.im_password})
    public void onViewClicked(View view) {
        Intent intent = new Intent(RegisterActivity.this, TermsOfUseActivity.class);
        switch (view.getId()) {
            case R.id.im_account:
                // Each branch acts only when FastClickUtils.isClickFilter returns true; otherwise
                // the click returns with no effect.
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // Empties the account field; the watcher then sees zero length and leaves the
                // error views unchanged.
                edAccount.setText(null);
                break;
            case R.id.im_password:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // Flips the stored state and the icon together, then resets the input type:
                // VISIBLE_PASSWORD shows the characters, PASSWORD masks them.
                isSelected = !isSelected;
                imPassword.setSelected(isSelected);
                if(isSelected){
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // Checks run in this order: empty account, empty password, unchecked terms, then
                // password length. The first failure shows its prompt and returns, so one tap
                // opens at most one dialog.
                if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
                    mEdAccountDialog = DialogUtils.promptDialog(this, "", getReString(R.string.cannot_empty), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mEdAccountDialog.dismiss();
                            mEdAccountDialog = null;
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(edPassword.getText().toString().trim())) {
                    mEdPasswordDialog = DialogUtils.promptDialog(this, "", getReString(R.string.password_empty), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mEdPasswordDialog.dismiss();
                            mEdPasswordDialog = null;
                        }
                    });
                    return;
                }
                if (!cbCheck.isChecked()) {
                    promptDialog = DialogUtils.promptDialog(this, "", getReString(R.string.PleaseRead), new View.OnClickListener() {
                        @Override
                        public   void onClick(View view) {
                            promptDialog.dismiss();
                            promptDialog = null;
                        }
                    });
                    return;
                }
                // Length is measured on the untrimmed text and must be 8 to 30 inclusive: 7
                // characters fails, 8 and 30 pass, 31 fails. A password of only spaces never
                // reaches this check, because the empty check trims first.
                if (edPassword.getText().toString().length()<8||edPassword.getText().toString().length()>30) {
                    mPasswordDialog = DialogUtils.promptDialog(this, "", getReString(R.string.PasswordTS), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPasswordDialog.dismiss();
                            mPasswordDialog = null;
                        }
                    });
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                // The email is sent trimmed; the password is sent exactly as typed.
                params.put("email", edAccount.getText().toString().trim());
                params.put("password", edPassword.getText().toString());
                mCreateAccountActivityModel.register(params);
        }
    }

    /**
     * Called after a successful registration; the prompt's button dismisses the dialog and then
     * finishes this screen.
     */
    public void registerSucces() {
        mPromptDialog = DialogUtils.promptDialog(RegisterActivity.this, getReString(R.string.AccountSuccessful), getReString(R.string.PleaseLogin), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPromptDialog.dismiss();
                finish();
            }
        });
    }
}
