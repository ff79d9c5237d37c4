/*
 * Shows the About screen: the installed version name in tvVersion, four rows that open outside
 * pages, and a row that starts an update check. Each link row fills an intent for MiraActivity
 * with the page address under "noBaseUrl" and a heading under "title". The update row hands off to
 * UpdateHelper, which reports back through onCancel. updateHelper is only created in initModel, so
 * initModel has to run before the update row is tapped.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.base.baselib.AppUtil;
import mira.fertilitytracker.android_us.model.AboutActivityModel;
import mira.fertilitytracker.android_us.update.UpdateHelper;
import mira.fertilitytracker.android_us.utils.CommonUtils;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

public class AboutActivity extends BaseActivity implements UpdateHelper.OnUpdateListener {

    @BindView(R.id.tv_Version)
    TextView tvVersion;
    @BindView(R.id.tv_Website)
    TextView tvWebsite;
    @BindView(R.id.tv_Facebook)
    TextView tvFacebook;
    @BindView(R.id.tv_Instagram)
    TextView tvInstagram;
    @BindView(R.id.tv_Pintrest)
    TextView tvPintrest;
    @BindView(R.id.li_newcheck)
    LinearLayout liNewCheck;
    private AboutActivityModel aboutActivityModel;
    /**
     * Registered with this activity as its listener in initModel; onCancel then receives the
     * message text to show.
     */
    private UpdateHelper updateHelper;

    @Override
    protected void initView() {
        setTitle(getReString(R.string.About));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        String localVersionName = CommonUtils.getLocalVersionName(this);
        // The label and the version are joined with a literal V between them. For example, a label
        // "Current version " and version name "2.3.1" give "Current version V2.3.1".
        tvVersion.setText(getReString(R.string.CurrentVersion) +"V"+localVersionName);
    }

    @Override
    protected void initModel() {
        aboutActivityModel = new AboutActivityModel(this);
        updateHelper = new UpdateHelper();
        updateHelper.setOnUpdateListener(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }


    @OnClick({R.id.li_Website, R.id.li_Facebook, R.id.li_Instagram, R.id.li_Pintrest,R.id.li_newcheck})
    public void onViewClicked(View view) {
        // One intent is built before the switch and filled in per case; the update-check case
        // leaves it unused.
        Intent intent = new Intent(this, MiraActivity.class);
        switch (view.getId()) {
            case R.id.li_newcheck:
                // Every case goes on only when FastClickUtils.isClickFilter() returns true;
                // otherwise the handler returns without acting.
                if(!FastClickUtils.isClickFilter()){
                    return;
                }
                // When checkUpdate returns false, the updateCheckNo message is toasted at once. A
                // true result leaves any further feedback to UpdateHelper and its listener.
                if(!updateHelper.checkUpdate(this)){
                    AppUtil.showToast(this, getReString(R.string.updateCheckNo));
                }
                break;
            case R.id.li_Website:
                if(!FastClickUtils.isClickFilter()){
                    return;
                }
                // The page address travels in the noBaseUrl extra and its heading in title. The
                // Facebook, Instagram and Pinterest rows below repeat this with their own page and
                // heading.
                intent.putExtra("noBaseUrl", "https://www.northwind.example");
                intent.putExtra("title", "About Northwind");
                startActivity(intent);
                break;
            case R.id.li_Facebook:
                if(!FastClickUtils.isClickFilter()){
                    return;
                }
                intent.putExtra("noBaseUrl", "https://www.facebook.com/northwind/");
                intent.putExtra("title", "Northwind in Facebook");
                startActivity(intent);
                break;
            case R.id.li_Instagram:
                if(!FastClickUtils.isClickFilter()){
                    return;
                }
                intent.putExtra("noBaseUrl", "https://www.instagram.com/northwind/");
                intent.putExtra("title", "Northwind in Instagram");
                startActivity(intent);
                break;
            case R.id.li_Pintrest:
                if(!FastClickUtils.isClickFilter()){
                    return;
                }
                intent.putExtra("noBaseUrl", "https://www.pinterest.com/northwind/");
                intent.putExtra("title", "Northwind in Pintrest");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCancel(boolean cancel, String info) {
        // Toasts whatever text UpdateHelper passes back; the cancel flag is not consulted.
        AppUtil.showToast(this, info);
    }
}
