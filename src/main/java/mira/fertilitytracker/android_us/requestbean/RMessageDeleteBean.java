/*
 * Plain holder for a message delete request: an aggregate type int plus two long ids, deleteId and
 * bottomRecordId. No checks are made on any value.
 */
package mira.fertilitytracker.android_us.requestbean;

public class RMessageDeleteBean {

    private int aggregateType;
    private long deleteId;
    private long bottomRecordId;

    public int getAggregateType() {
        return aggregateType;
    }

    public void setAggregateType(int aggregateType) {
        this.aggregateType = aggregateType;
    }

    public long getBottomRecordId() {
        return bottomRecordId;
    }

    public void setBottomRecordId(long bottomRecordId) {
        this.bottomRecordId = bottomRecordId;
    }

    public long getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(long deleteId) {
        this.deleteId = deleteId;
    }
}
