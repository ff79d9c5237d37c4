/*
 * Builds a dialog that shows a spinner above a line of text on a rounded dark card. Each show sets
 * window flags that decide whether touches reach the screen behind and whether that screen is
 * dimmed. The dialog and its views are made once in the constructor; setText changes the text and
 * showWithMaskType applies the mask before showing. Any dismissal is passed to an optional
 * listener, together with this HUD.
 */
package mira.fertilitytracker.android_us.base.baselib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import mira.fertilitytracker.android_us.base.baselib.interf.OnDismissListener;

/**
 * A small spinner with a line of text in the middle of the screen, over a mask chosen when shown.
 */
public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        /** Touches pass through to the screen behind. */
        None,
        /** Touches are blocked; the screen behind stays as it is. */
        Clear,
        /** Touches are blocked and the screen behind is dimmed. */
        Black
    }

    private final Dialog mDialog;
    private final TextView mTextView;
    private OnDismissListener mOnDismissListener;

    public SVProgressHUD(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key does not close it; dismissImmediately is the way to
        // close it from here.
        mDialog.setCancelable(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 16dp in pixels: 48 px at density 3, which also gives a corner radius of 24 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC, about 80 percent opaque, behind the white text.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        content.setBackground(background);

        content.addView(new ProgressBar(context));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setGravity(Gravity.CENTER);
        content.addView(mTextView);

        mDialog.setContentView(content);
        // The listener field is read when the dismiss happens, so a listener set after
        // construction, or even after showing, is still told.
        mDialog.setOnDismissListener(dialog -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(SVProgressHUD.this);
            }
        });
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void showWithMaskType(SVProgressHUDMaskType maskType) {
        Window window = mDialog.getWindow();
        if (window != null) {
            // Removes the default dialog frame, so only the rounded card shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Flags are set or cleared on every show, so a HUD shown with Black and then with
            // Clear does not keep the dim.
            if (maskType == SVProgressHUDMaskType.Black) {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (maskType == SVProgressHUDMaskType.None) {
                // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind
                // it, which is what None needs.
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            } else {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
        }
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Closes the HUD at once; the dismiss listener is told.
     */
    public void dismissImmediately() {
        // Dismisses only while showing, so calling it twice, or before any show, does nothing and
        // the listener is not told again.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
