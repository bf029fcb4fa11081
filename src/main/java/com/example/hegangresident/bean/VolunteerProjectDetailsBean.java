/*
 * Wraps one volunteer's profile in a single now_data object. The outer class holds only that
 * reference, and the nested class holds the name, sex, birth, id card, service, join time, tel,
 * speciality, address and note, all as strings. Reading a field takes two steps, getNow_data() and
 * then a getter. The first returns null until set, so callers must check it before reading any
 * field.
 */
package com.example.hegangresident.bean;

/** One volunteer's profile. */
public class VolunteerProjectDetailsBean {

    /**
     * A single object, not a list; setting it replaces the whole profile at once.
     */
    private NowDataBean now_data;

    public NowDataBean getNow_data() {
        return now_data;
    }

    public void setNow_data(NowDataBean now_data) {
        this.now_data = now_data;
    }

    /**
     * Static, so it can be built without an outer instance; each of its ten fields is a string
     * stored and returned as given.
     */
    public static class NowDataBean {

        private String username;
        private String sex;
        /**
         * Birth and join time are kept as text, with no date parsing.
         */
        private String birth;
        private String id_card;
        private String service;
        private String join_time;
        private String tel;
        private String speciality;
        private String address;
        private String note;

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

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
