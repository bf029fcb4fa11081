/*
 * Holds one evaluation as a nested person record plus a score and a text comment; the person
 * record has photo, name, sex, education, phone, position and hire date, all strings.
 */
package com.example.hegangresident.bean;

/** One evaluation: the evaluated person, the score and the comment. */
public class HistoryEvaluationDetailsBean {

    /**
     * Null until set, so read its fields only after checking it; the getter returns this same
     * object, not a copy.
     */
    private UserdataBean userdata;
    /**
     * Primitive int with no range check; an unset score reads 0.
     */
    private int score;
    private String content;

    public UserdataBean getUserdata() {
        return userdata;
    }

    public void setUserdata(UserdataBean userdata) {
        this.userdata = userdata;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Static nested, so it can be built on its own and passed to setUserdata; unlike the list item
     * in HistoryEvaluationBean it has tel and hire_date but no id.
     */
    public static class UserdataBean {

        private String head_url;
        private String username;
        private String sex;
        private String edu;
        private String tel;
        private String position;
        private String hire_date;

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
