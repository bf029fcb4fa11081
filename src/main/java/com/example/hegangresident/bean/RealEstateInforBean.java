/*
 * Holds a list of house-sale listings, each with an int id and string title, contacts, address,
 * image and update-time fields; the list and every value are stored and returned as given, with no
 * checks.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** A page of public house-sale listings. */
public class RealEstateInforBean {

    /**
     * Null until set, and an unset list is not the same as an empty one, so callers should check
     * for both.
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
         * An int that reads 0 until set, so an unset id cannot be told from an id of 0.
         */
        private int fangchan_id;
        private String fangchan_title;
        private String fangchan_contacts;
        private String fangchan_addr;
        /**
         * A string reference to the image, not image data; loading it is left to the caller.
         */
        private String fangchan_img;
        private String update_time;

        public int getFangchan_id() {
            return fangchan_id;
        }

        public void setFangchan_id(int fangchan_id) {
            this.fangchan_id = fangchan_id;
        }

        public String getFangchan_title() {
            return fangchan_title;
        }

        public void setFangchan_title(String fangchan_title) {
            this.fangchan_title = fangchan_title;
        }

        public String getFangchan_contacts() {
            return fangchan_contacts;
        }

        public void setFangchan_contacts(String fangchan_contacts) {
            this.fangchan_contacts = fangchan_contacts;
        }

        public String getFangchan_addr() {
            return fangchan_addr;
        }

        public void setFangchan_addr(String fangchan_addr) {
            this.fangchan_addr = fangchan_addr;
        }

        public String getFangchan_img() {
            return fangchan_img;
        }

        public void setFangchan_img(String fangchan_img) {
            this.fangchan_img = fangchan_img;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
