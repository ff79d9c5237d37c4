/*
 * Binds the dialog_mira_help layout, whose root is a ConstraintLayout, to typed fields. The
 * inflate overloads create the tree and route its root through bind, which looks up five required
 * children by ID. bind treats the root itself as the cancel field. A missing child aborts with
 * NullPointerException naming the first absent ID. A root that is not a ConstraintLayout throws
 * ClassCastException once the bottom and buy lookups have succeeded.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syteto.uilib.view.CircleIndicatorView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogMiraHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final TypefaceView buy;

    /**
     * Holds the root view itself, not a child. A listener or visibility change set on cancel
     * therefore acts on the whole dialog layout.
     */
    @NonNull
    public final ConstraintLayout cancel;

    @NonNull
    public final CircleIndicatorView indicator;

    @NonNull
    public final FrameLayout line;

    /**
     * Read-only reference; this class never sets an adapter or pairs the pager with indicator.
     */
    @NonNull
    public final ViewPager viewPager;

    private DialogMiraHelpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottom, @NonNull TypefaceView buy,
            @NonNull ConstraintLayout cancel, @NonNull CircleIndicatorView indicator,
            @NonNull FrameLayout line, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.buy = buy;
        this.cancel = cancel;
        this.indicator = indicator;
        this.line = line;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMiraHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMiraHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach forced off and adds the root manually when requested. Asking to
        // attach with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_mira_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMiraHelpBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // Each failed lookup leaves its ID in id before breaking out, and the code after the block
        // reads it.
        missingId: {
            id = R.id.bottom;
            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.buy;
            TypefaceView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            // Placed after the buy check, so missing bottom or buy children are reported before a
            // wrong root type surfaces as ClassCastException.
            ConstraintLayout cancel = (ConstraintLayout) rootView;

            id = R.id.indicator;
            CircleIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.line;
            FrameLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; rootView is stored both as the root
            // and as cancel.
            return new DialogMiraHelpBinding((ConstraintLayout) rootView, bottom, buy, cancel,
                indicator, line, viewPager);
        }
        // Converts the failing numeric ID to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
