/*
 * Holds a login answer: a numeric code, a message, a token and a nested record with the resident's
 * id, name, creation time, secret, region name and region code.
 */
package com.example.hegangresident.bean;

/** Login answer: code 200 with the token and the resident's data. */
public class LoginBean {

    /**
     * code is an int here, unlike the String code of the other result beans, so it compares with
     * == rather than equals; an unset code reads 0.
     */
    private int code;
    private String msg;
    private String token;
    /**
     * Null until set, so check it before reading resident fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive int, so an unset id reads 0.
         */
        private int resident_id;
        private String username;
        private String create_time;
        private String secret;
        private String region_name;
        /**
         * region_code is kept as text, so its characters, leading zeros included, stay exactly as
         * given.
         */
        private String region_code;

        public int getResident_id() {
            return resident_id;
        }

        public void setResident_id(int resident_id) {
            this.resident_id = resident_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getRegion_code() {
            return region_code;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }
    }
}
