/*
 * Carries a single int, aggregateType, set by the one-argument constructor or the setter. The
 * no-argument constructor leaves it at 0, so an unset value cannot be told apart from a passed 0.
 */
package mira.fertilitytracker.android_us.event;

public class NotificationsMessageRefreshEvent {
    private int aggregateType;


    public int getAggregateType() {
        return aggregateType;
    }

    public NotificationsMessageRefreshEvent() {
    }

    public NotificationsMessageRefreshEvent(int aggregateType) {
        this.aggregateType = aggregateType;
    }

    public void setAggregateType(int aggregateType) {
        this.aggregateType = aggregateType;
    }
}
