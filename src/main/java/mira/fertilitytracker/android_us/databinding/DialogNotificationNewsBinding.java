/*
 * Exposes the dialog_notification_news layout, rooted in a FrameLayout, as typed fields. Each
 * inflate overload builds the tree and hands its root to bind. bind searches for six required
 * children by ID and reuses the root as frameL. When a child is absent, bind stops at the first
 * one and throws NullPointerException with that view's resource name. A root that is not a
 * FrameLayout throws ClassCastException once bottom has been found.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogNotificationNewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed LinearLayout here; a view with ID bottom of another class makes bind throw
     * ClassCastException on assignment.
     */
    @NonNull
    public final LinearLayout bottom;

    /**
     * The root view itself, not a separate child, so it is the same object getRoot returns.
     */
    @NonNull
    public final FrameLayout frameL;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TypefaceView leftButton;

    @NonNull
    public final TypefaceView rightButton;

    @NonNull
    public final TypefaceView title;

    @NonNull
    public final TypefaceView txt;

    /**
     * Only bind calls this, and only once all six children were found, so no field is ever null.
     */
    private DialogNotificationNewsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottom, @NonNull FrameLayout frameL, @NonNull ImageView img,
            @NonNull TypefaceView leftButton, @NonNull TypefaceView rightButton,
            @NonNull TypefaceView title, @NonNull TypefaceView txt) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.frameL = frameL;
        this.img = img;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.title = title;
        this.txt = txt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the returned root is free for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added afterward,
        // and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_notification_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationNewsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The labeled block lets any failed lookup jump past the return with id still set to the
        // failing ID.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // Reached after the bottom check, so a missing bottom is reported before a wrong root
            // class causes ClassCastException.
            FrameLayout frameL = (FrameLayout) rootView;

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.left_button;
            TypefaceView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.right_button;
            TypefaceView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.title;
            TypefaceView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt;
            TypefaceView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // Every lookup succeeded; rootView fills both the private root and frameL.
            return new DialogNotificationNewsBinding((FrameLayout) rootView, bottom, frameL, img,
                leftButton, rightButton, title, txt);
        }
        // Maps the failing numeric ID to its resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
