/*
 * Describes an upload request made of a tips type and a list of nested records. Each record pairs
 * a data string with a completion timestamp and a count. Callers fill the records, collect them in
 * an ArrayList and attach that list with the setter.
 */
package com.syteto.ble2.bean;

import java.util.ArrayList;

public class NewUploadDataRequestBean {
    /**
     * Starts at 1 rather than 0, so a request built without calling the setter still carries 1.
     */
    private int tipsType = 1;

    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public static class BluetoothDatasBean {

        private String bluetoothData;
        private String completeTimeStamp;
        private int count;

        public String getBluetoothData() {
            return bluetoothData;
        }

        public void setBluetoothData(String bluetoothData) {
            this.bluetoothData = bluetoothData;
        }

        public String getCompleteTimeStamp() {
            return completeTimeStamp;
        }

        public void setCompleteTimeStamp(String completeTimeStamp) {
            this.completeTimeStamp = completeTimeStamp;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Null until a list is set. The getter returns this same list object, so changes made to it
     * show up in the request.
     */
    private ArrayList<BluetoothDatasBean> bluetoothDatas;

    public ArrayList<BluetoothDatasBean> getBluetoothDatas() {
        return bluetoothDatas;
    }

    public void setBluetoothDatas(ArrayList<BluetoothDatasBean> bluetoothDatas) {
        this.bluetoothDatas = bluetoothDatas;
    }

}
