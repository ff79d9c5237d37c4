/*
 * A frameless, lightly dimmed loading dialog that shows the dialog_loading layout and resizes its
 * first ProgressBar child to 26dp. The factory methods set the style and can store a display mode
 * in the arguments. onViewCreated reads that mode back, and onStart, which runs later, applies the
 * window attributes and, for mode 1, hides the system bars once per instance. The progress size is
 * applied again on configuration changes because the pixel value depends on the current display
 * density.
 */
package com.syteto.commonlib.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.syteto.commonlib.R;

public class LoadingDialog extends MyDialogFragment {

    /**
     * Key under which the display mode is kept in the fragment arguments.
     */
    private static final String ARGS_SCREENSHOWSTATUS = "screenShowStatus";

    /**
     * Display mode copied from the arguments in onViewCreated; 1 asks for immersive full screen,
     * and any other value keeps the system bars.
     */
    private int screenShowStatus = 0;
    /**
     * onStart runs each time the dialog starts again, so this counter lets the bars be hidden only
     * the first time.
     */
    private int count = 0;


    /**
     * Default mode: the arguments bundle is empty, so onViewCreated reads 0.
     */
    public static LoadingDialog newInstance() {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog_LoadingDialog);
        return dialog;
    }


    /**
     * @param screenShowStatus 默认0
     *                         1 沉浸式 全屏
     */
    public static LoadingDialog newInstance(int screenShowStatus) {
        // The mode is stored in the arguments rather than a field so that it survives the fragment
        // being recreated; onViewCreated copies it back.
        LoadingDialog dialog = new LoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_SCREENSHOWSTATUS, screenShowStatus);
        dialog.setArguments(bundle);
        dialog.setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog_LoadingDialog);
        return dialog;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posts the size calculation again so the 26dp width and height are converted with the new
        // density.
        initViews(getView());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lpParams = window.getAttributes();
            // 0.15 gives only a light dim, and FLAG_DIM_BEHIND is needed for dimAmount to take
            // effect.
            lpParams.dimAmount = 0.15f;
            lpParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lpParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lpParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lpParams);
            // NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it, and
            // WATCH_OUTSIDE_TOUCH still reports them to this window as outside events.
            int flagNotTouchModal = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setFlags(flagNotTouchModal, flagNotTouchModal);
            int flag = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            window.setFlags(flag, flag);


              if (screenShowStatus == 1 && count == 0) {
                count++;
                setFullScreen(window);
            }
        }
    }


    private void setFullScreen(Window window) {
        //        获取控制器
        try {
            // Lets the content draw behind the system bars, then hides the status and navigation
            // bars, which a swipe shows for a moment. Any failure only prints the stack trace and
            // leaves the window as it was.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(window.getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mode is read after initViews, which still comes before onStart, where the mode is
        // used.
        initViews(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            screenShowStatus = bundle.getInt(ARGS_SCREENSHOWSTATUS, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    private void initViews(final View itemView) {

        // Posting defers the work until the view is attached, so getContext and the layout params
        // are available. Only direct children are searched and the first ProgressBar wins. Any
        // exception is swallowed, and the layout then stays as inflated.
        itemView.post(() -> {
            try {
                if (itemView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) itemView;
                    ProgressBar progressBar = null;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View view = viewGroup.getChildAt(i);
                        if (view instanceof ProgressBar) {
                            progressBar = (ProgressBar) view;
                            break;
                        }
                    }
                    ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                    params.width = params.height = dp2px(getContext(), 26);
                    progressBar.setLayoutParams(params);
                }
            } catch (Exception ignored) {
            }
        });


    }

    private final int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The half-unit offset works in reverse here: 53 px at density 2.0 gives round(26.5 + 0.5)
        // = 27.
        return Math.round(pxValue / scale + 0.5f);
    }

    private final int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before rounding, so at density 2.0 the 26dp size becomes round(52.5) = 53 px.
        return Math.round(dpValue * scale + 0.5f);
    }

}
