package com.syteto.uilib.view.navigation;

/**
 * A row of selectable tabs, addressed by index or by the tag of their TabBarItem.
 */
public interface TabBar {

    int getCurrentTab();

    void setCurrentTab(int index);

    /** Tag of the selected tab, or null while none is selected. */
    String getCurrentTabTag();

    void setCurrentTabByTag(String tag);
}
