/*
 * Wraps a list of past evaluations, each carrying the evaluation id, the evaluated person's photo,
 * name, sex, education and position, the creation time and the score.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** The resident's past evaluations. */
public class HistoryEvaluationBean {

    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * bean.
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
         * Primitive int, so an unset id reads 0 and cannot be told apart from a stored 0.
         */
        private int evaluate_id;
        private String head_url;
        private String username;
        private String sex;
        private String edu;
        private String position;
        /**
         * create_time is plain text; parse it before ordering entries by time.
         */
        private String create_time;
        /**
         * score is an int with no range check here, so any value the setter gets is kept as is.
         */
        private int score;

        public int getEvaluate_id() {
            return evaluate_id;
        }

        public void setEvaluate_id(int evaluate_id) {
            this.evaluate_id = evaluate_id;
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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
