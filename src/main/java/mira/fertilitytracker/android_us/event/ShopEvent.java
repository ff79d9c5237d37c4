/*
 * Bundles two boolean flags with a product index string. They are filled either all at once by the
 * three-argument constructor or one by one through setters after the no-argument constructor.
 */
package mira.fertilitytracker.android_us.event;

public class ShopEvent {
    private boolean isChangeTab;
    /**
     * The explicit false equals the boolean default, so after the no-argument constructor both
     * flags start off.
     */
    private boolean isRefresh = false;
    /**
     * Stays null until it is set, and no check is made on its contents.
     */
    private String productIndex;
    public ShopEvent() {
    }

    public ShopEvent(boolean isChangeTab, boolean isRefresh, String productIndex) {
        this.isChangeTab = isChangeTab;
        this.isRefresh = isRefresh;
        this.productIndex = productIndex;
    }

    public boolean isChangeTab() {
        return isChangeTab;
    }

    public void setChangeTab(boolean changeTab) {
        isChangeTab = changeTab;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getProductIndex() {
        return productIndex;
    }

    public void setProductIndex(String productIndex) {
        this.productIndex = productIndex;
    }
}
