package com.syteto.uilib.view.navigation;

/**
 * One tab: its type (1 icon only, 2 placeholder that cannot be selected, anything else icon and
 * title), icon resource, title and the tag that pairs it with a page of TextIconContainer.
 */
public class TabBarItem {

    private final int type;
    private final int icon;
    private final String title;
    private final String tag;

    public TabBarItem(int type, int icon, String title, String tag) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.tag = tag;
    }

    /** An icon-and-title tab. */
    public TabBarItem(int icon, String title, String tag) {
        this(0, icon, title, tag);
    }

    /** A tab of the given type without a tag. */
    public TabBarItem(int icon, String title, int type) {
        this(type, icon, title, null);
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
