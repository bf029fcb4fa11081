/*
 * Wraps a list of house listings, each with an id, an image link, a description, an update time
 * and a status number.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** A page of the resident's own house listings. */
public class MyHouseInfoBean {

    /**
     * Null until set; getData returns the stored list itself.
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
         * Primitive int, so an unset id reads 0.
         */
        private int fangchan_id;
        private String fangchan_img;
        private String fangchan_desc;
        /**
         * update_time is plain text; parse it before sorting.
         */
        private String update_time;
        /**
         * Bare int with no range check; an unset value reads 0, which is outside the 1 to 4 codes
         * listed on MyHouseInfoDetailsBean.
         */
        private int fangchan_status;

        public int getFangchan_id() {
            return fangchan_id;
        }

        public void setFangchan_id(int fangchan_id) {
            this.fangchan_id = fangchan_id;
        }

        public String getFangchan_img() {
            return fangchan_img;
        }

        public void setFangchan_img(String fangchan_img) {
            this.fangchan_img = fangchan_img;
        }

        public String getFangchan_desc() {
            return fangchan_desc;
        }

        public void setFangchan_desc(String fangchan_desc) {
            this.fangchan_desc = fangchan_desc;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getFangchan_status() {
            return fangchan_status;
        }

        public void setFangchan_status(int fangchan_status) {
            this.fangchan_status = fangchan_status;
        }
    }
}
