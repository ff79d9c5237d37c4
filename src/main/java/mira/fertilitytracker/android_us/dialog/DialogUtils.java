/*
 * Builds the old screens' dialogs in code rather than from layout files. Each dialog method builds
 * a white rounded card from an optional title, an optional message and a row of buttons. It then
 * passes the card to show(), which wraps it in a frameless Dialog 85 percent of the screen wide.
 * Buttons get fixed ids and share the caller's listener, so that listener tells them apart by view
 * id. Two methods return PopupWindows instead, one with a loading spinner and one with an
 * upload-success tick. Dialogs that close themselves read their own reference from a one-element
 * array that is filled once show() returns.
 */
package mira.fertilitytracker.android_us.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.widget.WheelView;

/**
 * The old screens' dialogs. Each is shown at once and returned, so the caller can dismiss it; the
 * buttons carry the ids the callers' click listeners switch on (tv_confirm, tv_cancel, ...).
 */
public class DialogUtils {

    /**
     * Dark colour for titles and messages; button() repaints its text in BUTTON_COLOR.
     */
    private static final int TEXT_COLOR = 0xFF032824;
    private static final int BUTTON_COLOR = 0xFF00A88F;

    /**
     * A message with one button (tv_confirm).
     */
    public static Dialog promptDialog(Context context, String title, String content, View.OnClickListener listener) {
        LinearLayout card = card(context, title, content);
        // Not cancelable, so the button is the only way out, and the listener must dismiss the
        // returned dialog itself.
        card.addView(buttonRow(context, listener, new int[]{R.id.tv_confirm}, new int[]{R.string.Ok}));
        return show(context, card, false);
    }

    /**
     * A question with tv_cancel and tv_confirm, labelled No/Yes when yesNo is set, else
     * Cancel/Confirm.
     */
    public static Dialog promptChooseDialog(Context context, String title, String content,
                                            View.OnClickListener listener, boolean yesNo) {
        LinearLayout card = card(context, title, content);
        // The ids stay the same whichever labels are used, so a listener checking tv_confirm works
        // for both Yes and Confirm.
        card.addView(buttonRow(context, listener, new int[]{R.id.tv_cancel, R.id.tv_confirm},
                yesNo ? new int[]{R.string.No, R.string.Yes} : new int[]{R.string.Cancel, R.string.Confirm}));
        return show(context, card, false);
    }

    /**
     * Year (wheel_view) and month (wheel_month) wheels for when the user wants to conceive; the
     * caller fills them. tv_confirm goes to listener, tv_cancel closes the dialog.
     */
    public static Dialog conceiveTimeDialog(Context context, View.OnClickListener listener) {
        // A null message means card() adds no tv_content view here.
        LinearLayout card = card(context, context.getString(R.string.ExpectedConceiveTime), null);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.addView(wheel(context, R.id.wheel_view));
        wheels.addView(wheel(context, R.id.wheel_month));
        // The wheels row spans the card's width, and each wheel takes half of it through its
        // weight.
        card.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The click lambda is made before the dialog exists, so it reads the dialog from this
        // array; dialog[0] is set as soon as show() returns, before any click can be handled.
        final Dialog[] dialog = new Dialog[1];
        card.addView(buttonRow(context, v -> {
            // Cancel is handled here, so the caller's listener only ever sees tv_confirm and must
            // read the wheels and dismiss the dialog itself.
            if (v.getId() == R.id.tv_cancel) {
                dialog[0].dismiss();
            } else {
                listener.onClick(v);
            }
        }, new int[]{R.id.tv_cancel, R.id.tv_confirm}, new int[]{R.string.Cancel, R.string.Confirm}));
        // Cancelable, so the back key also closes it without calling the listener.
        dialog[0] = show(context, card, true);
        return dialog[0];
    }

    /**
     * The analyzer update failed: tv_cancel or try again (tv_up).
     */
    public static Dialog updateFailureDialog(Context context, View.OnClickListener listener) {
        LinearLayout card = card(context, context.getString(R.string.UpdateFailed2), null);
        card.addView(buttonRow(context, listener, new int[]{R.id.tv_cancel, R.id.tv_up},
                new int[]{R.string.Cancel, R.string.Retry}));
        return show(context, card, false);
    }

    /**
     * The analyzer now runs the given firmware version; one button (tv_confirm).
     */
    public static Dialog updateCompleteDialog(Context context, View.OnClickListener listener, String version) {
        LinearLayout card = card(context, context.getString(R.string.UpdateComplete),
                context.getString(R.string.UpdateCompleteContent, version));
        card.addView(buttonRow(context, listener, new int[]{R.id.tv_confirm}, new int[]{R.string.Ok}));
        return show(context, card, false);
    }

    /**
     * Language choice: tv_zw (Chinese), tv_yw (English), tv_de (German) or tv_cancel.
     */
    public static Dialog selectLanguageDialog(Context context, View.OnClickListener listener) {
        LinearLayout card = card(context, context.getString(R.string.SelectLanguage), null);
        // ids and labels are paired by index, so a new option must go into both arrays at the same
        // position.
        int[] ids = {R.id.tv_zw, R.id.tv_yw, R.id.tv_de, R.id.tv_cancel};
        int[] labels = {R.string.Chinese, R.string.English, R.string.German, R.string.Cancel};
        for (int i = 0; i < ids.length; i++) {
            TextView option = button(context, ids[i], labels[i], listener);
            // Options stack one per full-width 48dp row, rather than sharing a row the way
            // buttonRow's buttons do.
            card.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        }
        return show(context, card, true);
    }

    /**
     * The reset mail could not be sent: contact us (tv_contact) or send again (tv_resend).
     */
    public static Dialog sendFailureDialog(Context context, View.OnClickListener listener) {
        LinearLayout card = card(context, context.getString(R.string.SendFailed),
                context.getString(R.string.SendFailedContent));
        card.addView(buttonRow(context, listener, new int[]{R.id.tv_contact, R.id.tv_resend},
                new int[]{R.string.ContactUs, R.string.Resend}));
        return show(context, card, false);
    }

    /**
     * Offers a firmware update; the caller puts the release notes into tv_content. tv_cancel or
     * tv_update.
     */
    public static Dialog updateDialog(Context context, View.OnClickListener listener) {
        // An empty string rather than null, so card() still adds the tv_content view that the next
        // line and the caller look up.
        LinearLayout card = card(context, context.getString(R.string.UpdateSoftware), "");
        TextView content = card.findViewById(R.id.tv_content);
        // Long release notes are capped at eight lines.
        content.setMaxLines(8);
        card.addView(buttonRow(context, listener, new int[]{R.id.tv_cancel, R.id.tv_update},
                new int[]{R.string.Cancel, R.string.Update}));
        return show(context, card, false);
    }

    /**
     * What the fertility score means; one button closes it.
     */
    public static Dialog fertilityScoreDialog(Context context) {
        LinearLayout card = card(context, context.getString(R.string.FertilityScore),
                context.getString(R.string.FertilityScoreContent));
        final Dialog[] dialog = new Dialog[1];
        // The button only closes the dialog; nothing is reported to the caller.
        card.addView(buttonRow(context, v -> dialog[0].dismiss(), new int[]{R.id.tv_confirm}, new int[]{R.string.Ok}));
        dialog[0] = show(context, card, true);
        return dialog[0];
    }

    /**
     * A spinner for page loads; the caller shows it where it wants.
     */
    public static PopupWindow ProgressPop(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(activity));
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Transparent, so only the spinner itself is seen.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }

    /**
     * Shown at once in the middle of the screen when a test upload finishes: an animated tick
     * (im_right, an AnimationDrawable the caller starts) over "Uploaded successfully".
     */
    public static PopupWindow UploadedSuccessfullyPop(Activity activity) {
        // No title, so the message becomes tv_content, and the tick is inserted above it at index
        // 0.
        LinearLayout content = card(activity, null, activity.getString(R.string.UploadedSuccessfully));
        ImageView right = new ImageView(activity);
        right.setId(R.id.im_right);
        AnimationDrawable tick = new AnimationDrawable();
        // One-shot, so once the caller starts it, the animation stops on its last frame.
        tick.setOneShot(true);
        int[] frames = {R.drawable.old_tick_frame_1, R.drawable.old_tick_frame_2};
        for (int frame : frames) {
            Drawable drawable = ContextCompat.getDrawable(activity, frame);
            // A frame whose drawable cannot be loaded is skipped; with one frame left, the tick
            // shows as a still image.
            if (drawable != null) {
                tick.addFrame(drawable, 150);
            }
        }
        right.setImageDrawable(tick);
        content.addView(right, 0, new LinearLayout.LayoutParams(dp(activity, 48), dp(activity, 48)));
        ((LinearLayout.LayoutParams) right.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        PopupWindow popupWindow = new PopupWindow(content, dp(activity, 240), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike ProgressPop, this popup is shown here; the decor view supplies the window, and
        // CENTER with offsets 0,0 puts it in the middle of the screen.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    private static LinearLayout card(Context context, String title, String content) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 20);
        // Bottom padding is half of the rest: at density 3, 20dp is 60 px, so 30 px below.
        card.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        card.setBackground(background);
        // The title is skipped when null or empty, but the content only when null, so "" still
        // yields the tv_content view that updateDialog finds.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = text(context, title, 18);
            tvTitle.setId(R.id.tv_title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            card.addView(tvTitle);
        }
        if (content != null) {
            TextView tvContent = text(context, content, 15);
            tvContent.setId(R.id.tv_content);
            tvContent.setPadding(0, dp(context, 8), 0, dp(context, 8));
            card.addView(tvContent);
        }
        return card;
    }

    private static TextView text(Context context, CharSequence value, int sp) {
        TextView textView = new TextView(context);
        textView.setText(value);
        textView.setTextColor(TEXT_COLOR);
        // Size in sp, so it follows the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private static TextView button(Context context, int id, int label, View.OnClickListener listener) {
        TextView button = text(context, context.getString(label), 16);
        button.setId(id);
        // Overrides the TEXT_COLOR that text() set.
        button.setTextColor(BUTTON_COLOR);
        button.setOnClickListener(listener);
        return button;
    }

    private static LinearLayout buttonRow(Context context, View.OnClickListener listener, int[] ids, int[] labels) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // ids and labels must have the same length and order; each button has width 0 and weight
        // 1, so two buttons split the row in half.
        for (int i = 0; i < ids.length; i++) {
            row.addView(button(context, ids[i], labels[i], listener),
                    new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        }
        return row;
    }

    private static WheelView wheel(Context context, int id) {
        WheelView wheelView = new WheelView(context);
        wheelView.setId(id);
        // Width 0 with weight 1, so the two wheels in conceiveTimeDialog each take half the row.
        wheelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    private static Dialog show(Context context, View content, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // When false, the back key does not close the dialog.
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 85 percent of the screen width in pixels, for example 918 of 1080; the height
            // follows the card.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A finishing activity can no longer show a window, so the dialog is built but not shown,
        // and the caller still gets it back.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private static int dp(Context context, float value) {
        // Adding 0.5 rounds to the nearest pixel: 20dp at density 2.625 is 52.5, which becomes 53.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
