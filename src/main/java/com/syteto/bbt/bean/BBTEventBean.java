package com.syteto.bbt.bean;

/**
 * Event posted by the BBT modules; code is one of the BBTConstants codes and data carries the
 * received hex string for CODE_DATA, null otherwise.
 */
public class BBTEventBean {

    private int code;
    private String data;

    public BBTEventBean(int code) {
        this.code = code;
    }

    public BBTEventBean(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
