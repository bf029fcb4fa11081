/*
 * Holds a list of policy entries, each with a title, a creation time and an h5url string; the list
 * is kept by reference, and every value is stored and returned as given.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** A page of policies and regulations. */
public class PoliciesRegulationsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String policy_title;
        private String create_time;
        /**
         * Kept as a string; nothing here checks that it is a usable address.
         */
        private String h5url;

        public String getPolicy_title() {
            return policy_title;
        }

        public void setPolicy_title(String policy_title) {
            this.policy_title = policy_title;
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
