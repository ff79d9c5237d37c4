/*
 * Binds the activity_search_articles layout: a ConstraintLayout root holding a search EditText,
 * two ImageViews, two LinearLayouts, a RecyclerView and a SmartRefreshLayout. The object only
 * caches these references; it adds no listeners and keeps no other state. inflate creates the tree
 * and passes it to bind, which either returns all seven views or throws for the first one absent.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mira.fertilitytracker.android_us.R;

public final class ActivitySearchArticlesBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout noEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private ActivitySearchArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView image, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout noEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.image = image;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
    this.noEmpty = noEmpty;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the parent only shapes the root's layout params; the explicit
   * addView below attaches it when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySearchArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchArticlesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path knows which one failed.
    int id;
    // A break from any lookup jumps past the return straight to the exception below.
    missingId: {
      id = R.id.et_search;
      // et_search is checked first, so if it is missing, id is R.id.et_search and no later lookup
      // runs.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.no_empty;
      LinearLayout noEmpty = ViewBindings.findChildViewById(rootView, id);
      if (noEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // refresh is looked up last, so it is reported only when every earlier view exists.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivitySearchArticlesBinding((ConstraintLayout) rootView, etSearch, image,
          ivClose, llSearch, noEmpty, recyclerView, refresh);
    }
    // The message carries the resource name of whichever id was set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
