/*
 * Binds the dialog_mira_help_item layout to typed fields, with a NestedScrollView as its root. The
 * inflate overloads create the tree and pass its root to bind. bind finds four required children
 * by ID and reuses the root as nestedScrollView. The first absent child ends bind with a
 * NullPointerException naming it. A root of another type throws ClassCastException after the
 * cardView and icon checks pass.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogMiraHelpItemBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as rootView; scrolling or padding changes through this field affect the item's
     * root.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TypefaceView tvLabel;

    @NonNull
    public final TypefaceView tvTitle;

    /**
     * Private constructor; instances come only from bind after every child lookup has returned a
     * view.
     */
    private DialogMiraHelpItemBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cardView, @NonNull ImageView icon,
            @NonNull NestedScrollView nestedScrollView, @NonNull TypefaceView tvLabel,
            @NonNull TypefaceView tvTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.icon = icon;
        this.nestedScrollView = nestedScrollView;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMiraHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the item with no parent, so it carries no parent-derived layout params until a
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMiraHelpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is never delegated to the inflater; the root is added explicitly when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_mira_help_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMiraHelpItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // On every break, id still names the lookup that failed, and the error message below is
        // built from it.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Cast, not searched for. A non-NestedScrollView root throws ClassCastException here,
            // after cardView and icon were found.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = R.id.tv_label;
            TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Passes the root twice, as the returned root and as nestedScrollView.
            return new DialogMiraHelpItemBinding((NestedScrollView) rootView, cardView, icon,
                nestedScrollView, tvLabel, tvTitle);
        }
        // Resolves the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
