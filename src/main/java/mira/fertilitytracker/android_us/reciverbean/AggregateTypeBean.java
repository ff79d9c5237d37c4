package mira.fertilitytracker.android_us.reciverbean;

/**
 * One notification tab: its aggregate type and the name shown on the tab.
 */
public class AggregateTypeBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
