/*
 * Binds the activity_pregnancy_mode_dialog layout, exposing as typed final fields two
 * ConstraintLayout panels with their title and content text views, image and button views, two
 * constraint Groups, a divider view and a RelativeLayout. inflate builds the tree and passes its
 * root to bind, which performs eighteen lookups in field order and throws for the first absent
 * view. fullContent is not looked up: it is the FrameLayout root itself, so it and getRoot return
 * the same object. The binding sets no visibility, text or listeners on any view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityPregnancyModeDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * congratulations and dialog are containers, yet bind finds them like leaf views; their
     * children are separate fields, each searched from rootView rather than from these containers.
     */
    @NonNull
    public final ConstraintLayout congratulations;

    @NonNull
    public final TypefaceView congratulationsOk;

    @NonNull
    public final TypefaceView congratulationsTitle;

    @NonNull
    public final TypefaceView content;

    @NonNull
    public final ConstraintLayout dialog;

    @NonNull
    public final TypefaceView dialogContent;

    @NonNull
    public final TypefaceView dialogTitle;

    /**
     * Same object as rootView, obtained by a cast instead of a search; changing its visibility
     * changes the whole layout root.
     */
    @NonNull
    public final FrameLayout fullContent;

    /**
     * Group is a ConstraintLayout helper whose visibility is applied to every view it references,
     * so each of these fields governs a set of views rather than one view.
     */
    @NonNull
    public final Group groupLeftRight;

    @NonNull
    public final Group groupResult;

    @NonNull
    public final ImageView ivCongratulation;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivPregnancy;

    @NonNull
    public final TypefaceView leftButton;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TypefaceView negative;

    @NonNull
    public final TypefaceView positive;

    @NonNull
    public final TypefaceView rightButton;

    @NonNull
    public final RelativeLayout rlLine;

    /**
     * Takes twenty references in the same order as the fields. Neighbouring parameters often share
     * a type, so a swapped argument in bind would still compile and silently bind the wrong view.
     */
    private ActivityPregnancyModeDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout congratulations, @NonNull TypefaceView congratulationsOk,
            @NonNull TypefaceView congratulationsTitle, @NonNull TypefaceView content,
            @NonNull ConstraintLayout dialog, @NonNull TypefaceView dialogContent,
            @NonNull TypefaceView dialogTitle, @NonNull FrameLayout fullContent,
            @NonNull Group groupLeftRight, @NonNull Group groupResult,
            @NonNull ImageView ivCongratulation, @NonNull ImageView ivIcon,
            @NonNull ImageView ivPregnancy, @NonNull TypefaceView leftButton, @NonNull View line,
            @NonNull TypefaceView negative, @NonNull TypefaceView positive,
            @NonNull TypefaceView rightButton, @NonNull RelativeLayout rlLine) {
        this.rootView = rootView;
        this.congratulations = congratulations;
        this.congratulationsOk = congratulationsOk;
        this.congratulationsTitle = congratulationsTitle;
        this.content = content;
        this.dialog = dialog;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.fullContent = fullContent;
        this.groupLeftRight = groupLeftRight;
        this.groupResult = groupResult;
        this.ivCongratulation = ivCongratulation;
        this.ivIcon = ivIcon;
        this.ivPregnancy = ivPregnancy;
        this.leftButton = leftButton;
        this.line = line;
        this.negative = negative;
        this.positive = positive;
        this.rightButton = rightButton;
        this.rlLine = rlLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPregnancyModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPregnancyModeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the FrameLayout root; attaching, when asked, is
        // done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pregnancy_mode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPregnancyModeDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below.
        int id;
        // id is set before each lookup so a break leaves the failing id in place; checks follow
        // field order with fullContent skipped. Example: if the first six views are found but
        // dialog_title is not, the seventh lookup returns null with id equal to R.id.dialog_title,
        // and the error names dialog_title even if later views are absent too.
        missingId: {
            id = R.id.congratulations;
            ConstraintLayout congratulations = ViewBindings.findChildViewById(rootView, id);
            if (congratulations == null) {
                break missingId;
            }

            id = R.id.congratulations_ok;
            TypefaceView congratulationsOk = ViewBindings.findChildViewById(rootView, id);
            if (congratulationsOk == null) {
                break missingId;
            }

            id = R.id.congratulations_title;
            TypefaceView congratulationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (congratulationsTitle == null) {
                break missingId;
            }

            id = R.id.content;
            TypefaceView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.dialog;
            ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TypefaceView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TypefaceView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView and would never return the root, so
            // fullContent is a cast that cannot trigger a break. A root that is not a FrameLayout
            // throws ClassCastException here, after the first seven lookups.
            FrameLayout fullContent = (FrameLayout) rootView;

            id = R.id.group_left_right;
            // Groups are found like ordinary children, so each must sit in the tree below
            // rootView.
            Group groupLeftRight = ViewBindings.findChildViewById(rootView, id);
            if (groupLeftRight == null) {
                break missingId;
            }

            id = R.id.group_result;
            Group groupResult = ViewBindings.findChildViewById(rootView, id);
            if (groupResult == null) {
                break missingId;
            }

            id = R.id.iv_congratulation;
            ImageView ivCongratulation = ViewBindings.findChildViewById(rootView, id);
            if (ivCongratulation == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_pregnancy;
            ImageView ivPregnancy = ViewBindings.findChildViewById(rootView, id);
            if (ivPregnancy == null) {
                break missingId;
            }

            id = R.id.left_button;
            TypefaceView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.negative;
            TypefaceView negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            TypefaceView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.right_button;
            TypefaceView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.rl_line;
            RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
            if (rlLine == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly; rootView is cast again for the
            // root field.
            return new ActivityPregnancyModeDialogBinding((FrameLayout) rootView, congratulations,
                    congratulationsOk, congratulationsTitle, content, dialog, dialogContent,
                    dialogTitle, fullContent, groupLeftRight, groupResult, ivCongratulation, ivIcon,
                    ivPregnancy, leftButton, line, negative, positive, rightButton, rlLine);
        }
        // Reached only through a break; the resource name gives a readable id instead of the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
