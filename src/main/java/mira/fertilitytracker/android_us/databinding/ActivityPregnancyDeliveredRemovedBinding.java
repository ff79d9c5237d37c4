/*
 * Binds the activity_pregnancy_delivered_removed layout, whose root is itself the only exposed
 * view, so bind performs no child lookups and cannot report a missing view.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mira.fertilitytracker.android_us.R;

public final class ActivityPregnancyDeliveredRemovedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same ConstraintLayout object as rootView, so clContent and getRoot return one instance.
     */
    @NonNull
    public final ConstraintLayout clContent;

    private ActivityPregnancyDeliveredRemovedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent) {
        this.rootView = rootView;
        this.clContent = clContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPregnancyDeliveredRemovedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPregnancyDeliveredRemovedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pregnancy_delivered_removed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPregnancyDeliveredRemovedBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with a message naming rootView; without it
        // both casts would accept null and produce a binding holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout; the second
        // cast below then repeats it.
        ConstraintLayout clContent = (ConstraintLayout) rootView;

        return new ActivityPregnancyDeliveredRemovedBinding((ConstraintLayout) rootView, clContent);
    }
}
