package mira.fertilitytracker.android_us.event;

/**
 * Asks the home page to open the banner modal with this id.
 */
public class AppOpenHomeBannerModal {
    private final String id;

    public AppOpenHomeBannerModal(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
