/*
 * Binds the dialog_set_up_reminder layout, with a FrameLayout root, to typed fields. The inflate
 * overloads create the tree and pass its root to bind. bind requires six children found by ID and
 * reuses the root as frameL. Lookup stops at the first missing child, which is reported in a
 * NullPointerException by its resource name. A root of another class throws ClassCastException
 * after bottom is found.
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

public final class DialogSetUpReminderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Required to be a LinearLayout; a view with ID bottom of another class throws
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout bottom;

    /**
     * Set to the root view itself by bind, so it is the same object getRoot returns.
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
     * Called only by bind, after all six lookups succeeded, so no field is null.
     */
    private DialogSetUpReminderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
            @NonNull FrameLayout frameL, @NonNull ImageView img,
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
    public static DialogSetUpReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetUpReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When asked, the root is added manually, which throws
        // NullPointerException if the parent is null.
        View root = inflater.inflate(R.layout.dialog_set_up_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetUpReminderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // Any failed lookup breaks here with id still set, and the code after the block uses it
        // for the error.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // Cast after the bottom check, so a missing bottom is reported first and a wrong root
            // class then throws ClassCastException.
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

            // rootView is passed as both the private root and frameL, alongside the five other
            // children found.
            return new DialogSetUpReminderBinding((FrameLayout) rootView, bottom, frameL, img,
                leftButton, rightButton, title, txt);
        }
        // Converts the numeric ID that failed into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
