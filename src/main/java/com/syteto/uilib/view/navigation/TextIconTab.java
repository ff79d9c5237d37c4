/*
 * Builds a horizontal bar of tabs inside a container LinearLayout inflated from
 * view_cupertino_tabbar, with one child view per TabBarItem, and tracks which child is selected.
 * Each added item is appended to tabItems and its view to the container in the same step, so a
 * list index and a child index name the same tab. currentTab holds that shared index, or -1 for
 * none. A type-2 item is a placeholder that may appear once and is never selected: setCurrentTab
 * takes an index that skips over it, while setSelectedTab and click handling use raw child
 * indexes. Selecting a tab toggles the views' selected state, which drives the title colors, and
 * reports the item to the change listener.
 */
package com.syteto.uilib.view.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syteto.uilib.R;

import java.util.ArrayList;
import java.util.List;

public class TextIconTab extends FrameLayout implements TabBar, View.OnFocusChangeListener{

    private static final String TAG = "InviteTabBar";
    /**
     * Raw child index of the selected tab view, or -1 when nothing is selected; removeAllTabViews
     * resets it to -1.
     */
    private int currentTab = -1;
    private final List<TabBarItem> tabItems = new ArrayList<>(2);
    private LinearLayout tabBarContainer;

    /**
     * Child index of the single type-2 item, or -1 while none has been added; getRealIndexTab and
     * setSelectedTab read it.
     */
    private int placeholderPosition = -1;
    private TabBarItem placeholderTabBarItem = null;

    private int activeColor;
    private int inactiveColor;

    private Paint borderPaint;

    private int backgroundColor;
    private OnTabChangeListener onTabChangeListener;
    private OnTabClickListener onTabClickListener;
    private int iconSize;
    private int onlyIconSize;

    private ViewHodler viewHodler;

    public TextIconTab(Context context) {
        this(context, null);
    }

    public TextIconTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextIconTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
        init(context, attrs, defStyleAttr);
    }

    public TextIconTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setChildrenDrawingOrderEnabled(true);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reads colors and icon sizes from the CupertinoTabBar attributes, falling back to fixed ARGB
     * colors and the cupertino_tabbar_icon_size dimension, so both icon sizes share one fallback.
     * It then inflates the bar layout and keeps its tabbarContainer.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CupertinoTabBar, defStyleAttr, 0);
        activeColor = typedArray.getColor(R.styleable.CupertinoTabBar_ctb_activeColor, 0xFF007AFF);
        inactiveColor = typedArray.getColor(R.styleable.CupertinoTabBar_ctb_inactiveColor, 0xFF8E8E93);
        iconSize = typedArray.getDimensionPixelSize(R.styleable.CupertinoTabBar_ctb_iconSize, context.getResources().getDimensionPixelSize(R.dimen.cupertino_tabbar_icon_size));
        onlyIconSize = typedArray.getDimensionPixelSize(R.styleable.CupertinoTabBar_ctb_onlyIconSize, context.getResources().getDimensionPixelSize(R.dimen.cupertino_tabbar_icon_size));
        int borderColor = typedArray.getColor(R.styleable.CupertinoTabBar_ctb_borderColor, Color.TRANSPARENT);
        backgroundColor = typedArray.getColor(R.styleable.CupertinoTabBar_ctb_backgroundColor, 0xCCF8F8F8);

        // Recycling must come after every attribute is read, since the TypedArray may not be used
        // once recycled.
        typedArray.recycle();

        borderPaint = new Paint();
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);

        // inflate attaches the layout to this FrameLayout so findViewById can reach
        // tabbarContainer; all tab views go into that container, not into this view.
        View.inflate(context, R.layout.view_cupertino_tabbar, this);
        tabBarContainer = (LinearLayout) findViewById(R.id.tabbarContainer);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public ViewHodler getViewHodler() {
        return viewHodler;
    }

    /**
     * Set this before adding tabs, because each tab view is built with whichever holder is set
     * when that tab is added.
     */
    public void setOnViewHodler(ViewHodler viewHodler) {
        this.viewHodler = viewHodler;
    }

    /**
     * The index counts the container's children, placeholder included; an out-of-range index
     * yields null from ViewGroup.getChildAt.
     */
    public View getChildTabViewAt(int index) {
        return tabBarContainer.getChildAt(index);
    }

    public int getTabCount() {
        return tabBarContainer.getChildCount();
    }

    @Override
    public void childDrawableStateChanged(View child) {
        // Redraws only when the changed child is the selected tab; with currentTab at -1,
        // getChildTabViewAt returns null and no child matches.
        if (getTabCount() > 0 && child == getChildTabViewAt(currentTab)) {
            invalidate();
        }

        super.childDrawableStateChanged(child);
    }

    /**
     * Maps an index that leaves out the placeholder to a child index. With the placeholder at 2,
     * indexes 0 and 1 stay put and 2 becomes 3; with no placeholder the index is returned
     * unchanged.
     */
    private int getRealIndexTab(int index) {
        if (placeholderPosition == -1)
            return index;
        if (index >= placeholderPosition) {
            return index + 1;
        }
        return index;
    }

    @Override
    public void setCurrentTab(int index) {
        int realIndex = getRealIndexTab(index);
        // Ignores negative indexes, indexes past the last child after mapping, and the tab already
        // selected, so a no-op never reaches the listener.
        if (index >= 0 && realIndex < getTabCount() && realIndex != currentTab) {
            // The old view is deselected before the new one is selected, so only one child carries
            // the selected state that colors its title.
            if (currentTab != -1)
                getChildTabViewAt(currentTab).setSelected(false);

            getChildTabViewAt(realIndex).setSelected(true);
            getChildTabViewAt(realIndex).requestFocus();
            currentTab = realIndex;
            // The listener gets the item at the mapped index, which matches the child because
            // tabItems and the container grow together.
            onTabChanged(getTabBarItem(realIndex));
        }
    }

    /**
     * Selects by raw child index, unlike setCurrentTab, and refuses the placeholder's index
     * outright.
     */
    public void setSelectedTab(int tab) {
        if (tab >= 0 && tab < getTabCount()) {
            if (tab != currentTab) {
                if (tab == placeholderPosition && placeholderPosition > -1)
                    //placeholder tab can not be selected
                    return;

                if (currentTab != -1)
                    getChildTabViewAt(currentTab).setSelected(false);

                getChildTabViewAt(tab).setSelected(true);
                getChildTabViewAt(tab).requestFocus();
                currentTab = tab;
                onTabChanged(getTabBarItem(tab));
            }
        }
    }

    protected void onTabChanged(TabBarItem tabBarItem) {
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabBarItem);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public int getCurrentTab() {
        return currentTab;
    }

    public TabBarItem getTabBarItem(int index) {
        return tabItems.get(index);
    }

    @Override
    public void setCurrentTabByTag(String tag) {
        // Searches the items in order and selects the first one whose tag equals the argument. The
        // loop index is a raw child index, so a match on the placeholder leaves the selection
        // unchanged, and no match changes nothing.
        for (int i = 0, c = tabItems.size(); i < c; i++) {
            final TabBarItem tabBarItem = tabItems.get(i);
            if (tabBarItem.getTag().equals(tag)) {
                setSelectedTab(i);
                break;
            }
        }
    }

    @Override
    public String getCurrentTabTag() {
        // currentTab is also a valid tabItems index because both lists are appended together; -1
        // gives null.
        if ((currentTab >= 0) && (currentTab < tabItems.size())) {
            return tabItems.get(currentTab).getTag();
        }
        return null;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return TextIconTab.class.getName();
    }

    /**
     * Passes the enabled state to every tab view so each one stops taking clicks along with the
     * bar.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        final int numTabs = getTabCount();
        for (int i = 0; i < numTabs; i++) {
            getChildTabViewAt(i).setEnabled(enabled);
        }
    }

    /**
     * Returns the live internal list, so changes made through it do not add or remove tab views.
     */
    public List<TabBarItem> getTabBarItems() {
        return tabItems;
    }

    /**
     * removeAllTabViews empties the container, the item list and the selection, then each item is
     * re-added in order. Selection already happens on the first add; the final call only matters
     * when nothing was selected, and it does nothing for an empty list.
     */
    public void setTabBarItems(List<TabBarItem> tabBarItems) {
        tabItems.clear();
        tabItems.addAll(tabBarItems);
        removeAllTabViews();
        for (TabBarItem item : tabBarItems) {
            addTab(item);
        }

        //set default tab
        setCurrentTab(0);
    }

    /**
     *
     * @param resId icon resource id
     * @param title title for tab item
     * @param type tab type: 1 = icon only, 2 = icon placeholder,
     *          any other value shows icon and title
     */
    public void addTab(int type, int resId, String title) {
        addTab(new TabBarItem(type, resId, title, null));
    }

    public void addTab(int type, String title, String tag) {
        addTab(new TabBarItem(type, title, tag));
    }

    public void addTab(int type, String title, int resId) {
        addTab(new TabBarItem(type, title, resId));
    }

    /**
     * While nothing is selected, tries index 0 through setCurrentTab. If the first item is a
     * placeholder, index 0 maps to child 1, which exists only after the second add, so that add
     * selects child 1.
     */
    public void addTab(TabBarItem item) {
        this.addTabItemView(item);
        if (currentTab == -1) {
            setCurrentTab(0);
        }
    }

    private View createTabBarItemView(TabBarItem item, int index) {
        return TextIconTab.ItemHolder.create(this, item, viewHodler, index).itemView;
    }

    private void addTabItemView(TabBarItem item) {
        tabItems.add(item);
        int tabIndex = tabItems.indexOf(item); //current tab index is must be >= 0;
        View tabView;
        // A second type-2 item throws after it has been appended to tabItems but before any view
        // is made for it.
        if (item.getType() == 2) {
            //placeholder item
            if (placeholderPosition != -1) {
                throw new RuntimeException("TYPE_ICON_PLACEHOLDER only one can be added.");
            }
            placeholderPosition = tabIndex;
            placeholderTabBarItem = item;
        }

        tabView = createTabBarItemView(item, tabIndex);
        // Views inflated with the container as parent already carry its LayoutParams and keep
        // them. A view without any gets zero width and weight 1, so such tabs share the bar's
        // width equally.
        if (null == tabView.getLayoutParams()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(0, 0, 0, 0);
            tabView.setLayoutParams(params);
        }

        tabView.setFocusable(true);
        tabView.setClickable(true);
        tabBarContainer.addView(tabView);
        // The listener stores the new view's child position, childCount minus one, which is also
        // its tabItems index.
        tabView.setOnClickListener(new TabClickListener(this, tabBarContainer.getChildCount() - 1));
    }

    /**
     * Clears views, items and selection together so the indexes in both stay aligned.
     */
    private void removeAllTabViews() {
        tabBarContainer.removeAllViews();
        tabItems.clear();
        currentTab = -1;
    }

    @Override
    public PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
        // A disabled bar returns null, leaving the pointer to its default instead of whatever this
        // view would resolve.
        if (!isEnabled()) {
            return null;
        }
        return super.onResolvePointerIcon(event, pointerIndex);
    }

    public OnTabChangeListener getOnTabChangeListener() {
        return onTabChangeListener;
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public OnTabClickListener getOnTabClickListener() {
        return onTabClickListener;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * True only at full alpha; the default 0xCCF8F8F8 has alpha 0xCC (204), so it is not opaque.
     */
    private boolean isTabBarOpaque() {
        return Color.alpha(backgroundColor) == 255;
    }


    /**
     * Stores the color and paints it onto the container, not onto this FrameLayout.
     */
    public void setTabBarBackgroundColor(int bg) {
        backgroundColor = bg;
        tabBarContainer.setBackgroundColor(backgroundColor);
    }

    /**
     * Holds the fixed child index of one tab view and turns its clicks into a click report plus a
     * selection.
     */
    private static class TabClickListener implements OnClickListener {

        private final TextIconTab tabBar;
        private final int tabIndex;

        private TabClickListener(TextIconTab tabBar, int index) {
            this.tabBar = tabBar;
            this.tabIndex = index;
        }

        @Override
        public void onClick(View v) {
            // The click listener is told about every click, placeholder included, before any
            // selection change.
            TabBarItem item = tabBar.getTabBarItem(tabIndex);
            if (null != tabBar.onTabClickListener) {
                tabBar.onTabClickListener.onTabClick(v, tabIndex, item);
            }
            // placeholder tabs (type 2) are never selected
            if (tabBar.currentTab != tabIndex && item.getType() != 2) {
                tabBar.setSelectedTab(tabIndex);
            }
        }
    }

    /**
     * Builds one tab's view either from item_cupertino_tabbar or from the ViewHodler's layout, and
     * keeps the view and its title TextView.
     */
    static class ItemHolder {

        View itemView;
        TextView title;

        ItemHolder(TextIconTab tabBar, TabBarItem item, ViewHodler viewHodler, int index) {
            if (viewHodler == null) {
                // Inflated with the container as parent but not attached, so the view gets
                // LinearLayout params from the item layout and addTabItemView keeps them.
                itemView = LayoutInflater.from(tabBar.getContext()).inflate(R.layout.item_cupertino_tabbar, tabBar.tabBarContainer, false);
                //default view show in this
                ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();

                int type = item.getType();
                int iconSize = tabBar.iconSize;
                // icon-only and placeholder tabs
                if (type == 1 || type == 2) {
                    iconSize = tabBar.onlyIconSize;
                }

                // A missing icon LayoutParams is created; either way both sides are forced to the
                // chosen size, onlyIconSize for types 1 and 2 and iconSize otherwise.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(iconSize, iconSize);
                }
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
                icon.setLayoutParams(layoutParams);
                icon.setImageResource(item.getIcon());
                title = (TextView) itemView.findViewById(R.id.title);
                if(type == 1 || type == 2){
                    title.setVisibility(View.GONE);
                    // an icon-only tab shows the layout's own word under its icon
                    itemView.findViewById(R.id.home_tab_text).setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    title.setText(item.getTitle());
                    // ColorStateList takes the first state set that matches, so selected must come
                    // before the empty set, which matches every state. Selected tabs show
                    // activeColor and all others inactiveColor.
                    int[][] state = new int[][]{
                            new int[]{android.R.attr.state_selected}, // selected
                            new int[]{} // empty
                    };

                    int textColor[] = new int[]{
                            tabBar.activeColor,
                            tabBar.inactiveColor
                    };

                    ColorStateList csl = new ColorStateList(state, textColor);
                    title.setTextColor(csl);
                }
            }
            else {
                // Inflated without a parent, so the view has no LayoutParams and addTabItemView
                // gives it equal-weight params. The custom layout must contain a TextView with id
                // home_tab_text, which gets the title and colors after bindView runs.
                itemView = LayoutInflater.from(tabBar.getContext()).inflate(viewHodler.getLayout(), null);
                viewHodler.bindView(itemView, index);
                title = (TextView) itemView.findViewById(R.id.home_tab_text);
                title.setText(item.getTitle());
                int[][] state = new int[][]{
                        new int[]{android.R.attr.state_selected}, // selected
                        new int[]{} // empty
                };

                int textColor[] = new int[]{
                        tabBar.activeColor,
                        tabBar.inactiveColor
                };

                ColorStateList csl = new ColorStateList(state, textColor);
                title.setTextColor(csl);
            }
        }

        static TextIconTab.ItemHolder create(TextIconTab tabBar, TabBarItem item, ViewHodler viewHodler, int index){
            return new TextIconTab.ItemHolder(tabBar, item, viewHodler, index);
        }
    }

    /**
     * Called on every tab click with the raw child index and its item, before the tab is selected.
     */
    public interface OnTabClickListener {
        void onTabClick(View view, int index, TabBarItem tabBarItem);
    }

    /**
     * Supplies a custom tab layout id and binds each inflated view with its tab index; it is used
     * for every tab added while it is set.
     */
    public interface ViewHodler {
        int getLayout();
        void bindView(View view, int index);
    }
}
