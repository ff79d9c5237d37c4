/*
 * Lets the user pick Chinese, English or German for the app. On start it reads the stored choice
 * and ticks one of three check icons. Tapping a row for a language that is not already in use
 * opens a confirm dialog. Confirming saves the choice as 1, 2 or 3, ticks the matching icon and
 * restarts MainActivity in a fresh task so the whole UI is rebuilt in the new language. The dialog
 * is held in mChooseDialog, which both buttons dismiss and clear, and the view fields are filled
 * by ButterKnife in onCreate.
 */
package mira.fertilitytracker.android_us.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.LocalManageUtil;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

/**
 * 语言选择
 */

public class LanguageActivity extends BaseActivity {

  @BindView(R.id.tv_zw)
  TextView tvZw;
  @BindView(R.id.li_zw)
  LinearLayout liZw;
  @BindView(R.id.tv_English)
  TextView tvEnglish;
  @BindView(R.id.li_english)
  LinearLayout liEnglish;
  @BindView(R.id.im_zw)
  ImageView imZw;
  @BindView(R.id.im_en)
  ImageView imEn;
  @BindView(R.id.li_german)
  LinearLayout liGerman;
  @BindView(R.id.tv_german)
  TextView tvGerman;
  @BindView(R.id.im_german)
  ImageView imGerman;
  /**
   * Dialog currently open for confirming a change, or null when none is open. The button listener
   * reads this field only on click, after promptChooseDialog has returned and the field has been
   * assigned.
   */
  private Dialog mChooseDialog;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_language;
  }

  @Override
  protected void initView() {
    setTitle(getReString(R.string.Language));
    // Stored codes are 1 for Chinese, 2 for English and 3 for German. Any other value, such as one
    // that was never saved, falls through to English being ticked.
    int select = SpfsUtils.readInt(this, "language_select");
    if (1==select) {
      imZw.setSelected(true);
      imEn.setSelected(false);
      imGerman.setSelected(false);
    } else if (2==select) {
      imZw.setSelected(false);
      imEn.setSelected(true);
      imGerman.setSelected(false);
    } else if (3 == select) {
      imZw.setSelected(false);
      imEn.setSelected(false);
      imGerman.setSelected(true);
    } else {
      imZw.setSelected(false);
      imEn.setSelected(true);
      imGerman.setSelected(false);
    }
    StatusBarUtil.fitTitleBar(this, getrlTitle());
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initModel() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and wires the three language rows to onViewClicked.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.li_zw, R.id.li_english, R.id.li_german})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.li_zw://中文
        // A tap is dropped when FastClickUtils.isClickFilter returns false, and also when the
        // app's current flag already equals this row's code. The English and German rows do the
        // same with en-us and de.
        if (!FastClickUtils.isClickFilter())
          return;
        //如果当前点击的就是当前使用语言
        if (App.getInstance().getCurrentLanguageFlag().equals("zh-cn")) {
          return;
        }
        mChooseDialog =
            DialogUtils.promptChooseDialog(this, "", getReString(R.string.Chinese), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                switch (v.getId()) {
                  case R.id.tv_cancel:
                    // The null check stops a second button callback from dismissing a dialog that
                    // has already been cleared.
                    if (mChooseDialog != null) {
                      mChooseDialog.dismiss();
                      mChooseDialog = null;
                    }
                    break;
                  case R.id.tv_confirm:
                    if (mChooseDialog != null) {
                      mChooseDialog.dismiss();
                      mChooseDialog = null;
                    }
                    imZw.setSelected(true);
                    imEn.setSelected(false);
                    imGerman.setSelected(false);
                    // Saves code 1, which initView maps back to the Chinese tick on the next
                    // start.
                    LocalManageUtil.saveSelectLanguage(LanguageActivity.this, 1);
                    // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                    // task, this one included, before MainActivity starts, so no screen keeps text
                    // in the old language. The jumpFlag extra marks the launch as coming from this
                    // screen.
                    Intent MainActivity = new Intent(LanguageActivity.this, MainActivity.class).setFlags(Intent
                        .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MainActivity.putExtra("jumpFlag", "LanguageActivity");
                    startActivity(MainActivity);
                    break;
                }
              }
            }, false);
        break;
      case R.id.li_english://英文
        if (!FastClickUtils.isClickFilter())
          return;
        //如果当前点击的就是当前使用语言
        if (App.getInstance().getCurrentLanguageFlag().equals("en-us")) {
          return;
        }
        mChooseDialog =
            DialogUtils.promptChooseDialog(this, "", getReString(R.string.English), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                switch (v.getId()) {
                  case R.id.tv_cancel:
                    if (mChooseDialog != null) {
                      mChooseDialog.dismiss();
                      mChooseDialog = null;
                    }
                    break;
                  case R.id.tv_confirm:
                    if (mChooseDialog != null) {
                      mChooseDialog.dismiss();
                      mChooseDialog = null;
                    }
                    imZw.setSelected(false);
                    imEn.setSelected(true);
                    imGerman.setSelected(false);
                    // Code 2 is English, which initView also uses as its default tick.
                    LocalManageUtil.saveSelectLanguage(LanguageActivity.this, 2);
                    Intent MainActivity = new Intent(LanguageActivity.this, MainActivity.class).setFlags(Intent
                        .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MainActivity.putExtra("jumpFlag", "LanguageActivity");
                    startActivity(MainActivity);
                    break;
                }
              }
            }, false);
        break;
      case R.id.li_german://德语
        if (!FastClickUtils.isClickFilter())
          return;
        //如果当前点击的就是当前使用语言
        if (App.getInstance().getCurrentLanguageFlag().equals("de")) {
          return;
        }
        mChooseDialog =
            DialogUtils.promptChooseDialog(this, "", getReString(R.string.German), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                switch (v.getId()) {
                  case R.id.tv_cancel:
                    if (mChooseDialog != null) {
                      mChooseDialog.dismiss();
                      mChooseDialog = null;
                    }
                    break;
                  case R.id.tv_confirm:
                    if (mChooseDialog != null) {
                      mChooseDialog.dismiss();
                      mChooseDialog = null;
                    }
                    imZw.setSelected(false);
                    imEn.setSelected(false);
                    imGerman.setSelected(true);
                    // Code 3 maps back to the German tick in initView.
                    LocalManageUtil.saveSelectLanguage(LanguageActivity.this, 3);
                    Intent MainActivity = new Intent(LanguageActivity.this, MainActivity.class).setFlags(Intent
                        .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MainActivity.putExtra("jumpFlag", "LanguageActivity");
                    startActivity(MainActivity);
                    break;
                }
              }
            }, false);
        break;
    }
  }
}
