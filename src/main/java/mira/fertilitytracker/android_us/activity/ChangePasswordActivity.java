/*
 * Change-password form in which watchers on the new and confirm fields show or hide their eye and
 * delete icons as text appears. setEdPassword switches masking from the isSelected flags, which
 * the eye icons toggle. The confirm button validates all three fields in order and sends the old
 * and new passwords through the model's resetPwd. setEdAccount runs from initView and uses views
 * bound in onCreate.
 */
package mira.fertilitytracker.android_us.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import mira.fertilitytracker.android_us.model.ChangePasswordActivityModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Mirror the selected state of the eye icons for the new and confirm fields; true means the
     * text is shown unmasked.
     */
    private boolean isSelected, isSelected2;
    @BindView(R.id.ed_old_password)
    EditText edOldPassword;
    @BindView(R.id.ed_new_password)
    EditText edNewPassword;
    @BindView(R.id.ed_confirm_password)
    EditText edConfirmPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.im_new_password)
    ImageView imNewPassword;
    @BindView(R.id.im_password)
    ImageView imPassword;
    @BindView(R.id.tv_errorTs)
    TextView tvErrorTs;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.im_delete1)
    ImageView imDelete1;
    private ChangePasswordActivityModel mChangePasswordActivityModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }


    private void setEdAccount() {
        edNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty new-password field hides its eye and delete icons and shows tvErrorTs;
                // any text reverses all three.
                if (editable.length() <= 0) {
                    imNewPassword.setVisibility(View.INVISIBLE);
                    tvErrorTs.setVisibility(View.VISIBLE);
                    imDelete1.setVisibility(View.INVISIBLE);

                } else {
                    imNewPassword.setVisibility(View.VISIBLE);
                    tvErrorTs.setVisibility(View.INVISIBLE);
                    imDelete1.setVisibility(View.VISIBLE);
                }
            }
        });
        edConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same toggling for the confirm field, without an error hint.
                if (editable.length() <= 0) {
                    imPassword.setVisibility(View.INVISIBLE);
                    imDelete.setVisibility(View.INVISIBLE);
                } else {
                    imPassword.setVisibility(View.VISIBLE);
                    imDelete.setVisibility(View.VISIBLE);
                }
            }
        });


        // Flags start from the icons' initial selected state, then both fields get a matching
        // input type so icon and masking agree.
        isSelected = imNewPassword.isSelected();

        isSelected2 = imPassword.isSelected();
        setEdPassword(1);
        setEdPassword(2);

    }

    //设置密码显示
    private void setEdPassword(int type) {
        // Type 1 is the new-password field, any other value the confirm field.
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows characters; TYPE_TEXT_VARIATION_PASSWORD masks them.
        if (type == 1) {
            if (!isSelected) {
                // TYPE_CLASS_TEXT is combined with the variation because a variation flag has no
                // effect without its class.
                edNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT);
            } else {
                edNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        } else {

            if (!isSelected2) {
                edConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT);
            } else {
                edConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        }
    }

    @Override
    protected void initView() {

        setTitle(getReString(R.string.ChangePassword));
        StatusBarUtil.fitTitleBar(this,getrlTitle());


        setEdAccount();
    }

    @Override
    protected void initModel() {
        mChangePasswordActivityModel=new ChangePasswordActivityModel(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_delete, R.id.tv_confirm, R.id.im_new_password, R.id.im_password, R.id.im_delete1})
    public void onViewClicked(View view) {
        // Every branch first asks FastClickUtils.isClickFilter; when it returns false the click is
        // dropped.
        switch (view.getId()) {

            case R.id.im_delete1:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // Clearing the text triggers afterTextChanged, which hides this field's eye and
                // delete icons.
                edNewPassword.setText(null);


                break;
            case R.id.im_delete:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                edConfirmPassword.setText(null);

                break;

            case R.id.im_new_password:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // Flag, icon state and input type are changed together so they stay in step.
                isSelected = !isSelected;
                imNewPassword.setSelected(isSelected);
                setEdPassword(1);

                break;
            case R.id.im_password:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                isSelected2 = !isSelected2;
                imPassword.setSelected(isSelected2);
                setEdPassword(2);
                break;

            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                // Checks run in order and the first failure shows one toast and stops. All values
                // are trimmed, and lengths must lie in 8..30 inclusive; for example, a 7-character
                // password gets the pe toast while 8 passes. An empty confirm field reuses the
                // NPasswordE message.
                if(Utils.isEmpty(edOldPassword.getText().toString().trim())){
                    showToast(getReString(R.string.passwordE));
                    return;
                }

                if(Utils.isEmpty(edNewPassword.getText().toString().trim())){
                    showToast(getReString(R.string.NPasswordE));
                    return;
                }
                if(edNewPassword.getText().toString().trim().length()<8||edNewPassword.getText().toString().trim().length()>30){
                    showToast(getReString(R.string.pe));
                    return;

                }
                if(Utils.isEmpty(edConfirmPassword.getText().toString().trim())){
                    showToast(getReString(R.string.NPasswordE));
                    return;
                }
                if(edConfirmPassword.getText().toString().trim().length()<8||edConfirmPassword.getText().toString().trim().length()>30){
                    showToast(getReString(R.string.pe));
                    return;

                }
                // Trimmed values are compared, so inputs that differ only in leading or trailing
                // spaces count as equal.
                if(!edNewPassword.getText().toString().trim().equals(edConfirmPassword.getText().toString().trim())){
                    showToast(getReString(R.string.CPasswordE));
                    return;

                }
                HashMap<String, String> params = new HashMap<String, String>();
                // newPwd is read from the confirm field, which the check above has shown equals
                // the new field once trimmed.
                params.put("newPwd", edConfirmPassword.getText().toString().trim());
                params.put("oldPwd", edOldPassword.getText().toString().trim());
                mChangePasswordActivityModel.resetPwd(params);
                break;
        }
    }


}
