package mira.fertilitytracker.android_us.requestbean;

/**
 * What the chart page reports as shown; type names the biomarker (e.g. "fsh").
 */
public class ChartGoBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
