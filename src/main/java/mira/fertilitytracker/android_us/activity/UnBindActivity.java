/*
 * Shows the unbind screen, and nothing is loaded when it opens. A tap on tv_unbind sends a user
 * update through UnBindActivityModel with the analyzer's binding fields set to empty strings.
 */
package mira.fertilitytracker.android_us.activity;

import com.syteto.commonlib.util.FastClickUtils;

import java.util.HashMap;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.model.UnBindActivityModel;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

/**
 * Removes the bound analyzer from the account; the model clears the stored binding and closes
 * this screen once the server agrees.
 */
public class UnBindActivity extends BaseActivity {

    private UnBindActivityModel mUnBindActivityModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_unbind;
    }

    @Override
    protected void initModel() {
        mUnBindActivityModel = new UnBindActivityModel(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle(getReString(R.string.Unbind));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        findViewById(R.id.tv_unbind).setOnClickListener(v -> {
            // Goes on only when FastClickUtils.isClickFilter() returns true, so a tap it rejects
            // sends nothing.
            if (!FastClickUtils.isClickFilter()) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // All three binding fields are sent as empty strings rather than left out of the map.
            params.put("bindDevice", "");
            params.put("bindTime", "");
            params.put("bindVersion", "");
            mUnBindActivityModel.userUpdate(params);
        });
    }
}
