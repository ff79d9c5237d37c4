/*
 * Holds typed references to the views of the activity_main layout so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind resolves each required child once and, if one is absent, throws with
 * that child's resource name. The constructor is private and only bind calls it, after all lookups
 * succeed.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.navigation.TextIconContainer;
import com.syteto.uilib.view.navigation.TextIconTab;

import mira.fertilitytracker.android_us.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Same object as item; kept private and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout item;

    @NonNull
    public final FrameLayout masking;

    @NonNull
    public final TextIconTab tabBar;

    @NonNull
    public final TextIconContainer tabContainer;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
                                @NonNull FrameLayout masking, @NonNull TextIconTab tabBar,
                                @NonNull TextIconContainer tabContainer) {
        this.rootView = rootView;
        this.item = item;
        this.masking = masking;
        this.tabBar = tabBar;
        this.tabContainer = tabContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Always inflates detached so that the layout's own root comes back, using parent only for
        // its layout params; an attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only below the root, so the root is cast instead; a root
            // that is not a ConstraintLayout throws ClassCastException here before any id check.
            ConstraintLayout item = (ConstraintLayout) rootView;

            id = R.id.masking;
            FrameLayout masking = ViewBindings.findChildViewById(rootView, id);
            if (masking == null) {
                break missingId;
            }

            id = R.id.tabBar;
            TextIconTab tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            TextIconContainer tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, item, masking, tabBar,
                    tabContainer);
        }
        // Reports the first id in check order that failed; for example, a missing tabBar gives a
        // name ending in id/tabBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
