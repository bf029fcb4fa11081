/*
 * Holds one listing's id, title, type, contact, address, image link, description, update time and
 * status, plus the reviewer's name and note; values are stored as given without checks.
 */
package com.example.hegangresident.bean;

/** One house listing (status 1 pending, 2 approved, 3 rejected, 4 revoked). */
public class MyHouseInfoDetailsBean {

    /**
     * Primitive int, so an unset id reads 0 and cannot be told apart from a stored 0.
     */
    private int fangchan_id;
    private String fangchan_title;
    /**
     * fangchan_type is free text, not an enum, so its values are whatever the setter receives.
     */
    private String fangchan_type;
    private String fangchan_contacts;
    private String fangchan_addr;
    private String fangchan_img;
    private String fangchan_desc;
    private String update_time;
    /**
     * No check ties the value to the documented codes, so any int is kept; an unset one reads 0,
     * which matches none of them, and 5 would be kept just as silently.
     */
    private int fangchan_status;
    /**
     * check_name and check_content are independent of the status here; they may be null for any
     * status, including 3.
     */
    private String check_name;
    private String check_content;

    public int getFangchan_id() {
        return fangchan_id;
    }

    public void setFangchan_id(int fangchan_id) {
        this.fangchan_id = fangchan_id;
    }

    public String getFangchan_title() {
        return fangchan_title;
    }

    public void setFangchan_title(String fangchan_title) {
        this.fangchan_title = fangchan_title;
    }

    public String getFangchan_type() {
        return fangchan_type;
    }

    public void setFangchan_type(String fangchan_type) {
        this.fangchan_type = fangchan_type;
    }

    public String getFangchan_contacts() {
        return fangchan_contacts;
    }

    public void setFangchan_contacts(String fangchan_contacts) {
        this.fangchan_contacts = fangchan_contacts;
    }

    public String getFangchan_addr() {
        return fangchan_addr;
    }

    public void setFangchan_addr(String fangchan_addr) {
        this.fangchan_addr = fangchan_addr;
    }

    public String getFangchan_img() {
        return fangchan_img;
    }

    public void setFangchan_img(String fangchan_img) {
        this.fangchan_img = fangchan_img;
    }

    public String getFangchan_desc() {
        return fangchan_desc;
    }

    public void setFangchan_desc(String fangchan_desc) {
        this.fangchan_desc = fangchan_desc;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getFangchan_status() {
        return fangchan_status;
    }

    public void setFangchan_status(int fangchan_status) {
        this.fangchan_status = fangchan_status;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public String getCheck_content() {
        return check_content;
    }

    public void setCheck_content(String check_content) {
        this.check_content = check_content;
    }
}
