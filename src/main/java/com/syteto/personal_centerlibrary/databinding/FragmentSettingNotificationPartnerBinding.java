/*
 * Gives typed access to the views of the fragment_setting_notification_partner layout: a
 * LinearLayout container, a Switch, three WheelView pickers, several TypefaceView texts and an
 * included title bar. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each view by id in order and builds the instance, and the first missing id ends in a
 * NullPointerException naming that resource. The title bar is held as a TittleBarBinding rather
 * than as a view.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;
import com.syteto.uilib.widget.WheelView;

public final class FragmentSettingNotificationPartnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The field name matches the id RedL exactly, capital first letter included.
     */
    @NonNull
    public final LinearLayout RedL;
    @NonNull
    public final Switch checkBox;
    /**
     * hour, minute and pm are WheelView pickers. The binding stores them and sets no items on
     * them.
     */
    @NonNull
    public final WheelView hour;
    /**
     * This is bound from the view with id included, and that view's children are reached through
     * this nested binding.
     */
    @NonNull
    public final TittleBarBinding included;
    @NonNull
    public final WheelView minute;
    @NonNull
    public final TypefaceView notificatio;
    @NonNull
    public final TypefaceView onButton;
    @NonNull
    public final WheelView pm;
    @NonNull
    public final TypefaceView redText;
    @NonNull
    public final TypefaceView tvConfirm;

    private FragmentSettingNotificationPartnerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout RedL, @NonNull Switch checkBox, @NonNull WheelView hour,
            @NonNull TittleBarBinding included, @NonNull WheelView minute,
            @NonNull TypefaceView notificatio, @NonNull TypefaceView onButton,
            @NonNull WheelView pm, @NonNull TypefaceView redText,
            @NonNull TypefaceView tvConfirm) {
        this.rootView = rootView;
        this.RedL = RedL;
        this.checkBox = checkBox;
        this.hour = hour;
        this.included = included;
        this.minute = minute;
        this.notificatio = notificatio;
        this.onButton = onButton;
        this.pm = pm;
        this.redText = redText;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingNotificationPartnerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attach. The root gets no LayoutParams from a parent
        // and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingNotificationPartnerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflated root, not parent, is returned. parent, when
        // given, only supplies the LayoutParams.
        View root = inflater.inflate(R.layout.fragment_setting_notification_partner, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingNotificationPartnerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to that view's id, so the
        // return is skipped.
        missingId: {
            id = R.id.RedL;
            LinearLayout RedL = ViewBindings.findChildViewById(rootView, id);
            if (RedL == null) {
                break missingId;
            }

            id = R.id.checkBox;
            Switch checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.included;
            // The included view is found as a plain View, then wrapped by TittleBarBinding.bind
            // before the remaining ids are checked.
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            TittleBarBinding binding_included = TittleBarBinding.bind(included);

            id = R.id.minute;
            WheelView minute = ViewBindings.findChildViewById(rootView, id);
            if (minute == null) {
                break missingId;
            }

            id = R.id.notificatio;
            TypefaceView notificatio = ViewBindings.findChildViewById(rootView, id);
            if (notificatio == null) {
                break missingId;
            }

            id = R.id.onButton;
            TypefaceView onButton = ViewBindings.findChildViewById(rootView, id);
            if (onButton == null) {
                break missingId;
            }

            id = R.id.pm;
            WheelView pm = ViewBindings.findChildViewById(rootView, id);
            if (pm == null) {
                break missingId;
            }

            id = R.id.redText;
            TypefaceView redText = ViewBindings.findChildViewById(rootView, id);
            if (redText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // This point is reached only when all ten lookups succeeded. The root is cast to
            // LinearLayout here.
            return new FragmentSettingNotificationPartnerBinding((LinearLayout) rootView, RedL,
                    checkBox, hour, binding_included, minute, notificatio, onButton, pm, redText,
                    tvConfirm);
        }
        // getResourceName gives the package:type/name form of the failing id, which is used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
