/*
 * Holds one report's title, time, note, address and picture link, plus a list of flow steps, each
 * step naming a branch, a status number, a note and an update time. Getters return stored
 * references as they are, so the flow list is shared with any caller.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** One photo report with its processing flow. */
public class FreePhotoDetailBean {

    private String event_title;
    private String create_time;
    private String report_note;
    private String report_addr;
    private String report_pic;
    /**
     * Null until set; an empty list and a missing list are different states that a reader has to
     * check separately.
     */
    private List<FlowListBean> flow_list;

    public String getEvent_title() {
        return event_title;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReport_note() {
        return report_note;
    }

    public void setReport_note(String report_note) {
        this.report_note = report_note;
    }

    public String getReport_addr() {
        return report_addr;
    }

    public void setReport_addr(String report_addr) {
        this.report_addr = report_addr;
    }

    public String getReport_pic() {
        return report_pic;
    }

    public void setReport_pic(String report_pic) {
        this.report_pic = report_pic;
    }

    public List<FlowListBean> getFlow_list() {
        return flow_list;
    }

    public void setFlow_list(List<FlowListBean> flow_list) {
        this.flow_list = flow_list;
    }

    /**
     * Static nested, so steps can be built and held apart from a report instance.
     */
    public static class FlowListBean {

        private String branch_name;
        /**
         * Primitive int, so an unset step reads 0; the meaning of each status number is not
         * defined in this class.
         */
        private int flow_status;
        private String executor_note;
        private String update_time;

        public String getBranch_name() {
            return branch_name;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }

        public int getFlow_status() {
            return flow_status;
        }

        public void setFlow_status(int flow_status) {
            this.flow_status = flow_status;
        }

        public String getExecutor_note() {
            return executor_note;
        }

        public void setExecutor_note(String executor_note) {
            this.executor_note = executor_note;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
