/*
 * Wraps the view tree of the activity_notifications_message layout so callers reach its tab
 * layout, pager, three text views and two included sub-layouts through typed final fields. The
 * inflate overloads build the tree and end in bind, and bind can also take a root inflated
 * elsewhere. bind looks up each required view by id and throws at the first absent one, so a
 * returned binding never holds a null field.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityNotificationsMessageBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot as the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the binding returned for the included sub-layout, not the raw included view, so its
     * children are reached through that binding.
     */
    @NonNull
    public final ItemNotificationDisabledBinding includeDisabled;

    @NonNull
    public final ItemNotificationEmptyBinding includeEmpty;

    @NonNull
    public final TypefaceView notificationDisabledContent;

    @NonNull
    public final TypefaceView notificationDisabledGoSettings;

    @NonNull
    public final TypefaceView notificationDisabledTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityNotificationsMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemNotificationDisabledBinding includeDisabled,
            @NonNull ItemNotificationEmptyBinding includeEmpty,
            @NonNull TypefaceView notificationDisabledContent,
            @NonNull TypefaceView notificationDisabledGoSettings,
            @NonNull TypefaceView notificationDisabledTitle, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.includeDisabled = includeDisabled;
        this.includeEmpty = includeEmpty;
        this.notificationDisabledContent = notificationDisabledContent;
        this.notificationDisabledGoSettings = notificationDisabledGoSettings;
        this.notificationDisabledTitle = notificationDisabledTitle;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false because LayoutInflater would otherwise return the parent, and bind
     * would search the wrong view; the parent still supplies layout params for the root. When
     * attachToParent is true, parent must be non-null since addView is called on it.
     */
    @NonNull
    public static ActivityNotificationsMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notifications_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsMessageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below.
        int id;
        // Every lookup first stores its id, so a break leaves the failing id in place for the
        // message. Example: if include_disabled is found but include_empty is not, id is
        // R.id.include_empty when the lookup returns null, and the break skips the return and
        // lands on the throw naming include_empty.
        missingId: {
            id = R.id.include_disabled;
            // findChildViewById searches only the descendants of rootView, never rootView itself.
            View includeDisabled = ViewBindings.findChildViewById(rootView, id);
            if (includeDisabled == null) {
                break missingId;
            }
            // An exception thrown inside the nested bind propagates directly, bypassing the
            // labeled break and this method's message.
            ItemNotificationDisabledBinding binding_includeDisabled = ItemNotificationDisabledBinding.bind(includeDisabled);

            id = R.id.include_empty;
            View includeEmpty = ViewBindings.findChildViewById(rootView, id);
            if (includeEmpty == null) {
                break missingId;
            }
            ItemNotificationEmptyBinding binding_includeEmpty = ItemNotificationEmptyBinding.bind(includeEmpty);

            id = R.id.notification_disabled_content;
            TypefaceView notificationDisabledContent = ViewBindings.findChildViewById(rootView, id);
            if (notificationDisabledContent == null) {
                break missingId;
            }

            id = R.id.notification_disabled_go_settings;
            TypefaceView notificationDisabledGoSettings = ViewBindings.findChildViewById(rootView, id);
            if (notificationDisabledGoSettings == null) {
                break missingId;
            }

            id = R.id.notification_disabled_title;
            TypefaceView notificationDisabledTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationDisabledTitle == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new ActivityNotificationsMessageBinding((ConstraintLayout) rootView,
                    binding_includeDisabled, binding_includeEmpty, notificationDisabledContent,
                    notificationDisabledGoSettings, notificationDisabledTitle, tabLayout,
                    viewPager2);
        }
        // getResourceName turns the integer id into its full package:type/entry name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
