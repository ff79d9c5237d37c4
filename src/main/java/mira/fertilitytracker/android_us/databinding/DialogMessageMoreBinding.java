/*
 * Exposes the views of the dialog_message_more layout as typed fields. Callers either use an
 * inflate overload, which builds the view tree and passes its root to bind, or hand an existing
 * root straight to bind. bind needs a FrameLayout root and all nine child IDs it searches for. A
 * missing child raises NullPointerException naming the first absent ID, and a root of another type
 * raises ClassCastException. Each field of the finished binding is final and points into the one
 * tree returned by getRoot.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogMessageMoreBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; bind stores the same object in
     * frameL.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout bottom;

    /**
     * Not a separate child: bind fills this with the root view itself, so changes made through
     * frameL apply to the whole dialog root.
     */
    @NonNull
    public final FrameLayout frameL;

    @NonNull
    public final Group group;

    /**
     * Declared as plain View, so any widget class carrying R.id.line satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llRead;

    @NonNull
    public final LinearLayout llReadAll;

    @NonNull
    public final LinearLayout llRemove;

    @NonNull
    public final RelativeLayout rlLine;

    @NonNull
    public final TypefaceView tvReadAll;

    @NonNull
    public final TypefaceView tvReadUnread;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup returned non-null.
     */
    private DialogMessageMoreBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout bottom, @NonNull FrameLayout frameL,
            @NonNull Group group, @NonNull View line, @NonNull LinearLayout llRead,
            @NonNull LinearLayout llReadAll, @NonNull LinearLayout llRemove,
            @NonNull RelativeLayout rlLine, @NonNull TypefaceView tvReadAll,
            @NonNull TypefaceView tvReadUnread) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.frameL = frameL;
        this.group = group;
        this.line = line;
        this.llRead = llRead;
        this.llReadAll = llReadAll;
        this.llRemove = llRemove;
        this.rlLine = rlLine;
        this.tvReadAll = tvReadAll;
        this.tvReadUnread = tvReadUnread;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without a parent to supply layout
        // params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, the root is
        // added by hand before bind runs, and a null parent then throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.dialog_message_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageMoreBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // id always holds the ID of the lookup that just ran, so after a break it identifies the
        // missing view.
        missingId: {
            id = R.id.bottom;
            // findChildViewById is generic, so the assignment casts the result; a view with this
            // ID but of another class throws ClassCastException instead of reaching the missing-ID
            // error.
            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // The root is cast here rather than looked up. Because this comes after the bottom
            // check, a missing bottom is reported before a wrong root type.
            FrameLayout frameL = (FrameLayout) rootView;

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_read;
            LinearLayout llRead = ViewBindings.findChildViewById(rootView, id);
            if (llRead == null) {
                break missingId;
            }

            id = R.id.ll_read_all;
            LinearLayout llReadAll = ViewBindings.findChildViewById(rootView, id);
            if (llReadAll == null) {
                break missingId;
            }

            id = R.id.ll_remove;
            LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
            if (llRemove == null) {
                break missingId;
            }

            id = R.id.rl_line;
            RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
            if (rlLine == null) {
                break missingId;
            }

            id = R.id.tv_read_all;
            TypefaceView tvReadAll = ViewBindings.findChildViewById(rootView, id);
            if (tvReadAll == null) {
                break missingId;
            }

            id = R.id.tv_read_unread;
            TypefaceView tvReadUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvReadUnread == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as frameL.
            return new DialogMessageMoreBinding((FrameLayout) rootView, bottom, frameL, group, line,
                llRead, llReadAll, llRemove, rlLine, tvReadAll, tvReadUnread);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the view rather than giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
