package com.example.hegangresident.bean;

/** A login captcha: its code and the key it is checked with. */
public class YzmBean {

    private String code;
    private String key;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
