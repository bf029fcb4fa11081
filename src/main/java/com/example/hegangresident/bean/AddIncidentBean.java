package com.example.hegangresident.bean;

/** Result of posting a photo report or of the evaluation check. */
public class AddIncidentBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
