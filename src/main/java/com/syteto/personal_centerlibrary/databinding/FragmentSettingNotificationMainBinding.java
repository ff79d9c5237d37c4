/*
 * Holds typed references to the views of the fragment_setting_notification_main layout, so callers
 * can reach its switches, labels, time selectors and containers without doing their own lookups.
 * Either inflate overload creates the layout and passes its root to bind. bind finds each required
 * view by id in a fixed order and then builds the instance through the private constructor. The
 * first id that is not found stops the lookup and becomes a NullPointerException naming that
 * resource, so a returned binding never holds a null field. The header bar is wrapped in its own
 * TittleBarBinding, and every reference is final, fixed at construction.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.TimeSelectorView;
import com.syteto.uilib.view.TypefaceView;

/**
 * Instances come only from bind, so every public field refers to a view inside the tree whose root
 * getRoot returns.
 */
public final class FragmentSettingNotificationMainBinding implements ViewBinding {
    /**
     * bind casts the root it receives to RelativeLayout, so a layout whose root has another type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * There are six ConstraintLayout containers, clBbt through clTestWands. Each is found by the
     * cl_ id with the same suffix, for example cl_hide_push_content for clHidePushContent and
     * cl_testWands for clTestWands.
     */
    @NonNull
    public final ConstraintLayout clBbt;
    @NonNull
    public final ConstraintLayout clCycle;
    @NonNull
    public final ConstraintLayout clHidePushContent;
    @NonNull
    public final ConstraintLayout clNotification;
    @NonNull
    public final ConstraintLayout clPurchaseWands;
    @NonNull
    public final ConstraintLayout clTestWands;
    @NonNull
    public final TypefaceView cyclePhase;
    /**
     * This is a ConstraintLayout Group helper, found by id like the other views.
     */
    @NonNull
    public final Group group;
    /**
     * Unlike the other fields, this is a nested binding rather than a view. bind locates the
     * headerbar view and wraps it with TittleBarBinding.bind, so the header's children are reached
     * through this object.
     */
    @NonNull
    public final TittleBarBinding headerbar;
    @NonNull
    public final TypefaceView labelContent;
    @NonNull
    public final TypefaceView labelNotification;
    @NonNull
    public final TypefaceView notification;
    /**
     * onButton has no suffix and maps to the id onButton. The five suffixed fields map from ids
     * such as onButton_bbt and onButton_hide_push_content.
     */
    @NonNull
    public final TypefaceView onButton;
    @NonNull
    public final TypefaceView onButtonBbt;
    @NonNull
    public final TypefaceView onButtonCycle;
    @NonNull
    public final TypefaceView onButtonHidePushContent;
    @NonNull
    public final TypefaceView onButtonPurchaseWands;
    @NonNull
    public final TypefaceView onButtonTestWands;
    @NonNull
    public final TypefaceView purchaseWands;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The field name is the camel-case form of the id status_Bar, so searching the layout for
     * statusBar will not find it.
     */
    @NonNull
    public final MyStatusBarView statusBar;
    /**
     * There are six Switch fields, each mapped from a switch_ id with its suffix in camel case,
     * for example switch_hide_push_content to switchHidePushContent.
     */
    @NonNull
    public final Switch switchBbt;
    @NonNull
    public final Switch switchCycle;
    @NonNull
    public final Switch switchHidePushContent;
    @NonNull
    public final Switch switchNotification;
    @NonNull
    public final Switch switchPurchaseWands;
    @NonNull
    public final Switch switchTestWands;
    @NonNull
    public final TypefaceView testReminders;
    @NonNull
    public final TypefaceView tfvPurchaseWands;
    /**
     * timeBbt and timeTestWands are both TimeSelectorView instances. The binding only stores them
     * and sets no values on them.
     */
    @NonNull
    public final TimeSelectorView timeBbt;
    @NonNull
    public final TimeSelectorView timeTestWands;
    @NonNull
    public final TypefaceView tvConfirm;
    /**
     * typefaceView3 through typefaceView5 keep the numbered ids of the layout unchanged.
     */
    @NonNull
    public final TypefaceView typefaceView3;
    @NonNull
    public final TypefaceView typefaceView4;
    @NonNull
    public final TypefaceView typefaceView5;

    /**
     * This constructor is private, so instances come only from bind, which has already checked
     * that each argument is non-null. It just stores each reference in the field of the same name.
     */
    private FragmentSettingNotificationMainBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clBbt, @NonNull ConstraintLayout clCycle,
            @NonNull ConstraintLayout clHidePushContent, @NonNull ConstraintLayout clNotification,
            @NonNull ConstraintLayout clPurchaseWands, @NonNull ConstraintLayout clTestWands,
            @NonNull TypefaceView cyclePhase, @NonNull Group group,
            @NonNull TittleBarBinding headerbar, @NonNull TypefaceView labelContent,
            @NonNull TypefaceView labelNotification, @NonNull TypefaceView notification,
            @NonNull TypefaceView onButton, @NonNull TypefaceView onButtonBbt,
            @NonNull TypefaceView onButtonCycle, @NonNull TypefaceView onButtonHidePushContent,
            @NonNull TypefaceView onButtonPurchaseWands, @NonNull TypefaceView onButtonTestWands,
            @NonNull TypefaceView purchaseWands, @NonNull NestedScrollView scrollView,
            @NonNull MyStatusBarView statusBar, @NonNull Switch switchBbt,
            @NonNull Switch switchCycle, @NonNull Switch switchHidePushContent,
            @NonNull Switch switchNotification, @NonNull Switch switchPurchaseWands,
            @NonNull Switch switchTestWands, @NonNull TypefaceView testReminders,
            @NonNull TypefaceView tfvPurchaseWands, @NonNull TimeSelectorView timeBbt,
            @NonNull TimeSelectorView timeTestWands, @NonNull TypefaceView tvConfirm,
            @NonNull TypefaceView typefaceView3, @NonNull TypefaceView typefaceView4,
            @NonNull TypefaceView typefaceView5) {
        this.rootView = rootView;
        this.clBbt = clBbt;
        this.clCycle = clCycle;
        this.clHidePushContent = clHidePushContent;
        this.clNotification = clNotification;
        this.clPurchaseWands = clPurchaseWands;
        this.clTestWands = clTestWands;
        this.cyclePhase = cyclePhase;
        this.group = group;
        this.headerbar = headerbar;
        this.labelContent = labelContent;
        this.labelNotification = labelNotification;
        this.notification = notification;
        this.onButton = onButton;
        this.onButtonBbt = onButtonBbt;
        this.onButtonCycle = onButtonCycle;
        this.onButtonHidePushContent = onButtonHidePushContent;
        this.onButtonPurchaseWands = onButtonPurchaseWands;
        this.onButtonTestWands = onButtonTestWands;
        this.purchaseWands = purchaseWands;
        this.scrollView = scrollView;
        this.statusBar = statusBar;
        this.switchBbt = switchBbt;
        this.switchCycle = switchCycle;
        this.switchHidePushContent = switchHidePushContent;
        this.switchNotification = switchNotification;
        this.switchPurchaseWands = switchPurchaseWands;
        this.switchTestWands = switchTestWands;
        this.testReminders = testReminders;
        this.tfvPurchaseWands = tfvPurchaseWands;
        this.timeBbt = timeBbt;
        this.timeTestWands = timeTestWands;
        this.tvConfirm = tvConfirm;
        this.typefaceView3 = typefaceView3;
        this.typefaceView4 = typefaceView4;
        this.typefaceView5 = typefaceView5;
    }

    /**
     * Returns the RelativeLayout passed to bind. The return type is narrower than the View
     * declared in ViewBinding, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. Without a parent, the root's layout_ attributes are
     * not turned into LayoutParams, and the caller must add the returned root to a container to
     * display it.
     */
    @NonNull
    public static FragmentSettingNotificationMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingNotificationMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. That way inflate
        // returns the layout root itself rather than parent, which is the view bind needs. parent,
        // when given, only supplies the LayoutParams type.
        View root = inflater.inflate(R.layout.fragment_setting_notification_main, parent, false);
        // The view is attached by hand after inflation. If attachToParent is true and parent is
        // null, addView is called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if an id is missing and bind throws, the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each view by id below rootView in field order and returns only when all are found.
     * rootView must be the RelativeLayout root of this layout.
     */
    @NonNull
    public static FragmentSettingNotificationMainBinding bind(@NonNull View rootView) {
        // id is assigned before each search, so after a break it names the view that was missing.
        int id;
        // Any break in this labeled block jumps past the return to the error code at the end. For
        // example, if cl_cycle is absent, cl_bbt is found first, then id becomes R.id.cl_cycle,
        // the lookup returns null, and the exception names that resource.
        missingId: {
            id = R.id.cl_bbt;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when the id is absent.
            ConstraintLayout clBbt = ViewBindings.findChildViewById(rootView, id);
            if (clBbt == null) {
                break missingId;
            }

            id = R.id.cl_cycle;
            ConstraintLayout clCycle = ViewBindings.findChildViewById(rootView, id);
            if (clCycle == null) {
                break missingId;
            }

            id = R.id.cl_hide_push_content;
            ConstraintLayout clHidePushContent = ViewBindings.findChildViewById(rootView, id);
            if (clHidePushContent == null) {
                break missingId;
            }

            id = R.id.cl_notification;
            ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
            if (clNotification == null) {
                break missingId;
            }

            id = R.id.cl_purchaseWands;
            ConstraintLayout clPurchaseWands = ViewBindings.findChildViewById(rootView, id);
            if (clPurchaseWands == null) {
                break missingId;
            }

            id = R.id.cl_testWands;
            ConstraintLayout clTestWands = ViewBindings.findChildViewById(rootView, id);
            if (clTestWands == null) {
                break missingId;
            }

            id = R.id.cyclePhase;
            TypefaceView cyclePhase = ViewBindings.findChildViewById(rootView, id);
            if (cyclePhase == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.headerbar;
            // The header is looked up as a plain View because it stands for an included layout.
            // Its own children are bound by TittleBarBinding.bind on the next line, before the
            // remaining ids are checked.
            View headerbar = ViewBindings.findChildViewById(rootView, id);
            if (headerbar == null) {
                break missingId;
            }
            TittleBarBinding binding_headerbar = TittleBarBinding.bind(headerbar);

            id = R.id.label_content;
            TypefaceView labelContent = ViewBindings.findChildViewById(rootView, id);
            if (labelContent == null) {
                break missingId;
            }

            id = R.id.label_notification;
            TypefaceView labelNotification = ViewBindings.findChildViewById(rootView, id);
            if (labelNotification == null) {
                break missingId;
            }

            id = R.id.notification;
            TypefaceView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.onButton;
            TypefaceView onButton = ViewBindings.findChildViewById(rootView, id);
            if (onButton == null) {
                break missingId;
            }

            id = R.id.onButton_bbt;
            TypefaceView onButtonBbt = ViewBindings.findChildViewById(rootView, id);
            if (onButtonBbt == null) {
                break missingId;
            }

            id = R.id.onButton_cycle;
            TypefaceView onButtonCycle = ViewBindings.findChildViewById(rootView, id);
            if (onButtonCycle == null) {
                break missingId;
            }

            id = R.id.onButton_hide_push_content;
            TypefaceView onButtonHidePushContent = ViewBindings.findChildViewById(rootView, id);
            if (onButtonHidePushContent == null) {
                break missingId;
            }

            id = R.id.onButton_purchaseWands;
            TypefaceView onButtonPurchaseWands = ViewBindings.findChildViewById(rootView, id);
            if (onButtonPurchaseWands == null) {
                break missingId;
            }

            id = R.id.onButton_testWands;
            TypefaceView onButtonTestWands = ViewBindings.findChildViewById(rootView, id);
            if (onButtonTestWands == null) {
                break missingId;
            }

            id = R.id.purchaseWands;
            TypefaceView purchaseWands = ViewBindings.findChildViewById(rootView, id);
            if (purchaseWands == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The resource id here is status_Bar, with a capital B, while the field is named
            // statusBar.
            id = R.id.status_Bar;
            MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.switch_bbt;
            Switch switchBbt = ViewBindings.findChildViewById(rootView, id);
            if (switchBbt == null) {
                break missingId;
            }

            id = R.id.switch_cycle;
            Switch switchCycle = ViewBindings.findChildViewById(rootView, id);
            if (switchCycle == null) {
                break missingId;
            }

            id = R.id.switch_hide_push_content;
            Switch switchHidePushContent = ViewBindings.findChildViewById(rootView, id);
            if (switchHidePushContent == null) {
                break missingId;
            }

            id = R.id.switch_notification;
            Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.switch_purchaseWands;
            Switch switchPurchaseWands = ViewBindings.findChildViewById(rootView, id);
            if (switchPurchaseWands == null) {
                break missingId;
            }

            id = R.id.switch_testWands;
            Switch switchTestWands = ViewBindings.findChildViewById(rootView, id);
            if (switchTestWands == null) {
                break missingId;
            }

            id = R.id.testReminders;
            TypefaceView testReminders = ViewBindings.findChildViewById(rootView, id);
            if (testReminders == null) {
                break missingId;
            }

            id = R.id.tfv_purchaseWands;
            TypefaceView tfvPurchaseWands = ViewBindings.findChildViewById(rootView, id);
            if (tfvPurchaseWands == null) {
                break missingId;
            }

            id = R.id.time_bbt;
            TimeSelectorView timeBbt = ViewBindings.findChildViewById(rootView, id);
            if (timeBbt == null) {
                break missingId;
            }

            id = R.id.time_testWands;
            TimeSelectorView timeTestWands = ViewBindings.findChildViewById(rootView, id);
            if (timeTestWands == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.typefaceView3;
            TypefaceView typefaceView3 = ViewBindings.findChildViewById(rootView, id);
            if (typefaceView3 == null) {
                break missingId;
            }

            id = R.id.typefaceView4;
            TypefaceView typefaceView4 = ViewBindings.findChildViewById(rootView, id);
            if (typefaceView4 == null) {
                break missingId;
            }

            id = R.id.typefaceView5;
            TypefaceView typefaceView5 = ViewBindings.findChildViewById(rootView, id);
            if (typefaceView5 == null) {
                break missingId;
            }

            // This point is reached only when all 35 lookups succeeded. The cast assumes the
            // layout root is a RelativeLayout, and the header is passed as its nested binding, not
            // as its view.
            return new FragmentSettingNotificationMainBinding((RelativeLayout) rootView, clBbt,
                    clCycle, clHidePushContent, clNotification, clPurchaseWands, clTestWands,
                    cyclePhase, group, binding_headerbar, labelContent, labelNotification,
                    notification, onButton, onButtonBbt, onButtonCycle, onButtonHidePushContent,
                    onButtonPurchaseWands, onButtonTestWands, purchaseWands, scrollView, statusBar,
                    switchBbt, switchCycle, switchHidePushContent, switchNotification,
                    switchPurchaseWands, switchTestWands, testReminders, tfvPurchaseWands, timeBbt,
                    timeTestWands, tvConfirm, typefaceView3, typefaceView4, typefaceView5);
        }
        // This code is reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
