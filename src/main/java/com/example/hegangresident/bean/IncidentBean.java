/*
 * Wraps a list of report items, each with an event id, title, picture link, note and creation
 * time.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** A page of the resident's photo reports. */
public class IncidentBean {

    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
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
         * Primitive int, so an unset id reads 0 and cannot be told apart from a stored 0;
         * FreePhotoDetailBean holds no id field.
         */
        private int event_id;
        private String event_title;
        private String report_pic;
        private String report_note;
        private String create_time;

        public int getEvent_id() {
            return event_id;
        }

        public void setEvent_id(int event_id) {
            this.event_id = event_id;
        }

        public String getEvent_title() {
            return event_title;
        }

        public void setEvent_title(String event_title) {
            this.event_title = event_title;
        }

        public String getReport_pic() {
            return report_pic;
        }

        public void setReport_pic(String report_pic) {
            this.report_pic = report_pic;
        }

        public String getReport_note() {
            return report_note;
        }

        public void setReport_note(String report_note) {
            this.report_note = report_note;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
