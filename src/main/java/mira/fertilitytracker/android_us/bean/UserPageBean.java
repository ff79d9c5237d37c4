/*
 * Holds one page of the user's messages as a paging reply gives it: the page number, page size,
 * overall total and this page's records. Each record carries a title, text, an icon, a server-made
 * time string and an optional link. Nothing here computes or checks a value.
 */
package mira.fertilitytracker.android_us.bean;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class UserPageBean {

    private int current;
    private int size;
    private int total;
    /**
     * Null when the reply has no records field, so check for both null and an empty list.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One message; linkUrl, when set, is opened by Read more.
     */
    public static class RecordsBean {

        private String title;
        private String content;
        private String icon;
        /**
         * Already formatted by the server and not parsed here.
         */
        private String createTimeStr;
        /**
         * Check for both null and empty before opening it; either one means the record has no
         * link.
         */
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
