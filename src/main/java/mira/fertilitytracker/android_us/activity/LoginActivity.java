/*
 * Runs the email-and-password sign-in screen. initData picks a language code from the device
 * locale unless the screen was restarted by the language dialog. initView wires the text watchers
 * that drive the clear icon, the format hint and the password visibility toggle, and onViewClicked
 * handles every bound click. A confirm click checks the fields in order and hands a parameter map
 * to LoginViewActivityModel. LoginSuccess then stores the token and asks for the profile, and
 * setLoginInfoBean opens the main screen or the name screen depending on the profile's fresh flag.
 */
package mira.fertilitytracker.android_us.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.LoginSucceedBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.model.LoginViewActivityModel;
import mira.fertilitytracker.android_us.utils.CommonUtils;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.LocalManageUtil;
import mira.fertilitytracker.android_us.util.OSUtil;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

/**
 * Desc: 登录页面
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.tv_forgot)
    TextView tvForgot;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    /**
     * Created in initModel; the confirm click and LoginSuccess both call it, so initModel must run
     * before either of them.
     */
    private LoginViewActivityModel mLoginActivityModel;
    @BindView(R.id.im_account)
    ImageView imAccount;
    @BindView(R.id.im_password)
    ImageView imPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_format)
    TextView tvFormat;
    /**
     * Both account checks on confirm share this dialog. It is set back to null when dismissed, so
     * a non-null value means a prompt is already showing and no second one is built.
     */
    private Dialog mEdAccountDialog;
    /**
     * Same show-once rule as mEdAccountDialog, here for the empty-password prompt.
     */
    private Dialog mPasswordDialog;
    /**
     * Mirrors imPassword's selected state: true means the password is shown in plain text, false
     * means it is masked.
     */
    private boolean isSelected;
    @BindView(R.id.li_password)
    LinearLayout liPassword;
    /**
     * Kept so the dialog's own buttons can dismiss it; each tap on the language view builds and
     * assigns a new dialog.
     */
    private Dialog mSelectLanguageDialog;

    /**
     * Stores a language code from the device locale: zh gives 1, en gives 2, de gives 3, and any
     * other language falls back to 2. For example, a French locale stores 2.
     */
    @Override
    protected void initData() {
        // A restart from the language dialog carries this extra, and returning here keeps the
        // user's choice from being replaced by the locale default.
        if (getIntent().getBooleanExtra("languageSelected", false)) {
            return;
        }
        String language = Locale.getDefault().getLanguage();
        if ("zh".equals(language)) {
            LocalManageUtil.saveSelectLanguage(this, 1);
        } else if ("en".equals(language)) {
            LocalManageUtil.saveSelectLanguage(this, 2);
        } else if ("de".equals(language)) {
            LocalManageUtil.saveSelectLanguage(this, 3);
        } else {
            //其它按默认处理
            LocalManageUtil.saveSelectLanguage(this, 2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.Login));
        hiddenReturn();
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        // The layout hides this screen's own fields (the current sign-in screen shares it).
        for (View v : new View[]{tvLanguage, vLine2, vLine3, edAccount, edPassword, liPassword}) {
            v.setVisibility(View.VISIBLE);
        }
        // The title bar's right action opens registration.
        setTitleRight(getReString(R.string.CreateAccount), view -> {
            startActivity(RegisterActivity.class);
        });
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty account shows the clear icon. The format hint stays visible while
                // Utils.isEmail rejects the text and hides once it accepts it.
                if (s.length() > 0) {
                    imAccount.setVisibility(View.VISIBLE);
                    if (!Utils.isEmail(s.toString())) {
                        showAccountFormatView();
                    } else {
                        hideAccountFormatView();
                    }
                } else {
                    // Emptying the field hides both the clear icon and the hint, so an empty field
                    // never shows a format error.
                    imAccount.setVisibility(View.GONE);
                    hideAccountFormatView();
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
                if (s.length() > 0) {
                    imPassword.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the toggle icon's space, so the password
                    // row does not shift when typing starts.
                    imPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The initial input type follows the icon's selected state. TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // shows the password in plain text, and TYPE_TEXT_VARIATION_PASSWORD masks it.
        isSelected = imPassword.isSelected();
        if (isSelected) {
            edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    protected void initModel() {
        mLoginActivityModel = new LoginViewActivityModel(this);
    }

    private void showAccountFormatView() {
        tvFormat.setVisibility(View.VISIBLE);
    }

    private void hideAccountFormatView() {
        tvFormat.setVisibility(View.GONE);
    }

    /**
     * Handles the five click targets bound in LoginActivity_ViewBinding. Each branch goes on only
     * when FastClickUtils.isClickFilter() returns true; otherwise the click is dropped.
     */
    @OnClick({R.id.tv_forgot, R.id.tv_language, R.id.im_account, R.id.im_password, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                startActivity(ForgotActivity.class);
                break;
            case R.id.tv_language:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // Each language button does nothing if that language is already the current flag.
                // Otherwise it saves the code, dismisses the dialog and restarts this screen.
                mSelectLanguageDialog = DialogUtils.selectLanguageDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                // Cancel stores code 0 rather than leaving the previous choice in
                                // place.
                                LocalManageUtil.saveSelectLanguage(LoginActivity.this, 0);
                                mSelectLanguageDialog.dismiss();
                                break;
                            case R.id.tv_zw:
                                if (!FastClickUtils.isClickFilter()) {
                                    return;
                                }
                                //中文
                                if (App.getInstance().getCurrentLanguageFlag().equals("zh-cn")) {
                                    return;
                                }
                                //当前非中文
                                LocalManageUtil.saveSelectLanguage(LoginActivity.this, 1);
                                mSelectLanguageDialog.dismiss();
                                // NEW_TASK with CLEAR_TASK starts a fresh LoginActivity in a
                                // cleared task. The languageSelected extra makes its initData skip
                                // the locale default, so the code just saved stays.
                                Intent intentT = new Intent(LoginActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("languageSelected", true);
                                startActivity(intentT);
                                break;
                            case R.id.tv_yw:
                                if (!FastClickUtils.isClickFilter()) {
                                    return;
                                }
                                //英文
                                if (App.getInstance().getCurrentLanguageFlag().equals("en-us")) {
                                    return;
                                }
                                //当前非英文
                                LocalManageUtil.saveSelectLanguage(LoginActivity.this, 2);
                                mSelectLanguageDialog.dismiss();
                                Intent intent = new Intent(LoginActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("languageSelected", true);
                                startActivity(intent);
                                break;
                            case R.id.tv_de:
                                if (!FastClickUtils.isClickFilter()) {
                                    return;
                                }
                                //德语
                                if (App.getInstance().getCurrentLanguageFlag().equals("de")) {
                                    return;
                                }
                                //当前非德语
                                LocalManageUtil.saveSelectLanguage(LoginActivity.this, 3);
                                mSelectLanguageDialog.dismiss();
                                Intent intent1 = new Intent(LoginActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("languageSelected", true);
                                startActivity(intent1);
                                break;
                        }
                    }
                });
                break;
            case R.id.im_account:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // The clear icon empties the field; the account watcher then hides the icon and
                // the format hint.
                edAccount.setText(null);
                break;
            case R.id.im_password:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // The flag, the icon's selected state and the input type are flipped together so
                // all three stay in step. CLASS_TEXT with VISIBLE_PASSWORD shows the characters,
                // and with PASSWORD it masks them.
                isSelected = !isSelected;
                imPassword.setSelected(isSelected);
                if (isSelected) {
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // The checks run in a fixed order and stop at the first failure: empty account,
                // then email format, then empty password. Only a form that passes all three
                // reaches the request.
                String s = edAccount.getText().toString().trim();
                if (Utils.isEmpty(s)) {
                    if (mEdAccountDialog == null) {
                        mEdAccountDialog = DialogUtils.promptDialog(this, "", getReString(R.string.cannot_empty), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mEdAccountDialog.dismiss();
                                mEdAccountDialog = null;
                            }
                        });
                    }
                    return;
                }
                //校验邮箱
                if (!Utils.isEmail(s)) {
                    // Shares mEdAccountDialog with the empty check, so at most one account prompt
                    // exists at a time.
                    if (mEdAccountDialog == null) {
                        mEdAccountDialog = DialogUtils.promptDialog(this, "", getReString(R.string.email_format), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mEdAccountDialog.dismiss();
                                mEdAccountDialog = null;
                            }
                        });
                    }
                    return;
                }
                // The password is trimmed only for this check. A password made only of spaces is
                // rejected, but the map below sends the text untrimmed, so " pw " is sent with its
                // spaces.
                if (Utils.isEmpty(edPassword.getText().toString().trim())) {
                    if (mPasswordDialog == null) {
                        mPasswordDialog = DialogUtils.promptDialog(this, "", getReString(R.string.password_empty), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPasswordDialog.dismiss();
                                mPasswordDialog = null;
                            }
                        });
                    }
                    return;
                }
                // Request parameters: the app version name, the device model, the trimmed email, a
                // fixed os value, the raw password and the system version.
                HashMap<String, String> map = new HashMap<>();
                map.put("appVersion", CommonUtils.getLocalVersionName(App.getInstance()));
                map.put("device", OSUtil.getSystemModel());
                map.put("email", edAccount.getText().toString().trim());
                map.put("os", "android");
                map.put("password", edPassword.getText().toString());
                map.put("version", OSUtil.getSystemVersion());
                mLoginActivityModel.login(map);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds LoginActivity_ViewBinding against the decor view, which fills
        // the @BindView fields and attaches the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition when this screen closes.
        overridePendingTransition(0, 0);
    }

    /**
     * Writes the token under "TOKEN" before requesting the profile, so the token is already stored
     * when loginInfo runs.
     */
    public void LoginSuccess(LoginSucceedBean bean) {
        //登录成功，保存token
        SpfsUtils.write(this, "TOKEN", bean.getData());
        //去获取个人信息
        mLoginActivityModel.loginInfo();
    }

    @Override
    public void setLoginInfoBean(LoginInfoBean loginInfoBean) {
        // A fresh value of 1 stores the profile as a one-element list under "USER_INFO" and opens
        // MainActivity. Any other value opens NameActivity without storing it. Both paths clear
        // the task, so Back does not return here.
        if (loginInfoBean.getFresh() == 1) {
            List<LoginInfoBean> loginInfoBeanList = new ArrayList<>();
            loginInfoBeanList.add(loginInfoBean);
            SpfsUtils.write(this, "USER_INFO", loginInfoBeanList);
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            startActivity(new Intent(this, NameActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }

    }
}
