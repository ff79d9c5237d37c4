/*
 * Binds the dialog_pregnancy_congratulations layout, with a FrameLayout root, to typed fields. The
 * inflate overloads create the tree and send its root through bind, which requires seven children
 * found by ID. bind casts the root for frameL once bottom, confirm and content have been found.
 * The first absent child ends bind with a NullPointerException carrying its resource name. A root
 * of another class throws ClassCastException.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogPregnancyCongratulationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final TypefaceView confirm;

    @NonNull
    public final TypefaceView content;

    /**
     * Refers to the root view itself, so getRoot and frameL return the same object.
     */
    @NonNull
    public final FrameLayout frameL;

    @NonNull
    public final ImageView ivPregnancy;

    /**
     * Typed as plain View, so any widget class with ID line passes bind.
     */
    @NonNull
    public final View line;

    /**
     * A separate child found by rl_line, unlike frameL, which is the root.
     */
    @NonNull
    public final RelativeLayout rlLine;

    @NonNull
    public final TypefaceView title;

    /**
     * Private constructor reached only from bind after all seven lookups returned views.
     */
    private DialogPregnancyCongratulationsBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout bottom, @NonNull TypefaceView confirm,
            @NonNull TypefaceView content, @NonNull FrameLayout frameL,
            @NonNull ImageView ivPregnancy, @NonNull View line, @NonNull RelativeLayout rlLine,
            @NonNull TypefaceView title) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.confirm = confirm;
        this.content = content;
        this.frameL = frameL;
        this.ivPregnancy = ivPregnancy;
        this.line = line;
        this.rlLine = rlLine;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPregnancyCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment; the caller decides where the root ends up.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPregnancyCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told false. Attachment happens manually afterward, so bind runs
        // on the inflated root in both cases, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_pregnancy_congratulations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPregnancyCongratulationsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // Each failed lookup breaks out with id still holding the failing ID for the message
        // below.
        missingId: {
            id = R.id.bottom;
            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.confirm;
            TypefaceView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.content;
            TypefaceView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast follows three lookups. A missing bottom, confirm or content is reported as
            // NullPointerException before a wrong root type shows as ClassCastException.
            FrameLayout frameL = (FrameLayout) rootView;

            id = R.id.iv_pregnancy;
            ImageView ivPregnancy = ViewBindings.findChildViewById(rootView, id);
            if (ivPregnancy == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rl_line;
            RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
            if (rlLine == null) {
                break missingId;
            }

            id = R.id.title;
            TypefaceView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView fills both the private root and frameL; the other seven arguments are the
            // children just found.
            return new DialogPregnancyCongratulationsBinding((FrameLayout) rootView, bottom, confirm,
                content, frameL, ivPregnancy, line, rlLine, title);
        }
        // Builds the exception text from the failing ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
