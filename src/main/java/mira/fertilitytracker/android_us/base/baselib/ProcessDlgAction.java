/*
 * Wraps one SVProgressHUD with a black mask as a reusable wait dialog. showDialog builds and shows
 * a HUD only when none is held; otherwise it just replaces the text. The held reference is cleared
 * by dismissDialog or by the HUD's dismiss listener, so the next showDialog builds a fresh HUD.
 * Exceptions while showing or dismissing are swallowed.
 */
package mira.fertilitytracker.android_us.base.baselib;

import android.content.Context;

import mira.fertilitytracker.android_us.base.baselib.interf.OnDismissListener;

public class ProcessDlgAction
{
  /**
   * Null means no HUD is held; isShow and setMessage treat null as nothing to do.
   */
  private SVProgressHUD svProgressHUD = null;

  public interface onProcessDialogListener
  {
    public void onCancelled();
  }

  public ProcessDlgAction()
  {

  }

  public void setMessage(final String strMessage)
  {
    if (svProgressHUD != null)
    {
      svProgressHUD.setText(strMessage);
    }
  }

  /**
   * When a HUD is already held, only its text changes and dialogListener is not attached, so that
   * listener will not be called.
   */
  public void showDialog(Context ctx, String strWaitInfo, final onProcessDialogListener dialogListener)
  {
    if (ctx != null)
    {
      try
      {
        if (svProgressHUD == null)
        {
          svProgressHUD = new SVProgressHUD(ctx);
          svProgressHUD.setText(strWaitInfo);
          svProgressHUD.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.Black);
          svProgressHUD.setOnDismissListener(new OnDismissListener()
          {
            @Override
            public void onDismiss(SVProgressHUD hud)
            {
              // The identity check stops the dismissal of an older HUD from clearing a newer one
              // that has since been created.
              if (svProgressHUD == hud)
              {
                svProgressHUD = null;
              }
              // This runs on any dismissal of this HUD, not only on a user cancel.
              if(dialogListener!=null)
              {
                dialogListener.onCancelled();
              }
            }
          });
        }
        else
        {
          svProgressHUD.setText(strWaitInfo);
        }
      }
      catch (Exception ex)
      {

      }
    }
  }

  public void showDialog(Context ctx, String strWaitInfo)
  {
    if (ctx != null)
    {
      try
      {
        if (svProgressHUD == null)
        {
          svProgressHUD = new SVProgressHUD(ctx);
          svProgressHUD.setText(strWaitInfo);
          svProgressHUD.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.Black);
          svProgressHUD.setOnDismissListener(new OnDismissListener()
          {
            @Override
            public void onDismiss(SVProgressHUD hud)
            {
              if (svProgressHUD == hud)
              {
                svProgressHUD = null;
              }
              
            }
          });
        }
        else
        {
          svProgressHUD.setText(strWaitInfo);
        }
      }
      catch (Exception ex)
      {

      }
    }
  }

  public boolean isShow()
  {
    // A held HUD that is no longer showing still reports false here.
    return svProgressHUD != null && svProgressHUD.isShowing();
  }

  public void dismissDialog()
  {
    try
    {
      if (svProgressHUD != null)
      {
        svProgressHUD.dismissImmediately();
        // Dropping the reference makes the next showDialog create a new HUD rather than retext
        // this one.
        svProgressHUD = null;
      }
    }
    catch (Exception ex)
    {

    }
  }

}
