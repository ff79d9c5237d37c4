/*
 * A plain mutable holder for one test row; setters store values as given with no checks, and each
 * getter returns exactly what its setter last stored. Unset ints read 0 and unset strings read
 * null.
 */
package mira.fertilitytracker.android_us.reciverbean;

/**
 * One row of the test result lists: a finished test (status 1), a failed one (status 2, with
 * errorCode) or a test still to take (status 0).
 */
public class HomeTestBean {
    /**
     * Java's default of 0 means a new bean reads as a test still to take until setStatus is
     * called.
     */
    private int status;
    private int type;
    /**
     * Product code and wand type are kept as separate strings, and neither is derived from the
     * other here.
     */
    private String productCode;
    private String wandType;
    private String typeTxt;
    /**
     * Left and right image ids default to 0 when they are never set.
     */
    private int leftImgId;
    private int rightImgId;
    /**
     * time and realTime are independent strings; setting one never changes the other.
     */
    private String time;
    private String realTime;
    /**
     * The result is kept as text and never parsed, so any format the caller stores comes back
     * unchanged.
     */
    private String value;
    /**
     * Only meaningful for a failed test (status 2); on other rows it stays null unless set.
     */
    private String errorCode;
    /**
     * Stored apart from status; changing either one leaves the other as it was.
     */
    private int dataStatus;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getWandType() {
        return wandType;
    }

    public void setWandType(String wandType) {
        this.wandType = wandType;
    }

    public String getTypeTxt() {
        return typeTxt;
    }

    public void setTypeTxt(String typeTxt) {
        this.typeTxt = typeTxt;
    }

    public int getLeftImgId() {
        return leftImgId;
    }

    public void setLeftImgId(int leftImgId) {
        this.leftImgId = leftImgId;
    }

    public int getRightImgId() {
        return rightImgId;
    }

    public void setRightImgId(int rightImgId) {
        this.rightImgId = rightImgId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRealTime() {
        return realTime;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }
}
