/*
 * Connects an IndexFragment to its inflated layout with ButterKnife: the constructor looks up ten
 * views by id, casts each to its declared type and stores it in the fragment's package-visible
 * fields, and unbind later clears those same fields. Construction needs a layout that holds every
 * one of these ids, and unbind may be called only once per instance.
 */
package mira.fertilitytracker.android_us.fargment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.widget.LockableNestedScrollView;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared.
   */
  private IndexFragment target;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name goes into the message; tvBg takes the tv_back id.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", WebView.class);
    target.imTheme = Utils.findRequiredViewAsType(source, R.id.im_theme, "field 'imTheme'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.pbUploading = Utils.findRequiredViewAsType(source, R.id.pb_uploading, "field 'pbUploading'", ProgressBar.class);
    target.lnScroll = Utils.findRequiredViewAsType(source, R.id.ln_scroll, "field 'lnScroll'", LockableNestedScrollView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBg'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Because the field is copied to a local and then nulled, a second unbind fails here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.rlProgressBar = null;
    target.wbContent = null;
    target.imTheme = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.pbUploading = null;
    target.lnScroll = null;
    target.tvBg = null;
  }
}
