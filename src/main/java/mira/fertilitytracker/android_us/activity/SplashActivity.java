package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.base.MiraCache;
import mira.fertilitytracker.android_us.bean.SysConfigResponseBean;
import mira.fertilitytracker.android_us.model.SplashActivityModel;
import mira.fertilitytracker.android_us.utils.LogToFileUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.SystemDialogUtils;

public class SplashActivity extends BaseActivity {
    private SplashActivityModel mSplashActivityModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spalh;
    }

    @Override
    protected void initView() {

        goWhere();
    }

    @Override
    protected void initData() {
        MiraCache.clearAllCacheData();
        LogToFileUtils.init(this);
        LogToFileUtils.resetLogFile();

    }

    @Override
    protected void initModel() {
        mSplashActivityModel = new SplashActivityModel(this);
        mSplashActivityModel.getSysConfig();
    }

    public void setSysConfig(List<SysConfigResponseBean.ListBean> list) {
        // A null list writes nothing; if a key appears more than once, the last value written is
        // the one kept.
        if (list!=null) {
            for (int i = 0; i < list.size(); i++) {
                if ("purchaseMiraUrlUS".equals(list.get(i).getParamKey())) {
                    SpfsUtils.write(this,"purchaseMiraUrlUS",list.get(i).getParamValue());
                }
                if ("blogUrlUS".equals(list.get(i).getParamKey())) {
                    SpfsUtils.write(this,"blogUrlUS",list.get(i).getParamValue());
                }
            }
        }
    }

    private void showUpdateApp(String updateTitle, String updateContent, String url, boolean isForcedUpdate) {
        String cancle = null;
        // A forced update passes null as the cancel label. Otherwise the label is Update Later,
        // and the cancel callback resumes the normal launch through goWhere.
        if (isForcedUpdate) {
            cancle = null;
        } else {
            cancle = "Update Later";
        }
        SystemDialogUtils updateAppDialog = new SystemDialogUtils();
        updateAppDialog.showMissingPermissionDialog(this, updateTitle,
                updateContent, "Update Now", cancle, new SystemDialogUtils.AfterClick() {
                    @Override
                    public void confirm() {
                        // Confirm opens the update URL with an ACTION_VIEW intent and then ends
                        // the process.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        System.exit(0);
                    }

                    @Override
                    public void cancle() {
                        goWhere();
                    }
        });
    }

    public void goWhere() {
        // The delay runs on a new thread. Any exception, including an interrupt during sleep, is
        // printed and the rest of the redirect is skipped.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                    openLoginActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void openLoginActivity() {
        // A fresh value of 1 on the cached account leads to MainActivity and any other value to
        // LoginActivity; finish closes the splash in both cases.
        if (getAccount().getFresh() == 1) {
            startActivity(MainActivity.class);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
