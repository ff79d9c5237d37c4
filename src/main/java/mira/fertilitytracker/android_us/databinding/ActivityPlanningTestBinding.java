/*
 * Binds the activity_planning_test layout, whose only required child is a FrameLayout container,
 * through inflate overloads that end in bind.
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

import mira.fertilitytracker.android_us.R;

public final class ActivityPlanningTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind refuses to build a binding unless this view is found below the root.
     */
    @NonNull
    public final FrameLayout container;

    private ActivityPlanningTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanningTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanningTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root; with attachToParent true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_planning_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlanningTestBinding bind(@NonNull View rootView) {
        // With one required view there is no labeled block: a null lookup throws at once, naming
        // the container through its resource name, and the root cast below is never reached.
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityPlanningTestBinding((ConstraintLayout) rootView, container);
    }
}
