package com.example.hegangresident.bean;

/** Result of sending an SMS code, with the key that goes back with it. */
public class SendCodeBean {

    private String code;
    private String msg;
    private String key;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
