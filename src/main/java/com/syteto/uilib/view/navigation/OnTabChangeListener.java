package com.syteto.uilib.view.navigation;

/**
 * Told which tab became selected.
 */
public interface OnTabChangeListener {
    void onTabChanged(TabBarItem tabItem);
}
