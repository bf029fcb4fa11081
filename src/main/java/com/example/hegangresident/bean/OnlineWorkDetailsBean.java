/*
 * Carries the full record of one online affair: its text and title, who submitted it and when, its
 * status, and the reply with its author and time. Every field is stored and returned as given, and
 * times stay as strings, so any parsing or formatting belongs to the code that shows them.
 */
package com.example.hegangresident.bean;

/** One online affair with its reply (status 1 pending, 2 passed, 3 rejected, 4 reported). */
public class OnlineWorkDetailsBean {

    private String detail;
    private String process_title;
    private String username;
    /**
     * Kept as raw text; nothing here checks or parses the time format.
     */
    private String create_time;
    private String update_time;
    /**
     * Reads 0 until set, which is none of the four values in the class comment.
     */
    private int online_status;
    /**
     * The reply fields stay null until set, so code that shows them must allow for null.
     */
    private String replyer;
    private String reply_time;
    private String reply_content;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getProcess_title() {
        return process_title;
    }

    public void setProcess_title(String process_title) {
        this.process_title = process_title;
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public String getReplyer() {
        return replyer;
    }

    public void setReplyer(String replyer) {
        this.replyer = replyer;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }
}
