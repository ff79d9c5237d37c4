/*
 * Binds the activity_manualdata_history layout, whose root is a SwipeRefreshLayout, to typed
 * references for a ConstraintLayout Group, an ImageView, a RecyclerView and two TypefaceViews.
 * inflate creates the tree and forwards its root to bind, and bind looks up each child and either
 * returns a complete instance or throws naming the id it could not find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityManualdataHistoryBinding implements ViewBinding {
    /**
     * Same object as the public refresh field; getRoot and refresh return one SwipeRefreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * A ConstraintLayout Group helper; it has its own id in the hierarchy, so it is found like any
     * child view.
     */
    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TypefaceView tvContent;

    @NonNull
    public final TypefaceView tvTitle;

    private ActivityManualdataHistoryBinding(@NonNull SwipeRefreshLayout rootView,
                                             @NonNull Group groupEmpty, @NonNull ImageView ivIcon,
                                             @NonNull RecyclerView recyclerView,
                                             @NonNull SwipeRefreshLayout refresh, @NonNull TypefaceView tvContent,
                                             @NonNull TypefaceView tvTitle) {
        this.rootView = rootView;
        this.groupEmpty = groupEmpty;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManualdataHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualdataHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the layout root is returned; with attachToParent true, parent
        // has to be non-null for addView.
        View root = inflater.inflate(R.layout.activity_manualdata_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManualdataHistoryBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the throw below reports the one that came back null.
        int id;
        missingId: {
            id = R.id.group_empty;
            Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
            if (groupEmpty == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            // Searches only the root's children and their subtrees, and returns null if the root
            // is not a ViewGroup.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // refresh is the root itself, which findChildViewById cannot return, so it is cast;
            // the cast runs after three lookups, so a ViewGroup root of another type fails here
            // with ClassCastException only when those three exist.
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

            id = R.id.tv_content;
            TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as refresh, after the earlier cast has
            // already checked its type.
            return new ActivityManualdataHistoryBinding((SwipeRefreshLayout) rootView, groupEmpty,
                    ivIcon, recyclerView, refresh, tvContent, tvTitle);
        }
        // For example, an absent tv_title gives a message ending in id/tv_title; if group_empty is
        // also absent, group_empty is reported instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
