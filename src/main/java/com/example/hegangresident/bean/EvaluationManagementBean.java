/*
 * Wraps a list of staff records, each carrying an id, photo link, name, sex, education, phone,
 * position and hire date; the getters and setters only store and return values.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** Staff waiting for the resident's evaluation. */
public class EvaluationManagementBean {

    /**
     * Null until set; getData returns the stored list itself rather than a copy.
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
         * user_id is a primitive int, so a record whose id was never set reads as 0, which cannot
         * be told apart from a real id of 0.
         */
        private int user_id;
        private String head_url;
        private String username;
        private String sex;
        private String edu;
        private String tel;
        private String position;
        /**
         * hire_date is kept as raw text; compare or sort it only after parsing.
         */
        private String hire_date;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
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

        public String getEdu() {
            return edu;
        }

        public void setEdu(String edu) {
            this.edu = edu;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getHire_date() {
            return hire_date;
        }

        public void setHire_date(String hire_date) {
            this.hire_date = hire_date;
        }
    }
}
