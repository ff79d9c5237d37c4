/*
 * Keeps an ordered list of tabs, each a tag, a fragment class and arguments, and shows the current
 * tab's fragment inside this view while the others are hidden or detached. Selection flows from
 * setCurrentTab to onTabChangedInternal to doTabChanged, which builds one FragmentTransaction that
 * hides the last tab and shows, or creates and adds, the new one. The transaction is committed
 * allowing state loss. setup must supply the FragmentManager, and while the view is not attached a
 * selection only moves the index. onAttachedToWindow then re-links existing fragments by tag and
 * applies the current tab, and the current tag survives saved instance state.
 */
package com.syteto.uilib.view.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one fragment per tab and switches between them when a bound {@link TextIconTab}
 * reports a tab change. The container needs a {@link FragmentManager} to run
 * {@link FragmentTransaction}s, and an id to save and restore the selected tab.
 */

public class TextIconContainer extends FrameLayout implements OnTabChangeListener{


    /*
     * 显示 Fragment 的方式
     */
    public static final int FRAGMENT_DISPLAY_SHOW = 0;
    /**
     * Attach mode detaches hidden fragments so their views are destroyed and rebuilt on return;
     * show mode keeps views and only toggles visibility.
     */
    public static final int FRAGMENT_DISPLAY_ATTACH = 1;


    /**
     * Lets lint check that only the two display constants are passed where a FragmentDisplay int
     * is expected; CLASS retention keeps it out of runtime reflection.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({FRAGMENT_DISPLAY_SHOW, FRAGMENT_DISPLAY_ATTACH})
    public @interface FragmentDisplay {
    }

    /**
     * Only the current fragment is resumed by setting its lifecycle state
     */
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;
    @Deprecated
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;

    private static final String TAG = "TabContainer";
    /**
     * Fixed to resume-only mode, so showFragment lets the shown fragment reach RESUMED and
     * hideFragment caps hidden fragments at STARTED.
     */
    private final int behavior = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT; //直接使用行为1

    /**
     * Insertion order matters: currentTab is an index into this list.
     */
    private final List<TabInfo> tabs;
    private FragmentManager fm;
    /**
     * Defaults to 0, FRAGMENT_DISPLAY_SHOW.
     */
    @FragmentDisplay
    private int fragmentDisplayMode;
    private TabBar tabBar;

    /**
     * -1 means nothing is selected; addTab selects index 0 while it is still -1.
     */
    private int currentTab = -1;
    private int containerId;
    /**
     * The tab whose fragment is currently shown; doTabChanged compares it with the target to skip
     * redundant transactions.
     */
    private TabInfo lastTab;
    /**
     * Set on attach (even before setup) and cleared on detach; fragment transactions are only
     * built while it is true.
     */
    private boolean attached;

    public TextIconContainer(@NonNull Context context) {
        super(context);
        tabs = new ArrayList<>(2);
    }

    public TextIconContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tabs = new ArrayList<>(2);
    }

    public TextIconContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabs = new ArrayList<>(2);
    }

    public TextIconContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        tabs = new ArrayList<>(2);
    }

    /**
     * Use this if you have your {@link TextIconContainer} instance accessible. This way, you do not need to
     * define the container's
     * {@link android.R.attr#id}
     * attribute in the XML resource.
     *
     * @param fm {@link FragmentManager} to manage Fragment transactions.
     */
    public void setup(@NonNull FragmentManager fm) {
        // -1 equals View.NO_ID, so this falls back to the view's own id.
        setup(fm, -1);
    }

    public void setup(@NonNull FragmentManager fm, @IdRes int containerId) {
        this.fm = fm;
        // Fragments go into this view: with no id given, its own id is used, or a generated one is
        // assigned if it has none.
        if (containerId == View.NO_ID) {
            containerId = getId();
            if (containerId == View.NO_ID) {
                containerId = View.generateViewId();
                setId(containerId);
            }
        }
        this.containerId = containerId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (fm == null) {
            attached = true;
            return;
        }
        final String currentTabTag = getCurrentTabTag();
        final int size = tabs.size();
        FragmentTransaction ft = null;
        for (int i = 0; i < size; i++) {
            final TabInfo tab = tabs.get(i);
            // The manager may already hold fragments under these tags, so each tab re-links to the
            // existing one instead of creating a duplicate.
            tab.fragment = fm.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                // The current tab's fragment is kept and remembered as lastTab so doTabChanged
                // sees no change; every other live fragment is hidden in one lazily created
                // transaction.
                if (tab.tag.equals(currentTabTag)) {
                    lastTab = tab;
                } else {
                    if (ft == null) {
                        ft = fm.beginTransaction();
                    }
                    hideFragment(ft, tab.fragment);
                }
            }
        }
        attached = true;
        // Adds the switch to the current tab to that same transaction, creating its fragment if
        // none was found; executePendingTransactions applies it before returning.
        ft = doTabChanged(currentTabTag, ft);
        commitTransaction(ft);
        fm.executePendingTransactions();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        // Only the tag is saved, so restoring needs a tab with that tag to have been added again.
        ss.curTab = getCurrentTabTag();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // If no tab has the saved tag yet, nothing matches and the selection stays as is.
        setCurrentTabByTag(ss.curTab);
    }

    public void addTab(@NonNull String tag, @NonNull Class<?> clazz, @Nullable Bundle args) {
        final TabInfo tab = new TabInfo(tag, clazz, args);
        // Once attached, a leftover fragment under this tag is hidden at once so it does not show
        // over the current tab.
        if (attached) {
            tab.fragment = fm.findFragmentByTag(tag);
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(tab.fragment);
                commitTransaction(ft);
            }
        }
        tabs.add(tab);
        // Only the first tab added becomes current automatically.
        if (currentTab == -1) {
            setCurrentTab(0);
        }
    }

    /**
     * 单击 tab 后切换 Fragment {@link TextIconContainer#onTabChangedInternal(String)}
     *
     * @param tabItem {@link TabBarItem#getTag() }
     */
    @Override
    public void onTabChanged(TabBarItem tabItem) {
        // Goes through the index path, so unknown tags and reselecting the current tab are
        // ignored.
        setCurrentTabByTag(tabItem.getTag());
    }

    protected void onTabChangedInternal(@Nullable String tabTag) {
        if (attached) {
            FragmentTransaction ft = doTabChanged(tabTag, null);
            commitTransaction(ft);
        }
    }

    protected int commitTransaction(@Nullable FragmentTransaction ft) {
        // Returns the commit id, or -1 when there was no transaction.
        int result = -1;
        if (ft != null) {
            result = ft.commitAllowingStateLoss();
        }
        return result;
    }

    private FragmentTransaction doTabChanged(String tabTag, FragmentTransaction ft) {
        final TabInfo newTab = getTabInfoForTag(tabTag);
        // Same target, including null to null, needs no transaction; the caller's ft, possibly
        // null, is returned unchanged.
        if (lastTab != newTab) {
            if (ft == null) {
                ft = fm.beginTransaction();
            }
            if (lastTab != null && lastTab.fragment != null) {
                hideFragment(ft, lastTab.fragment);
            }
            if (newTab != null) {
                // First visit: built via the manager's FragmentFactory from the class name, given
                // the tab's args, and added under the tab tag so later lookups by tag find it.
                if (newTab.fragment == null) {
                    newTab.fragment = fm.getFragmentFactory().instantiate(getContext().getClassLoader(),newTab.clazz.getName());
                    newTab.fragment.setArguments(newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                    ft.setMaxLifecycle(newTab.fragment, Lifecycle.State.RESUMED);
                } else {
                    showFragment(ft, newTab.fragment);
                }
            }
            // Recorded even when newTab is null, so an unknown tag leaves no tab marked as shown.
            lastTab = newTab;
        }
        return ft;
    }

    private void showFragment(FragmentTransaction ft, Fragment fragment) {
        if (fragmentDisplayMode == FRAGMENT_DISPLAY_ATTACH) {
            ft.attach(fragment); //重新创建 fragment 的视图
        } else {
            ft.show(fragment); //会回调 fragment 的 onHiddenChanged()
        }
        if (this.behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }
    }

    private void hideFragment(FragmentTransaction ft, Fragment fragment) {
        if (fragmentDisplayMode == FRAGMENT_DISPLAY_ATTACH) {
            ft.detach(fragment); //销毁 fragment 的视图
        } else {
            ft.hide(fragment);  //会回调 fragment 的 onHiddenChanged()
        }
        if (this.behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Hidden fragments stay started but below RESUMED, so only the visible tab is resumed.
            ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
    }

    public void setCurrentTab(int index) {
        // With three tabs, index 3 or -1 does nothing; the equality check also stops the echo when
        // the bound bar reports the same tab back.
        if (index < 0 || index >= getTabCount() || index == currentTab) return;
        currentTab = index;
        if (tabBar != null) {
            tabBar.setCurrentTab(index);
        }
        onTabChangedInternal(getCurrentTabTag());
    }

    public void setCurrentTabByTag(@Nullable String tag) {
        final int size = tabs.size();
        for (int i = 0; i < size; i++) {
            // A null tag matches nothing because equals is called on the stored tag.
            if (tabs.get(i).tag.equals(tag)) {
                setCurrentTab(i);
                return;
            }
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public String getCurrentTabTag() {
        // Null while currentTab is -1.
        if (currentTab >= 0 && currentTab < tabs.size()) {
            return tabs.get(currentTab).tag;
        }
        return null;
    }

    public TabInfo getTabInfoByTag(String tag) {
        return getTabInfoForTag(tag);
    }


    @Nullable
    private TabInfo getTabInfoForTag(@Nullable String tabTag) {
        final int size = tabs.size();
        for (int i = 0; i < size; i++) {
            TabInfo tabInfo = tabs.get(i);
            if (tabInfo.tag.equals(tabTag)) {
                return tabInfo;
            }
        }
        return null;
    }

    public void bindTabBar(@Nullable TextIconTab tabBar) {
        this.tabBar = tabBar;
        if (tabBar != null) {
            // Pushes the current selection into the bar first, then listens for its clicks, which
            // return through onTabChanged.
            tabBar.setCurrentTabByTag(getCurrentTabTag());
            tabBar.setOnTabChangeListener(this);
        }
    }

    /**
     * fragment stays null until the tab is first shown or a fragment with its tag is found; args
     * reach setArguments only when the fragment is created here.
     */
    public final static class TabInfo {
        final String tag;
        final Class<?> clazz;
        public Bundle args;
        @Nullable
        public Fragment fragment;

        // Synthetic access
        TabInfo(@NonNull String tag, @NonNull Class<?> clazz, @Nullable Bundle args) {
            this.tag = tag;
            this.clazz = clazz;
            this.args = args;
        }
    }

    /**
     * Carries the selected tag through the view state parcel.
     */
    static class SavedState extends BaseSavedState {
        String curTab;

        SavedState(Parcelable superState) {
            super(superState);
        }

        // Synthetic access
        SavedState(Parcel in) {
            super(in);
            // Read after the superclass fields, in the same order writeToParcel writes them.
            curTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(curTab);
        }

        @Override
        public String toString() {
            return "TabContainer.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " curTab=" + curTab
                    + "}";
        }

        /**
         * Lets the framework rebuild this state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
