/*
 * Displays a pending firmware version and, when the update button is tapped, opens a confirmation
 * dialog showing the release notes. The url, version and notes all come from the starting intent
 * in initData. Confirming starts FirmwareUpgradeIngActivity with the url and version, while
 * cancelling just closes the dialog. Both buttons clear mUpdateDialog.
 */
package mira.fertilitytracker.android_us.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

//固件升级页面
public class FirmwareUpgradeActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_tis)
    TextView tvTis;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.im_no_read)
    ImageView imNoRead;
    @BindView(R.id.tv_up_ts)
    TextView tvUpTs;
    /**
     * Version, notes and download url as received in the "firmwareVersion", "firmwareContent" and
     * "firmwareUrl" extras; any of them may be null.
     */
    private String mFirmwareVersion;
    private String mFirmwareContent;
    private String mFirmwareUrl;
    private Dialog mUpdateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_upgrade;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mFirmwareUrl = intent.getStringExtra("firmwareUrl");
        mFirmwareVersion = intent.getStringExtra("firmwareVersion");
        mFirmwareContent = intent.getStringExtra("firmwareContent");
        // An empty or missing version leaves tv_version with its layout text.
        if (!TextUtils.isEmpty(mFirmwareVersion)) {
            tvVersion.setText(mFirmwareVersion);
        }
    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.UpdateSoftware));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initModel() {

    }

    @OnClick(R.id.tv_up)
    public void onViewClicked() {
        // Taps rejected by the click filter open no dialog.
        if (!FastClickUtils.isClickFilter()) {
            return;
        }
        // One listener serves both dialog buttons by switching on the clicked id; other ids do
        // nothing.
        mUpdateDialog = DialogUtils.updateDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        if (mUpdateDialog != null) {
                            mUpdateDialog.dismiss();
                            mUpdateDialog = null;
                        }
                        break;
                    case R.id.tv_update:
                        // Only the url and version are forwarded; the notes stay on this page.
                        Intent mIntent = new Intent(FirmwareUpgradeActivity.this, FirmwareUpgradeIngActivity.class);
                        mIntent.putExtra("firmwareUrl", mFirmwareUrl);
                        mIntent.putExtra("firmwareVersion", mFirmwareVersion);
                        startActivity(mIntent);
                        if (mUpdateDialog != null) {
                            mUpdateDialog.dismiss();
                            // The dialog is dismissed before the field is cleared; the next tap
                            // assigns a new dialog from updateDialog.
                            mUpdateDialog = null;
                        }
                        break;
                }
            }
        });
        // The content view is looked up in the dialog after it is created. The scrolling method
        // lets long notes scroll inside the view, and null notes show as empty text.
        TextView mTvContent = mUpdateDialog.findViewById(R.id.tv_content);
        mTvContent.setMovementMethod(new ScrollingMovementMethod());
        mTvContent.setText(mFirmwareContent);
    }
}
