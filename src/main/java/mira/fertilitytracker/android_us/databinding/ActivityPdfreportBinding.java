/*
 * Binds the activity_pdfreport layout's RecyclerView and loading text view to typed fields;
 * inflate always ends in bind, which throws if either view is absent and otherwise returns an
 * instance with both fields set.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityPdfreportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both public fields are final and set once in the constructor, so pointing the binding at
     * other views means calling bind again.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TypefaceView tvLoading;

    private ActivityPdfreportBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TypefaceView tvLoading) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfreportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfreportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params here; attaching happens afterwards so bind
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_pdfreport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfreportBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below.
        int id;
        // recyclerView is checked before tv_loading, so when both are absent the exception names
        // only recyclerView.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TypefaceView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // rootView is cast, not searched for; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ActivityPdfreportBinding((ConstraintLayout) rootView, recyclerView,
                    tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
