/*
 * Binds the activity_news_fragment layout: a FrameLayout root holding a close image, a content
 * frame and a MagicProgressBar. bind finds the three children in order and fails on the first one
 * missing. fullContent is not looked up; it is the root itself, so fullContent and getRoot()
 * return the same FrameLayout.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.magicprogresswidget.MagicProgressBar;

import mira.fertilitytracker.android_us.R;

public final class ActivityNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout fullContent;

  @NonNull
  public final MagicProgressBar magicProgressBar;

  private ActivityNewsFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout content, @NonNull FrameLayout fullContent,
      @NonNull MagicProgressBar magicProgressBar) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.fullContent = fullContent;
    this.magicProgressBar = magicProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Whether the root is attached depends on
    // attachToParent, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken straight from the root because the child lookup searches only beneath rootView and
      // would not match the root's own view. id is not changed, since this step cannot report a
      // missing view.
      FrameLayout fullContent = (FrameLayout) rootView;

      // Checked after fullContent, so a root that is not a FrameLayout throws ClassCastException
      // before magicProgressBar is searched.
      id = R.id.magicProgressBar;
      MagicProgressBar magicProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (magicProgressBar == null) {
        break missingId;
      }

      return new ActivityNewsFragmentBinding((FrameLayout) rootView, close, content, fullContent,
          magicProgressBar);
    }
    // With close present but content missing, id still holds R.id.content. The message names
    // content, and magicProgressBar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
