/*
 * Shows an agreement text in a WebView. initView finds the WebView and sets the title, initData
 * asks the model for one of two agreements, and the model hands the reply back through
 * setAgreement.
 */
package mira.fertilitytracker.android_us.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.AgreementInfoBean;
import mira.fertilitytracker.android_us.model.TermsOfUseActivityModel;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

/**
 * Shows the terms of use (extra "type" "0") or the privacy policy ("1") as the server sends them,
 * under the extra "title".
 */
public class TermsOfUseActivity extends BaseActivity {

    private WebView mWvAgreement;
    private TermsOfUseActivityModel mTermsOfUseActivityModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_terms_of_use;
    }

    @Override
    protected void initModel() {
        mTermsOfUseActivityModel = new TermsOfUseActivityModel(this);
    }

    @Override
    protected void initData() {
        // Any other value of "type", including none, loads the terms of use.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            mTermsOfUseActivityModel.agreementInfo2();
        } else {
            mTermsOfUseActivityModel.agreementInfo();
        }
    }

    @Override
    protected void initView() {
        mWvAgreement = findViewById(R.id.wv_agreement);
        setTitle(getIntent().getStringExtra("title"));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }

    /**
     * The agreement text (HTML) of the reply.
     */
    public void setAgreement(AgreementInfoBean bean) {
        // With no WebView, no reply or empty text, the page is left as it is.
        if (mWvAgreement == null || bean == null || TextUtils.isEmpty(bean.getData())) {
            return;
        }
        // The HTML goes in as text with no base URL, so relative links in it have nothing to
        // resolve against.
        mWvAgreement.loadDataWithBaseURL(null, bean.getData(), "text/html", "UTF-8", null);
    }
}
