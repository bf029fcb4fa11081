/*
 * Wraps a list of notices, each with a title, a creation time and a page link kept as strings.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** Notices of a region. */
public class NoticeListBean {

    /**
     * Null until set; getData returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Items carry no region field, so a notice cannot be tied to its region from the item
         * alone.
         */
        private String notice_title;
        private String create_time;
        private String h5url;

        public String getNotice_title() {
            return notice_title;
        }

        public void setNotice_title(String notice_title) {
            this.notice_title = notice_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getH5url() {
            return h5url;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }
    }
}
