/*
 * Binds the activity_pregnancy_miscarriage layout: five labels, a subtitle, a save text view and a
 * NestedScrollView become typed final fields. inflate builds the tree and passes its root to bind,
 * which looks the eight views up in field order and throws for the first absent one. Otherwise
 * bind builds the instance, which afterwards only stores the references and sets no text or state
 * on them.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityPregnancyMiscarriageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * label1 through label5 are separate fields rather than an array, so code treating them as a
     * group must list each one.
     */
    @NonNull
    public final TypefaceView label1;

    @NonNull
    public final TypefaceView label2;

    @NonNull
    public final TypefaceView label3;

    @NonNull
    public final TypefaceView label4;

    @NonNull
    public final TypefaceView label5;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TypefaceView save;

    @NonNull
    public final TypefaceView subtitle;

    /**
     * Private, so instances come only from bind, after every argument has been found non-null.
     */
    private ActivityPregnancyMiscarriageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TypefaceView label1, @NonNull TypefaceView label2,
            @NonNull TypefaceView label3, @NonNull TypefaceView label4,
            @NonNull TypefaceView label5, @NonNull NestedScrollView nestedScrollView,
            @NonNull TypefaceView save, @NonNull TypefaceView subtitle) {
        this.rootView = rootView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.nestedScrollView = nestedScrollView;
        this.save = save;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPregnancyMiscarriageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPregnancyMiscarriageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root; when attachToParent is true,
        // parent must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.activity_pregnancy_miscarriage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPregnancyMiscarriageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below.
        int id;
        // id is overwritten before each lookup, so a break leaves it at the view that failed.
        // Example: with label1 and label2 present but label3 absent, the third lookup returns null
        // while id equals R.id.label3, and the error names label3 even if save is missing as well.
        missingId: {
            id = R.id.label1;
            TypefaceView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TypefaceView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TypefaceView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            TypefaceView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label5;
            TypefaceView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.save;
            TypefaceView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TypefaceView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
            // then throws ClassCastException here.
            return new ActivityPregnancyMiscarriageBinding((ConstraintLayout) rootView, label1,
                    label2, label3, label4, label5, nestedScrollView, save, subtitle);
        }
        // Runs only after a break; the resource name makes the message readable instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
