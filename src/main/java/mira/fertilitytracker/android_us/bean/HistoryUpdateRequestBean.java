/*
 * Holds one daily history record for update: hormone readings as BigDecimal, body and cervix
 * observations, notes and a temperature, keyed by an integer user id and a creation time string.
 * The bean does no checks; every setter stores its argument unchanged.
 */
package mira.fertilitytracker.android_us.bean;

import java.math.BigDecimal;

/**
 * 历史更新数据
 */

public class HistoryUpdateRequestBean {

    /**
     * BigDecimal keeps each reading's decimal value exactly, with no binary rounding, and stays
     * null when not set.
     */
    private BigDecimal lastE3g;
    private BigDecimal lastHcg;
    /**
     * The observation fields are free strings; nothing here limits them to a fixed set of values.
     */
    private String sexual;
    /**
     * Primitive int, so an unset id reads 0.
     */
    private int userId;
    /**
     * Plain string; no date format is enforced here.
     */
    private String createTime;
    private String mucousPostion;
    private String mucousStatus;
    private String cervicalOpenness;
    private String cervicalFirmness;
    private String cervicalPosition;
    private String notes;
    /**
     * Primitive double, so it reads 0.0 until set and cannot show that no temperature was given,
     * unlike the BigDecimal fields, which can be null.
     */
    private double temperatures;
    /**
     * Nullable like the other BigDecimal readings.
     */
    private BigDecimal lastOvulation;

    public BigDecimal getLastE3g() {
        return lastE3g;
    }

    public void setLastE3g(BigDecimal lastE3g) {
        this.lastE3g = lastE3g;
    }

    public BigDecimal getLastHcg() {
        return lastHcg;
    }

    public void setLastHcg(BigDecimal lastHcg) {
        this.lastHcg = lastHcg;
    }

    public String getSexual() {
        return sexual;
    }

    public void setSexual(String sexual) {
        this.sexual = sexual;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMucousPostion() {
        return mucousPostion;
    }

    public void setMucousPostion(String mucousPostion) {
        this.mucousPostion = mucousPostion;
    }

    public String getMucousStatus() {
        return mucousStatus;
    }

    public void setMucousStatus(String mucousStatus) {
        this.mucousStatus = mucousStatus;
    }

    public String getCervicalOpenness() {
        return cervicalOpenness;
    }

    public void setCervicalOpenness(String cervicalOpenness) {
        this.cervicalOpenness = cervicalOpenness;
    }

    public String getCervicalFirmness() {
        return cervicalFirmness;
    }

    public void setCervicalFirmness(String cervicalFirmness) {
        this.cervicalFirmness = cervicalFirmness;
    }

    public String getCervicalPosition() {
        return cervicalPosition;
    }

    public void setCervicalPosition(String cervicalPosition) {
        this.cervicalPosition = cervicalPosition;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getTemperatures() {
        return temperatures;
    }

    public void setTemperatures(double temperatures) {
        this.temperatures = temperatures;
    }

    public BigDecimal getLastOvulation() {
        return lastOvulation;
    }

    public void setLastOvulation(BigDecimal lastOvulation) {
        this.lastOvulation = lastOvulation;
    }
}
