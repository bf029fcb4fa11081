package com.example.hegangresident.bean;

/** Plain result (code and msg) of register, password reset, evaluation and house calls. */
public class FindPassBean {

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
