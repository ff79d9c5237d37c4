/*
 * Holds the start-up settings reply as a code, a message and a list of key/value string pairs.
 * Nothing here looks a key up, so readers scan the list, which is null if the reply had none.
 */
package mira.fertilitytracker.android_us.bean;

import java.util.List;

/**
 * Settings the app reads at start.
 */
public class SysConfigResponseBean {

    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One setting, such as "purchaseMiraUrlUS" or "blogUrlUS".
     */
    public static class ListBean {

        /**
         * Matched as an exact string; a key sent twice appears as two separate entries.
         */
        private String paramKey;
        private String paramValue;

        public String getParamKey() {
            return paramKey;
        }

        public void setParamKey(String paramKey) {
            this.paramKey = paramKey;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }
    }
}
