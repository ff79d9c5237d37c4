package com.syteto.commonlib.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

/**
 * Base fragment: the fragment-side counterpart of BaseActivity, caching the account type.
 */
public abstract class BaseFragment extends Fragment {
    /*
     * 用于指定是否为 企业用户的统一管理协议
     * */
    protected int mAccountType = 0;  //0 个人  1企业

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Read once per creation; if MMKV throws, the type stays 0 (personal).
            mAccountType = MMKV.defaultMMKV().decodeInt("account_type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
