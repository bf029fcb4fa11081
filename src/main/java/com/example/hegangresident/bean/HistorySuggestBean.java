/*
 * Wraps a list of suggestions, each with an id, a title, the text, a status number and an update
 * time.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** A page of the resident's suggestions. */
public class HistorySuggestBean {

    /**
     * Null until set; getData hands back the stored list itself.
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
        private int advice_id;
        private String advice_title;
        private String advice_content;
        /**
         * status is a bare int; an unset value reads 0, and no range is enforced here.
         */
        private int status;
        /**
         * update_time is plain text and must be parsed before any time comparison.
         */
        private String update_time;

        public int getAdvice_id() {
            return advice_id;
        }

        public void setAdvice_id(int advice_id) {
            this.advice_id = advice_id;
        }

        public String getAdvice_title() {
            return advice_title;
        }

        public void setAdvice_title(String advice_title) {
            this.advice_title = advice_title;
        }

        public String getAdvice_content() {
            return advice_content;
        }

        public void setAdvice_content(String advice_content) {
            this.advice_content = advice_content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
