/*
 * Builds and shows Android dialogs from static calls: stock AlertDialogs with an OK button and an
 * optional Cancel button, custom-layout confirm/cancel dialogs sized from the screen, and
 * full-screen onboarding guide steps. Each guide method inflates its own layout and picks an image
 * by the exact language string "en-us" or "zh-cn", with any other value getting the third image
 * set. Most guide methods also resize the image view from the screen width and height. Taps are
 * forwarded to a GuideClickCb as skip() or next(). No state is kept between calls, so the caller
 * chooses the next step and dismisses the Dialog each guide method returns, while scaleImage
 * separately stretches a decoded drawable to the display width as a view background.
 */
package mira.fertilitytracker.android_us.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.callback.GuideClickCb;
import mira.fertilitytracker.android_us.widget.ScaledImageView;

/**
 * 弹出提示框
 */
public class ShowDlgUtil {

    /**
     * 弹出警告框（点确认后关闭警告框）
     *
     * @param context
     * @param msg
     */
    public static void showAlertDialog(Context context, String msg) {
        // A null message returns without creating anything, so callers can pass a possibly-null
        // string without checking it first.
        if (msg != null) {
            // Any exception thrown while building or showing is caught and dropped, so a failure
            // leaves no dialog on screen and gives the caller no error.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The icon and title are the platform's stock alert icon and alert title string,
                // so the message is the only text that comes from the caller.
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setMessage(msg);
                // The OK button only closes the dialog, and the method returns nothing, so the
                // caller learns nothing about the tap and has no handle to close the dialog
                // itself.
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 弹出提示框（点确认后关闭警告框）
     *
     * @param context
     * @param title
     * @param msg
     */
    public static void showInfoDialog(Context context, String title, String msg) {
        // This follows the same null and exception rules as showAlertDialog, but the title comes
        // from the caller and the icon is the stock info icon.
        if (msg != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(title);
                builder.setMessage(msg);
                // OK closes the dialog and does nothing else; there is no callback into the
                // caller.
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 弹出提示框（点确认后关闭警告框）
     *
     * @param context
     * @param title
     * @param msg
     */
    public static void showInfoDialog(Context context, String title, String msg,
                                      DialogInterface.OnClickListener onClickListener) {
        // In this variant the OK tap goes to the caller's listener. AlertDialog buttons close the
        // dialog after their listener returns, so the listener does not need to call dismiss().
        if (msg != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(title);
                builder.setMessage(msg);
                // A null listener still produces an OK button, which then only closes the dialog.
                builder.setPositiveButton(android.R.string.ok, onClickListener);
                builder.create();
                builder.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 弹出提示框（点确认后关闭警告框）
     *
     * @param context
     * @param title
     * @param msg
     */
    public static void showInfoDialog(Context context, String title, String msg, String msg2,
                                      DialogInterface.OnClickListener onClickListener) {
        // Shows the same single-button dialog as the listener overload above. The caller's
        // listener receives the OK tap with which set to DialogInterface.BUTTON_POSITIVE.
        if (msg != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton(android.R.string.ok, onClickListener);
                builder.create();
                builder.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 弹出提示框（点确认后关闭警告框）
     *
     * @param context
     * @param title
     * @param msg
     */
    public static void showInfoDialogConfirm(Context context, String title, String msg,
                                             DialogInterface.OnClickListener onClickListener) {
        // Two-button form: OK goes to the caller's listener and Cancel only closes the dialog. The
        // caller therefore hears about a confirmation but not about a cancellation.
        if (msg != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton(android.R.string.ok, onClickListener);
                // The dialog stays cancelable at the builder default, so the back key can also
                // close it without reaching either listener.
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 弹出提示框（点确认后关闭警告框）
     *
     * @param context
     * @param title
     * @param msg
     */
    public static void showInfoDialogDefineOrCancel(Context context, String title, String msg,
                                                    DialogInterface.OnClickListener onClickListener,
                                                    DialogInterface.OnClickListener onClickListener1) {
        // Both buttons report to caller-supplied listeners. Either listener may be null, in which
        // case that button only closes the dialog.
        if (msg != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton(android.R.string.ok, onClickListener);
                builder.setNegativeButton(android.R.string.cancel, onClickListener1);
                builder.create();
                builder.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 显示确定或者取消弹窗
     *
     * @param mContext
     */
    public static Dialog showConfirmOrCancelDialog(Context mContext, View.OnClickListener btnConfirmListener, View.OnClickListener btnCancelListener) {
        // Returns null instead of showing when there is no context or the Activity is already
        // finishing, because a dialog shown on a finishing Activity can fail to attach. Callers
        // must null-check the result.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        // The layout is inflated without a parent, so the XML root's own layout size is not used;
        // the window size is set explicitly after show().
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog, null, false);
        // The custom view replaces the stock title, message and button area of the AlertDialog.
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(v)
                .create();
        // The caller's listeners are attached directly to the layout's two buttons. A tap
        // therefore does not close the dialog by itself, and the listener has to dismiss the
        // returned Dialog.
        Button tv_refreshnow = (Button) v.findViewById(R.id.btn_confirm);
        Button tv_transparent = (Button) v.findViewById(R.id.btn_cancel);
        tv_refreshnow.setOnClickListener(btnConfirmListener);
        tv_transparent.setOnClickListener(btnCancelListener);
        // A transparent window background hides the stock dialog frame, so only the layout's own
        // background is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Neither an outside touch nor the back key closes this dialog, so the two button
        // listeners are the only way to end it. If a listener is null, its button does nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The size is applied after show(), and integer division runs before the multiply. A
        // 1080x1920 screen gives 1080/4*3 = 810 wide and 1920/5*2 = 768 tall.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mContext) / 4 * 3, ScreenUtils.getScreenHeight(mContext) / 5 * 2);
        return dialog;
    }

    /**
     * 显示确定或者取消弹窗
     *
     * @param mContext
     */
    public static Dialog showConfirmOrCancelDialog(Context mContext, View.OnClickListener btnConfirmListener,
                                                   View.OnClickListener btnCancelListener, String title, String content) {
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        // The flow matches the three-argument version, but this layout holds a title, a content
        // text and an icon. The title and content strings are set as given, so null shows empty
        // text.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_normal, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(v)
                .create();
        Button tv_confirm = (Button) v.findViewById(R.id.btn_confirm);
        Button tv_cancel = (Button) v.findViewById(R.id.btn_cancel);
        TextView tv_title = (TextView) v.findViewById(R.id.dialot_txttitle);
        TextView tv_content = (TextView) v.findViewById(R.id.dialot_txtcontent);
        ImageView im_icon = (ImageView) v.findViewById(R.id.im_icon);
        tv_title.setText(title);
        tv_content.setText(content);
        // The icon is always the same drawable, whatever the title or content.
        im_icon.setImageResource(R.drawable.period_icon);
        tv_confirm.setOnClickListener(btnConfirmListener);
        tv_cancel.setOnClickListener(btnCancelListener);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // This dialog is taller than the plain one: 3/5 of the screen height, for example 1920/5*3
        // = 1152, while the width stays 3/4 of the screen, 810 on a 1080-wide screen.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mContext) / 4 * 3, ScreenUtils.getScreenHeight(mContext) / 5 * 3);
        return dialog;
    }

    /**
     * 第一次使用弹窗引导第一步
     */
    public static Dialog showGuideDialog1(Context mContext, String mLanguage, String type, GuideClickCb guideClickCb) {
        // First guide step. It returns null under the same context rules as the confirm dialogs;
        // otherwise it shows the dialog and returns it so the caller can dismiss it when moving
        // on.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout1, null, false);
        // The dialog uses the app's pauseDialog theme. Its content view later fills a window that
        // is set to MATCH_PARENT in both directions.
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);

        ImageView tv_skip = (ImageView) view.findViewById(R.id.tv_skip);
        // The skip control calls skip() and does not dismiss anything, so the callback has to
        // close the dialog.
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is not checked here, so a null GuideClickCb only fails when the
                // user taps.
                guideClickCb.skip();
            }
        });


        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);


        // This cast assumes im_imgsrc's parent in the layout is a RelativeLayout; any other parent
        // throws ClassCastException. The params object is the view's own and is changed in place
        // before show(), so the first layout pass uses the new size and margin without a
        // setLayoutParams call.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();
        // The width is matched against exact values (720, 1080, 1200, 1440), then against 2160 or
        // more. Any other width, such as 1000 or 1600, falls through to the last branch.
        int width = ScreenUtils.getScreenWidth(mContext);
        int height = ScreenUtils.getScreenHeight(mContext);
        // On 720-wide screens the image size is fixed and the top margin grows with the height
        // band. For example, 1520 is in (1440, 1600] and gets 195 dp. Heights below 1080 miss
        // every band and get 200 dp from the else branch.
        if (width == 720) {
            param.width = (int) Utils.dp2px(mContext, 312.5f);
            param.height = (int) Utils.dp2px(mContext, 312);

            if (height >= 1080 && height <= 1200) {
                // setMargins replaces all four margins, so the XML's left, right and bottom
                // margins for the image become 0 whichever branch runs.
                param.setMargins(0, ScreenUtils.dp2px(mContext, 170), 0, 0);
            } else if (height > 1200 && height <= 1280) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 180), 0, 0);

            } else if (height > 1280 && height <= 1440) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 190), 0, 0);

            } else if (height > 1440 && height <= 1600) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 195), 0, 0);

            } else {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 200), 0, 0);
            }
        } else if (width == 1080) {
            param.width = (int) Utils.dp2px(mContext, 375);
            param.height = (int) Utils.dp2px(mContext, 312);

            if (height >= 1776 && height <= 1900) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 205), 0, 0);
            } else if (height > 1900 && height <= 2260) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 215), 0, 0);

            } else if (height > 2260 && height <= 2376) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 230), 0, 0);

            } else if (height > 2376 && height <= 2460) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 240), 0, 0);

            } else {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 250), 0, 0);
            }
        } else if (width == 1200) {
            param.width = (int) Utils.dp2px(mContext, 375);
            param.height = (int) Utils.dp2px(mContext, 312);

            if (height == 1920) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 205), 0, 0);
            } else if (height == 2400) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 220), 0, 0);
            } else if (height == 2640) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 220), 0, 0);
            } else {
                if (height < 1920) {
                    param.setMargins(0, ScreenUtils.dp2px(mContext, 200), 0, 0);
                } else {
                    param.setMargins(0, ScreenUtils.dp2px(mContext, 250), 0, 0);
                }
            }
        } else if (width == 1440) {
            param.width = (int) Utils.dp2px(mContext, 362.90323f);
            param.height = (int) Utils.dp2px(mContext, 341.25f);

            if (height == 2560) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 220), 0, 0);
            } else if (height == 2800) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 235), 0, 0);
            } else if (height == 2960) {
                param.setMargins(0, ScreenUtils.dp2px(mContext, 245), 0, 0);
            } else {
                if (2960 < height && height < 3120) {
                    param.setMargins(0, ScreenUtils.dp2px(mContext, 255), 0, 0);
                } else {
                    param.setMargins(0, ScreenUtils.dp2px(mContext, 220), 0, 0);
                }
            }
        } else if (width >= 2160) {
            param.width = (int) Utils.dp2px(mContext, 401.7857f);
            param.height = (int) Utils.dp2px(mContext, 376.55173f);
            param.setMargins(0, ScreenUtils.dp2px(mContext, 225), 0, 0);
        } else {
            param.width = (int) Utils.dp2px(mContext, 321.42856f);
            param.height = (int) Utils.dp2px(mContext, 303.33334f);
            param.setMargins(0, ScreenUtils.dp2px(mContext, 150), 0, 0);
        }

        // A tap anywhere on the guide container calls next(). A tap on the skip control is
        // consumed by its own listener and does not also advance.
        RelativeLayout imageContainer = (RelativeLayout) view.findViewById(R.id.guide_main);
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });
        //设置Source
        if ("en-us".equals(mLanguage)) {
            // Language and type are compared constant-first, so a null value does not throw and
            // takes the last branch. Only the exact type "preold" picks the first image; any other
            // value, including null, picks the second.
            if ("preold".equals(type)) {
                im_show.setImageResource(R.drawable.guide_group1_p1_en);
            } else {
                im_show.setImageResource(R.drawable.guide_group1_fer_en);
            }
            // The skip control uses one image for "zh-cn" and a shared image for every other
            // language.
            tv_skip.setImageResource(R.drawable.tgan_ende);
        } else if ("zh-cn".equals(mLanguage)) {
            if ("preold".equals(type)) {
                im_show.setImageResource(R.drawable.guide_group1_p1_cn);
            } else {
                im_show.setImageResource(R.drawable.guide_group1_fer_cn);
            }
            tv_skip.setImageResource(R.drawable.tgan);
        } else {
            if ("preold".equals(type)) {
                im_show.setImageResource(R.drawable.guide_group1_p1_de);
            } else {
                im_show.setImageResource(R.drawable.guide_group1_fer_de);
            }
            tv_skip.setImageResource(R.drawable.tgan_ende);
        }
        // With a transparent background and a MATCH_PARENT window in both directions, the guide
        // overlay covers the screen with no stock dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // MATCH_PARENT is the same inherited ViewGroup.LayoutParams constant whichever subclass
        // names it, so the mix of LinearLayout and RelativeLayout here makes no difference.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        // setAttributes is what makes the window apply the changed width and height.
        dialog.getWindow().setAttributes(lp);
        // An outside touch never closes the step, but the back key does because cancelable is
        // true. That path calls neither skip() nor next(), so progress tracked through the
        // callback alone will not see it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 第一次使用弹窗引导第二步
     */
    public static Dialog showGuideDialog2(Context mContext, String mLanguage, String type, GuideClickCb guideClickCb) {
        // Second guide step, with the same flow as step one but using layout 2. Only the image
        // view's width and height change with the screen size; no margin is set.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout2, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);

        ImageView tv_skip = (ImageView) view.findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.skip();
            }
        });

        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();
        int width = ScreenUtils.getScreenWidth(mContext);
        int height = ScreenUtils.getScreenHeight(mContext);
        // Widths in (720, 1080] are split by height. For example, 1080x2340 uses 387.93 dp,
        // 1080x1920 uses 432.69 dp, and heights of 1080 or less use 416.67 dp; all three bands are
        // 281.25 dp tall.
        if (width > 720 && width <= 1080) {
            if (height > 2076 && height <= 3000) {
                param.width = (int) Utils.dp2px(mContext, 387.93103f);
                param.height = (int) Utils.dp2px(mContext, 281.25f);

            } else if (height > 1080 && height <= 2076) {
                param.width = (int) Utils.dp2px(mContext, 432.69232f);
                param.height = (int) Utils.dp2px(mContext, 281.25f);
            } else {
                param.width = (int) Utils.dp2px(mContext, 416.66666f);
                param.height = (int) Utils.dp2px(mContext, 281.25f);
            }
        } else {
            param.width = (int) Utils.dp2px(mContext, 387.93103f);
            param.height = (int) Utils.dp2px(mContext, 281.25f);
        }


        RelativeLayout imageContainer = (RelativeLayout) view.findViewById(R.id.guide_main);
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });

        //设置Source
        if ("en-us".equals(mLanguage)) {
            if ("preold".equals(type)) {
                im_show.setImageResource(R.drawable.guide_group1_yq_en);
            } else {
                im_show.setImageResource(R.drawable.guide_group1_yq_en);
            }
            // As in step one, the skip image differs only for "zh-cn".
            tv_skip.setImageResource(R.drawable.tgan_ende);
        } else if ("zh-cn".equals(mLanguage)) {
            if ("preold".equals(type)) {
                im_show.setImageResource(R.drawable.guide_group1_yq_cn);
            } else {
                im_show.setImageResource(R.drawable.guide_group1_yq_cn);
            }
            tv_skip.setImageResource(R.drawable.tgan);
        } else {
            if ("preold".equals(type)) {
                im_show.setImageResource(R.drawable.guide_group1_yq_de);
            } else {
                im_show.setImageResource(R.drawable.guide_group1_yq_de);
            }
            tv_skip.setImageResource(R.drawable.tgan_ende);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 第一次使用弹窗引导第三步
     */
    public static Dialog showGuideDialog3(Context mContext, String mLanguage, GuideClickCb guideClickCb) {
        // The third step wires no skip control. Its only callback is next() from the container,
        // and its image size is fixed.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout3, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);

        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();

        // These sizes are constants, so the image does not vary with the measured screen width or
        // height.
        param.width = (int) Utils.dp2px(mContext, 387.93103f);
        param.height = (int) Utils.dp2px(mContext, 186.36363f);

        RelativeLayout imageContainer = (RelativeLayout) view.findViewById(R.id.guide_main);
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });

        //设置Source
        if ("en-us".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group2_jily_en);
        } else if ("zh-cn".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group2_jily_cn);
        } else {
            im_show.setImageResource(R.drawable.guide_group2_jily_de);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 第一次使用弹窗引导第四步
     */
    public static Dialog showGuideDialog4(Context mContext, String mLanguage, GuideClickCb guideClickCb) {
        // Fourth step. It uses the same width and height bands as step two, and adds a 20 dp top
        // margin only on (720, 1080]-wide screens with heights of 2076 or less.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout4, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);

        ImageView tv_skip = (ImageView) view.findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.skip();
            }
        });

        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();

        int width = ScreenUtils.getScreenWidth(mContext);
        int height = ScreenUtils.getScreenHeight(mContext);
        // For example, 1080x2340 gets 375 x 183.43 dp and keeps the layout's own margins, while
        // 1080x1920 gets 432.69 x 168.95 dp and is pushed 20 dp down, with its other margins
        // zeroed.
        if (width > 720 && width <= 1080) {
            if (height > 2076 && height <= 3000) {
                param.width = (int) Utils.dp2px(mContext, 375f);
                param.height = (int) Utils.dp2px(mContext, 183.42857f);

            } else if (height > 1080 && height <= 2076) {
                param.width = (int) Utils.dp2px(mContext, 432.69232f);
                param.height = (int) Utils.dp2px(mContext, 168.94737f);
                param.setMargins(0, ScreenUtils.dp2px(mContext, 20), 0, 0);
            } else {
                param.width = (int) Utils.dp2px(mContext, 432.69232f);
                param.height = (int) Utils.dp2px(mContext, 168.94737f);
                param.setMargins(0, ScreenUtils.dp2px(mContext, 20), 0, 0);
            }
        } else {
            param.width = (int) Utils.dp2px(mContext, 375f);
            param.height = (int) Utils.dp2px(mContext, 183.42857f);
        }

        RelativeLayout imageContainer = (RelativeLayout) view.findViewById(R.id.guide_main);
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });

        // The curve image and the skip image are both chosen by language; only "zh-cn" gets its
        // own skip image.
        if ("en-us".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group2_curve_en);
            tv_skip.setImageResource(R.drawable.tgan_ende);
        } else if ("zh-cn".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group2_curve_cn);
            tv_skip.setImageResource(R.drawable.tgan);
        } else {
            im_show.setImageResource(R.drawable.guide_group2_curve_de);
            tv_skip.setImageResource(R.drawable.tgan_ende);
        }

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 第一次使用弹窗引导第五步
     */
    public static Dialog showGuideDialog5(Context mContext, String mLanguage, GuideClickCb guideClickCb) {
        // The fifth step has the same structure as the third: fixed image size, no skip control,
        // and a container tap that calls next().
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout5, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);

        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();

        param.width = (int) Utils.dp2px(mContext, 387.93103f);
        param.height = (int) Utils.dp2px(mContext, 186.36363f);

        RelativeLayout imageContainer = (RelativeLayout) view.findViewById(R.id.guide_main);
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });

        //设置Source
        if ("en-us".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group3_hp_en);
        } else if ("zh-cn".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group3_hp_cn);
        } else {
            im_show.setImageResource(R.drawable.guide_group3_hp_de);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 第一次使用弹窗引导第六步
     */
    public static Dialog showGuideDialog6(Context mContext, String mLanguage, GuideClickCb guideClickCb) {
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout6, null, false);
        // This step uses the pauseDialogDim theme instead of pauseDialog.
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialogDim);
        dialog.setContentView(view);

        ImageView tv_skip = (ImageView) view.findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.skip();
            }
        });

        // The cast requires layout 6 to declare im_imgsrc as a ScaledImageView; any other view
        // class throws ClassCastException here.
        ScaledImageView im_show = (ScaledImageView) view.findViewById(R.id.im_imgsrc);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();

        // The size is fixed at 432 x 685.43 dp, whatever the screen.
        param.width = (int) Utils.dp2px(mContext, 432f);
        param.height = (int) Utils.dp2px(mContext, 685.4286f);

        // Here next() comes from tapping the image itself rather than a container, so taps
        // elsewhere in the layout, outside the image and the skip control, do nothing.
        im_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });

        //设置Source
        if ("en-us".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group3_curve_en);
            tv_skip.setImageResource(R.drawable.tgan_ende);
        } else if ("zh-cn".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group3_curve_cn);
            tv_skip.setImageResource(R.drawable.tgan);
        } else {
            im_show.setImageResource(R.drawable.guide_group3_curve_de);
            tv_skip.setImageResource(R.drawable.tgan_ende);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 第一次使用弹窗引导第七步
     */
    public static Dialog showGuideDialog7(Context mContext, String mLanguage, GuideClickCb guideClickCb) {
        // Seventh step with no skip control. It uses the same width and height bands as step two,
        // but with different heights: 214.41 dp for tall screens and the fallback, and 191.84 dp
        // for the two shorter bands.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout7, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);


        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();

        int width = ScreenUtils.getScreenWidth(mContext);
        int height = ScreenUtils.getScreenHeight(mContext);
        if (width > 720 && width <= 1080) {
            if (height > 2076 && height <= 3000) {
                param.width = (int) Utils.dp2px(mContext, 375f);
                param.height = (int) Utils.dp2px(mContext, 214.41176f);

            } else if (height > 1080 && height <= 2076) {
                param.width = (int) Utils.dp2px(mContext, 432.69232f);
                param.height = (int) Utils.dp2px(mContext, 191.84210f);
            } else {
                param.width = (int) Utils.dp2px(mContext, 416.66666f);
                param.height = (int) Utils.dp2px(mContext, 191.84210f);
            }
        } else {
            param.width = (int) Utils.dp2px(mContext, 375f);
            param.height = (int) Utils.dp2px(mContext, 214.41176f);
        }

        RelativeLayout imageContainer = (RelativeLayout) view.findViewById(R.id.guide_main);
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });
        //设置Source
        if ("en-us".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group1_yq2_en);
        } else if ("zh-cn".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group1_yq2_cn);
        } else {
            im_show.setImageResource(R.drawable.guide_group1_yq2_de);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 第一次使用弹窗引导tips
     */
    public static Dialog showGuideDialog8(Context mContext, String mLanguage, GuideClickCb guideClickCb) {
        // Tips step. It uses the same bands as step two, and the two shorter bands also set a 50
        // dp bottom margin. Widths outside (720, 1080] get a 195 dp height, slightly less than the
        // 200.91 dp of the tallest band.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout8, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);

        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();

        int width = ScreenUtils.getScreenWidth(mContext);
        int height = ScreenUtils.getScreenHeight(mContext);
        if (width > 720 && width <= 1080) {
            if (height > 2076 && height <= 3000) {
                param.width = (int) Utils.dp2px(mContext, 375f);
                param.height = (int) Utils.dp2px(mContext, 200.90909f);

            } else if (height > 1080 && height <= 2076) {
                param.width = (int) Utils.dp2px(mContext, 432.69232f);
                param.height = (int) Utils.dp2px(mContext, 174.47368f);
                // Only the bottom margin is nonzero; setMargins also sets the top, left and right
                // margins to 0.
                param.setMargins(0, 0, 0, ScreenUtils.dp2px(mContext, 50));
            } else {
                param.width = (int) Utils.dp2px(mContext, 416.66666f);
                param.height = (int) Utils.dp2px(mContext, 174.47368f);
                param.setMargins(0, 0, 0, ScreenUtils.dp2px(mContext, 50));
            }
        } else {
            param.width = (int) Utils.dp2px(mContext, 375f);
            param.height = (int) Utils.dp2px(mContext, 195f);
        }

        RelativeLayout imageContainer = (RelativeLayout) view.findViewById(R.id.guide_main);
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });
        //设置Source
        if ("en-us".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group1_tips_en);
        } else if ("zh-cn".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group1_tips_cn);
        } else {
            im_show.setImageResource(R.drawable.guide_group1_tips_de);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 第一次使用弹窗引导第一步
     */
    public static Dialog showGuideDialogFresh1(Context mContext, String mLanguage, GuideClickCb guideClickCb) {
        // Alternative first step that reuses layout 1 with a skip control. Instead of shifting the
        // image with a top margin, it changes the image height by screen band and leaves the XML
        // margins untouched.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout1, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);

        ImageView tv_skip = (ImageView) view.findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.skip();
            }
        });


        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);


        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) im_show.getLayoutParams();
        int width = ScreenUtils.getScreenWidth(mContext);
        int height = ScreenUtils.getScreenHeight(mContext);
        // On 720-wide screens the width is fixed at 340.91 dp and the height rises with the height
        // band. For example, 1520 is in (1440, 1600] and gets 496.36 dp; heights below 1080 reach
        // the else branch and get the tallest value, 546 dp.
        if (width == 720) {
            if (height >= 1080 && height <= 1200) {
                param.width = (int) Utils.dp2px(mContext, 340.9091f);
                param.height = (int) Utils.dp2px(mContext, 364f);
            } else if (height > 1200 && height <= 1280) {
                param.width = (int) Utils.dp2px(mContext, 340.9091f);
                param.height = (int) Utils.dp2px(mContext, 420f);
            } else if (height > 1280 && height <= 1440) {
                param.width = (int) Utils.dp2px(mContext, 340.9091f);
                param.height = (int) Utils.dp2px(mContext, 455f);
            } else if (height > 1440 && height <= 1600) {
                param.width = (int) Utils.dp2px(mContext, 340.9091f);
                param.height = (int) Utils.dp2px(mContext, 496.36365f);
            } else {
                param.width = (int) Utils.dp2px(mContext, 340.9091f);
                param.height = (int) Utils.dp2px(mContext, 546f);
            }
        } else if (width == 1080) {

            // On 1080-wide screens, 2340 falls in (2260, 2376] and gets 436.8 dp, and heights
            // below 1776 get 546 dp.
            if (height >= 1776 && height <= 1900) {
                param.width = (int) Utils.dp2px(mContext, 375f);
                param.height = (int) Utils.dp2px(mContext, 390f);
            } else if (height > 1900 && height <= 2260) {
                param.width = (int) Utils.dp2px(mContext, 375f);
                param.height = (int) Utils.dp2px(mContext, 420f);
            } else if (height > 2260 && height <= 2376) {
                param.width = (int) Utils.dp2px(mContext, 375f);
                param.height = (int) Utils.dp2px(mContext, 436.8f);
            } else if (height > 2376 && height <= 2460) {
                param.width = (int) Utils.dp2px(mContext, 375f);
                param.height = (int) Utils.dp2px(mContext, 496.36365f);
            } else {
                param.width = (int) Utils.dp2px(mContext, 375f);
                param.height = (int) Utils.dp2px(mContext, 546f);
            }
        } else if (width == 1200) {
            // At width 1200 the exact heights are 1920, 2400 and 2640. The height 2640 gets 455
            // dp, and so does any other height above 1920.
            if (height == 1920) {
                param.width = (int) Utils.dp2px(mContext, 401.7857f);
                param.height = (int) Utils.dp2px(mContext, 390f);
            } else if (height == 2400) {
                param.width = (int) Utils.dp2px(mContext, 401.7857f);
                param.height = (int) Utils.dp2px(mContext, 420f);
            } else if (height == 2640) {
                param.width = (int) Utils.dp2px(mContext, 401.7857f);
                param.height = (int) Utils.dp2px(mContext, 455f);
            } else {
                if (height < 1920) {
                    param.width = (int) Utils.dp2px(mContext, 401.7857f);
                    param.height = (int) Utils.dp2px(mContext, 364f);
                } else {
                    param.width = (int) Utils.dp2px(mContext, 401.7857f);
                    param.height = (int) Utils.dp2px(mContext, 455f);
                }
            }
        } else if (width == 1440) {
            // At width 1440, besides the three exact heights, any height strictly between 2660 and
            // 3120, such as 2700 or 3000, gets 474.78 dp. Heights of 3120 and up, or of 2660 and
            // below, get 455 dp.
            if (height == 2560) {
                param.width = (int) Utils.dp2px(mContext, 432.69232f);
                param.height = (int) Utils.dp2px(mContext, 390f);
            } else if (height == 2800) {
                param.width = (int) Utils.dp2px(mContext, 432.69232f);
                param.height = (int) Utils.dp2px(mContext, 420f);
            } else if (height == 2960) {
                param.width = (int) Utils.dp2px(mContext, 432.69232f);
                param.height = (int) Utils.dp2px(mContext, 455f);
            } else {
                if (2660 < height && height < 3120) {
                    param.width = (int) Utils.dp2px(mContext, 432.69232f);
                    param.height = (int) Utils.dp2px(mContext, 474.78262f);
                } else {
                    param.width = (int) Utils.dp2px(mContext, 432.69232f);
                    param.height = (int) Utils.dp2px(mContext, 455f);
                }
            }
        } else if (width >= 2160) {
            // All widths of 2160 or more get one fixed size, whatever the height.
            param.width = (int) Utils.dp2px(mContext, 387.93103f);
            param.height = (int) Utils.dp2px(mContext, 455f);
        } else {
            // Every unlisted width gets 340.91 x 312 dp.
            param.width = (int) Utils.dp2px(mContext, 340.9091f);
            param.height = (int) Utils.dp2px(mContext, 312);

        }

        RelativeLayout imageContainer = (RelativeLayout) view.findViewById(R.id.guide_main);
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });
        //设置Source
        if ("en-us".equals(mLanguage)) {
            // In this step the skip image is the same for every language, including "zh-cn".
            im_show.setImageResource(R.drawable.guide_group1_p1_en);
            tv_skip.setImageResource(R.drawable.tgan_ende);
        } else if ("zh-cn".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group1_p1_cn);
            tv_skip.setImageResource(R.drawable.tgan_ende);
        } else {
            im_show.setImageResource(R.drawable.guide_group1_p1_de);
            tv_skip.setImageResource(R.drawable.tgan_ende);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }


    /**
     * 第一次使用弹窗引导第六步
     */
    public static Dialog showGuideDialogFresh6(Context mContext, String mLanguage, GuideClickCb guideClickCb) {
        // Alternative sixth step that reuses layout 6 with the plain pauseDialog theme. It hides
        // the skip image and routes skip() through the tv_transparent view; next() comes from
        // tapping the image. No sizes are changed, so the XML dimensions apply.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_item_layout6, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.pauseDialog);
        dialog.setContentView(view);

        ImageView tv_skip = (ImageView) view.findViewById(R.id.tv_skip);
        // GONE removes the skip image from the layout, so it takes no space and cannot be tapped.
        tv_skip.setVisibility(View.GONE);

        RelativeLayout rootView = (RelativeLayout) view.findViewById(R.id.rootView);

        TextView tv_transparent = (TextView) view.findViewById(R.id.tv_transparent);
        tv_transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.skip();
            }
        });

        ImageView im_show = (ImageView) view.findViewById(R.id.im_imgsrc);

        im_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideClickCb.next();
            }
        });

        //设置Source
        if ("en-us".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group3_curvebuy_en);
        } else if ("zh-cn".equals(mLanguage)) {
            im_show.setImageResource(R.drawable.guide_group3_curvebuy_cn);
        } else {
            im_show.setImageResource(R.drawable.guide_group3_curvebuy_de);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 对需要显示的图片做缩放
     */
    public static void scaleImage(Activity activity, View view, int drawableId) {
        // 获得屏幕尺寸
        Point outSize = new Point();
        // The display size comes from the window's default display. Only its x value is used; the
        // bitmap height is derived from the aspect ratio.
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(outSize);
        // 得到要显示的图片
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), drawableId);
        // decodeResource returns null when the resource cannot be decoded as a bitmap, and the
        // view's background is then left unchanged.
        if (bm == null) {
            return;
        }
        // 对图片做适屏处理
        int dw = outSize.x;
        // decodeResource scales by default to the device density, so these are the decoded pixel
        // dimensions rather than the file's.
        int orginalWidth = bm.getWidth();
        int orginalHeight = bm.getHeight();

        // Multiplying by 1f makes the division floating-point, so the fraction survives until
        // Math.round. For example, a 750x1334 bitmap on a 1080-wide display gives 1334*1080/750 =
        // 1920.96, which rounds to 1921.
        int dh = Math.round(orginalHeight * dw * 1f / orginalWidth);

        // With filter false the scaling uses nearest-neighbour sampling. bm is then reassigned to
        // the scaled bitmap.
        bm = Bitmap.createScaledBitmap(bm, dw, dh, false);
        Drawable bd = new BitmapDrawable(activity.getResources(), bm);
        // The scaled bitmap is wrapped with the activity's resources and set as the view's
        // background.
        view.setBackgroundDrawable(bd);
    }
}
