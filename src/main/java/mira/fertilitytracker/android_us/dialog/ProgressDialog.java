/*
 * A loading dialog built entirely in code: a vertical panel with a spinner and a text line under
 * it, set on a transparent, title-less window. The text line stays hidden until setMsg gives it
 * non-empty text.
 */
package mira.fertilitytracker.android_us.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The old screens' loading indicator: a spinner with an optional line of text.
 */
public class ProgressDialog extends Dialog {

    private final TextView mTvMsg;

    public ProgressDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView adds the content, because
        // Android refuses window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Turns 16 dp into pixels; at density 2.0 this gives 32 px of padding and, below, a 16 px
        // corner radius.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC (204 of 255), so the panel is mostly opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        mTvMsg = new TextView(context);
        mTvMsg.setTextColor(Color.WHITE);
        // Starts hidden, so a dialog that never gets a message shows only the spinner.
        mTvMsg.setVisibility(View.GONE);
        content.addView(mTvMsg);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // Clears the default window background so only the rounded dark panel is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The line under the spinner; empty text hides it.
     */
    public void setMsg(String msg) {
        mTvMsg.setText(msg);
        // Both null and "" hide the line, so passing either removes an earlier message.
        mTvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
