/*
 * Holds a list of volunteers, each with an int id and a name, sex, service and join time as
 * strings; the list and every value are stored and returned as given.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** A page of volunteers of one category. */
public class VolunteerProjectBean {

    /**
     * Null until set; DataBean is a static nested class, so its entries can be created without an
     * outer instance.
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
         * The only numeric field of an entry; it reads 0 until set, so an unset entry cannot be
         * told from one with id 0.
         */
        private int volunteer_id;
        private String username;
        private String sex;
        private String service;
        private String join_time;

        public int getVolunteer_id() {
            return volunteer_id;
        }

        public void setVolunteer_id(int volunteer_id) {
            this.volunteer_id = volunteer_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getJoin_time() {
            return join_time;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
        }
    }
}
