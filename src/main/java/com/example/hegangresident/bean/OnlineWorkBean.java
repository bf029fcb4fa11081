/*
 * Holds a list of online affairs, each with an id, a process title and a status code; the list is
 * kept as given, not copied, and every value is stored and returned without checks.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** A page of the resident's online affairs. */
public class OnlineWorkBean {

    /**
     * Null until set, so a caller must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int online_id;
        private String process_title;
        /**
         * An int, so it reads 0 until set.
         */
        private int online_status;

        public int getOnline_id() {
            return online_id;
        }

        public void setOnline_id(int online_id) {
            this.online_id = online_id;
        }

        public String getProcess_title() {
            return process_title;
        }

        public void setProcess_title(String process_title) {
            this.process_title = process_title;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }
    }
}
