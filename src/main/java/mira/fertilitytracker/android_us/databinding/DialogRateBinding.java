/*
 * Exposes the dialog_rate layout, rooted in a FrameLayout, as typed fields. Each inflate overload
 * creates the tree and forwards its root to bind, which looks up six required children by ID. bind
 * reuses the root as frameL. The first child bind cannot find ends it with a NullPointerException
 * naming that ID. A root of the wrong class throws ClassCastException once bottom and content are
 * found.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogRateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final TypefaceView content;

    /**
     * Not a child view: bind assigns the root itself, so frameL and getRoot refer to one object.
     */
    @NonNull
    public final FrameLayout frameL;

    @NonNull
    public final TypefaceView leftButton;

    /**
     * Found by R.id.ratingBar; a view with that ID that is not a RatingBar throws
     * ClassCastException on assignment.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TypefaceView rightButton;

    @NonNull
    public final TypefaceView title;

    /**
     * Private, so instances exist only after bind has found every child, which keeps each field
     * non-null.
     */
    private DialogRateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
            @NonNull TypefaceView content, @NonNull FrameLayout frameL,
            @NonNull TypefaceView leftButton, @NonNull RatingBar ratingBar,
            @NonNull TypefaceView rightButton, @NonNull TypefaceView title) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.content = content;
        this.frameL = frameL;
        this.leftButton = leftButton;
        this.ratingBar = ratingBar;
        this.rightButton = rightButton;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller owns placement of the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is handled here, not by the inflater. A true attachToParent with a null parent
        // fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // id tracks the most recent lookup, so a break leaves it naming the missing view.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.content;
            TypefaceView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Runs after the bottom and content checks, so those missing views are reported before
            // a non-FrameLayout root throws ClassCastException.
            FrameLayout frameL = (FrameLayout) rootView;

            id = R.id.left_button;
            TypefaceView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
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

            // All six lookups succeeded; the root goes in twice, as the private root and as
            // frameL.
            return new DialogRateBinding((FrameLayout) rootView, bottom, content, frameL, leftButton,
                ratingBar, rightButton, title);
        }
        // Turns the failing ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
