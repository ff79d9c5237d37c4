package mira.fertilitytracker.android_us.event;

/**
 * Carries chart parameters, as the page sent them, to the chart page.
 */
public class ChangeChartParamsEvent {
    private String chartParams;

    public String getChartParams() {
        return chartParams;
    }

    public void setChartParams(String chartParams) {
        this.chartParams = chartParams;
    }
}
