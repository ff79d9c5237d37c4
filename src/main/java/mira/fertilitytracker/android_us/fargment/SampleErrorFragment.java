/*
 * Shows a swipeable set of three sample images, chosen by the saved language setting, in a square
 * ViewPager with a row of indicator dots, and reveals on the last page a confirm button that opens
 * the shop page. initData picks the image list, and initView gives it to the adapter, builds one
 * dot per page and sizes the pager. The page-change listener keeps the dots and the button in step
 * with the current page.
 */
package mira.fertilitytracker.android_us.fargment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.activity.MiraActivity;
import mira.fertilitytracker.android_us.adapter.SampleErrorAdapter;
import mira.fertilitytracker.android_us.base.BaseFragment;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.ScreenUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

/**
 * 试纸呈现正常与异常的区别
 */
public class SampleErrorFragment extends BaseFragment {

    /**
     * Holds drawable resource ids; initData sets it, and initView and the page listener read it.
     */
    List mList;
    @BindView(R.id.shuffling)
    ViewPager mShuffling;
    @BindView(R.id.points)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_confirm)
    TextView mtvConfirm;
    String mLanguage;

    private SampleErrorViewModel mViewModel;

    SampleErrorAdapter mShufflingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sample_error_fragment;
    }

    /**
     * Reads mList, so initData must have run first; otherwise the adapter is given null.
     */
    @Override
    protected void initView() {
        mShufflingAdapter = new SampleErrorAdapter(getActivity());
        mShufflingAdapter.setData(mList);
        mShuffling.setAdapter(mShufflingAdapter);

        // Dots are built after the adapter is set, because their count comes from getCount.
        initPoints();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mShuffling.getLayoutParams();
        // Integer division comes before the multiply: a 1080-pixel-wide screen gives 1080 / 4 * 3
        // = 810, and a 1083-pixel one also gives 810; width and height are equal, so the pager is
        // square.
        params.width = ScreenUtils.getScreenWidth(getActivity()) / 4 * 3;
        params.height = ScreenUtils.getScreenWidth(getActivity()) / 4 * 3;
        mShuffling.setLayoutParams(params);
        mShuffling.setCurrentItem(0, false);
        mShuffling.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPoint(position);
                // With three images only position 2 shows the button, and swiping back hides it
                // again.
                if (position == mList.size() - 1) {
                    mtvConfirm.setVisibility(View.VISIBLE);
                } else {
                    mtvConfirm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        //语言版本
        int selectCode = SpfsUtils.readInt(getActivity(), "language_select");
        // Codes 1 and 2 each select their own mipmap set; any other value falls back to the
        // drawable set.
        if (1 == selectCode) {
            mList = Arrays.asList(R.mipmap.zw_11, R.mipmap.zw_21, R.mipmap.zw_31);
        } else if (2 == selectCode) {
            mList = Arrays.asList(R.mipmap.yw_11, R.mipmap.yw_21, R.mipmap.yw_31);
        } else {
            mList = Arrays.asList(R.drawable.error_sample_de_1, R.drawable.error_sample_de_2, R.drawable.error_sample_de_3);
        }
    }

    @Override
    protected void initModel() {

    }

    //选中
    private void selectedPoint(int position) {
        // Paints the dot at position red and every other dot gray; a position past the last dot
        // leaves all of them gray.
        int size = mLlContainer.getChildCount();
        for (int i = 0; i < size; i++) {
            View view = mLlContainer.getChildAt(i);
            if (i == position) {
                view.setBackgroundResource(R.drawable.bg_circle_red);
            } else {
                view.setBackgroundResource(R.drawable.bg_circle_gray);
            }
        }

    }

    /**
     * 添加指示点
     */
    private void initPoints() {
        // Sizes and margin are raw pixels: each dot is 15 by 15 with 10 to its left, and only the
        // first starts red to match page 0.
        for (int i = 0; i < mShufflingAdapter.getCount(); i++) {
            View view = new View(getContext());

            if (i == 0) {
                view.setBackgroundResource(R.drawable.bg_circle_red);
            } else {
                view.setBackgroundResource(R.drawable.bg_circle_gray);
            }
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(15, 15);
            mLayoutParams.leftMargin = 10;
            view.setLayoutParams(mLayoutParams);
            mLlContainer.addView(view);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the instance lasts across configuration changes;
        // SampleErrorViewModel holds no state.
        mViewModel = new ViewModelProvider(this).get(SampleErrorViewModel.class);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MiraActivity.class);
                intent.putExtra("noBaseUrl", getLocalUrl());
                intent.putExtra("title", getReString(R.string.Buy));//标题的
                startActivity(intent);
                break;
        }
    }
}
