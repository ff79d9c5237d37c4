/*
 * Groups one uploaded test result for sending: timing strings, raw data, device and reagent
 * identifiers, firmware and result versions, readings, error and warning text, background values,
 * a server update flag and the user id. Every value except userId is kept as a String, so
 * numeric-looking values such as temperature or battery voltage travel as text. This class does no
 * parsing or validation of any of them.
 */
package mira.fertilitytracker.android_us.bean;

public class UploadDataRequestBean {

    /**
     * originalTime, completeTime, createTime and firstTimeStamp are separate time strings, and the
     * class keeps no ordering or consistency between them.
     */
    private String originalTime;
    /**
     * originalData is stored exactly as given, and its encoding is not checked here.
     */
    private String originalData;
    private String completeTime;
    /**
     * batteryVoltage and temperature are strings, so each reading arrives in whatever text form
     * the caller sets.
     */
    private String batteryVoltage;
    private String sn;
    /**
     * reagentType, reagentBatch and reagentNumber are independent strings with no cross-checks
     * between them.
     */
    private String reagentType;
    private String reagentBatch;
    private String createTime;
    private String reagentNumber;
    /**
     * firmwareVersion and resultVersion are stored as given and are not compared anywhere in this
     * class.
     */
    private String firmwareVersion;
    private String temperature;
    private String resultVersion;
    private String analyzerNumber;
    /**
     * error and warning hold text and may both be set at once, because nothing here makes them
     * exclusive.
     */
    private String error;
    private String warning;
    private String t1;
    private String t2;
    private String t3;
    private String t4;
    private String t5;
    private String c1;
    private String c2;
    private String c3;
    /**
     * The accessor names repeat these field spellings exactly, so renaming a field means renaming
     * its getter and setter too.
     */
    private String backGroudBeforC;
    private String backGroudEndT;
    private String firstTimeStamp;
    /**
     * updateServerFlag is a String, not a boolean, so its flag values are whatever text the caller
     * chooses.
     */
    private String updateServerFlag;
    /**
     * userId is the only int field and reads as 0 until setUserId runs, while every other field
     * starts as null.
     */
    private int userId;

    /**
     * The getters and setters below follow no field order and add no validation; each one reads or
     * writes exactly one field.
     */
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
}
