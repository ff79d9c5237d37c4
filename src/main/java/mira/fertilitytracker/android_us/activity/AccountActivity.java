/*
 * Runs the account settings screen: it shows the signed-in email and routes three taps to logout,
 * password change and language choice. initModel creates the AccountActivityModel and fills
 * tvAccount from getAccount(), so the bound views must exist by then. Logout goes through a
 * confirm dialog held in the dialog field, and only its confirm button calls the model's
 * userLogout.
 */
package mira.fertilitytracker.android_us.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.model.AccountActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.tv_AccountTs)
    TextView tvAccountTs;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_ChangePassword)
    TextView tvChangePassword;
    @BindView(R.id.tv_Language)
    TextView tvLanguage;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    private AccountActivityModel mAccountActivityModel;
    /**
     * Set by showLogOutDialog, and reset to null by either dialog button after it dismisses the
     * dialog.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        setTitle(getReString(R.string.Settings));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }


    @Override
    protected void initModel() {
        mAccountActivityModel = new AccountActivityModel(this);
        // Appending an empty string turns the value into a String, so a null email would display
        // as the text null.
        tvAccount.setText(getAccount().getEmail()+"");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so the layout must be in place when
        // it runs; here it follows super.onCreate.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tvLogout, R.id.tv_ChangePassword, R.id.tv_Language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogout:
                // Each case goes on only when FastClickUtils.isClickFilter() returns true;
                // otherwise the tap is ignored.
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                showLogOutDialog();
                break;
            case R.id.tv_ChangePassword:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.tv_Language:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                startActivity(LanguageActivity.class);
                break;
        }
    }

    private void showLogOutDialog() {
        // Shows a choice dialog with an empty title and the suretologout message. The same
        // listener receives both button clicks and tells them apart by view id.
        dialog = DialogUtils.promptChooseDialog(
                AccountActivity.this,
                "",
                getReString(R.string.suretologout),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                // The null check keeps a repeated tap after dismissal from
                                // dereferencing the cleared field.
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                break;
                            case R.id.tv_confirm:
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }

                                // Logout itself is left to AccountActivityModel; the cancel button
                                // only closes the dialog.
                                mAccountActivityModel.userLogout();

                                break;
                        }
                    }
                }, false);
    }

}
