/*
 * Carries a delivery date string, an integer end reason and a goal testing schedule, with plain
 * getters and setters. Because it is Serializable, Java serialization also writes the nested
 * GoalScheduleBean.Schedule. When that field is set, that type must be Serializable too, or
 * writing fails with NotSerializableException.
 */
package mira.fertilitytracker.android_us.requestbean;

import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean;

import java.io.Serializable;

public class PregnancyRemoveBean implements Serializable {

    private String deliveryDate;
    private int endReason;
    private GoalScheduleBean.Schedule goalTestingScheduleDTO;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getEndReason() {
        return endReason;
    }

    public void setEndReason(int endReason) {
        this.endReason = endReason;
    }

    public GoalScheduleBean.Schedule getGoalTestingScheduleDTO() {
        return goalTestingScheduleDTO;
    }

    public void setGoalTestingScheduleDTO(GoalScheduleBean.Schedule goalTestingScheduleDTO) {
        this.goalTestingScheduleDTO = goalTestingScheduleDTO;
    }
}
