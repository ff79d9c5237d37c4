/*
 * Gathers the fields of one measurement upload as a flat set of strings plus an int user id. Each
 * field has a plain getter and setter with no conversion. The one computed accessor,
 * getUploadOriginalData, trims a fixed-size prefix and suffix from the stored original data, and
 * falls back to an empty string whenever that trim cannot be done.
 */
package com.syteto.ble2.bean;

/**
 * <p>
 * Title: 上传数据
 * </p>
 *
 */
public class UploadDataRequestBean {
    /**
     * Kept as a primitive int, so it reads 0 until set, while every other field reads null.
     */
    private int userId;
    private String t1;
    private String resultVersion;
    private String completeTime;
    private String temperature;
    private String sn;
    private String t2;
    private String c1;
    private String t3;
    private String reagentType;
    private String firmwareVersion;
    private String c2;
    private String t4;
    private String analyzerNumber;
    private String c3;
    private String t5;
    private String backGroudEndT;
    private String error;
    private String reagentBatch;
    private String backGroudBeforC;
    private String createTime;
    private String updateServerFlag;
    private String reagentNumber;
    private String warning;
    private String originalTime;
    /**
     * Holds the full string that getUploadOriginalData trims. The trimmed value comes only from
     * this field, so this field must be set before that method can return data.
     */
    private String originalData;
    private String batteryVoltage;
    private String firstTimeStamp;

    public String getOriginalTime() {
        return originalTime;
    }

    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
    }

    public String getOriginalData() {
        return originalData;
    }

    public void setOriginalData(String originalData) {
        this.originalData = originalData;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getFirstTimeStamp() {
        return firstTimeStamp;
    }

    public void setFirstTimeStamp(String firstTimeStamp) {
        this.firstTimeStamp = firstTimeStamp;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getResultVersion() {
        return resultVersion;
    }

    public void setResultVersion(String resultVersion) {
        this.resultVersion = resultVersion;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getT3() {
        return t3;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public String getReagentType() {
        return reagentType;
    }

    public void setReagentType(String reagentType) {
        this.reagentType = reagentType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getT4() {
        return t4;
    }

    public void setT4(String t4) {
        this.t4 = t4;
    }

    public String getAnalyzerNumber() {
        return analyzerNumber;
    }

    public void setAnalyzerNumber(String analyzerNumber) {
        this.analyzerNumber = analyzerNumber;
    }

    public String getC3() {
        return c3;
    }

    public void setC3(String c3) {
        this.c3 = c3;
    }

    public String getT5() {
        return t5;
    }

    public void setT5(String t5) {
        this.t5 = t5;
    }

    public String getBackGroudEndT() {
        return backGroudEndT;
    }

    public void setBackGroudEndT(String backGroudEndT) {
        this.backGroudEndT = backGroudEndT;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getReagentBatch() {
        return reagentBatch;
    }

    public void setReagentBatch(String reagentBatch) {
        this.reagentBatch = reagentBatch;
    }

    public String getBackGroudBeforC() {
        return backGroudBeforC;
    }

    public void setBackGroudBeforC(String backGroudBeforC) {
        this.backGroudBeforC = backGroudBeforC;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateServerFlag() {
        return updateServerFlag;
    }

    public void setUpdateServerFlag(String updateServerFlag) {
        this.updateServerFlag = updateServerFlag;
    }

    public String getReagentNumber() {
        return reagentNumber;
    }

    public void setReagentNumber(String reagentNumber) {
        this.reagentNumber = reagentNumber;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * Returns the characters from index 16 up to six before the end. For a 30-character value that
     * is indexes 16 to 23, eight characters in all. A value of exactly 22 characters yields an
     * empty string. A value shorter than 22, or null, throws inside the try and also yields an
     * empty string, so an empty result covers all three cases.
     */
    public String getUploadOriginalData() {
        try {
            String originalData = this.originalData;
            // Begin index 16 skips the first sixteen characters and the end index drops the last
            // six. substring throws when the end index falls below the begin index, which is why
            // values shorter than 22 characters end up in the catch.
            return originalData.substring((16), (originalData.length() - 6));
        }catch (Exception e){
            return "";
        }
    }
}
