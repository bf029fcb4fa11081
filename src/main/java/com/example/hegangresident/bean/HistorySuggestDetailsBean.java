/*
 * Holds one suggestion's title, text and creation time together with a status number and the
 * reply's author, time and text, all stored without checks.
 */
package com.example.hegangresident.bean;

/** One suggestion with its reply (status 2 means replied). */
public class HistorySuggestDetailsBean {

    private String advice_title;
    private String advice_content;
    private String create_time;
    /**
     * Primitive int, so an unset status reads 0, which is not 2; a reader keying on 2 will then
     * treat the suggestion as not replied.
     */
    private int status;
    /**
     * The reply fields have no link to status in this class, so they can be set or null whatever
     * status holds.
     */
    private String reply_name;
    private String reply_time;
    private String reply_content;

    public String getAdvice_title() {
        return advice_title;
    }

    public void setAdvice_title(String advice_title) {
        this.advice_title = advice_title;
    }

    public String getAdvice_content() {
        return advice_content;
    }

    public void setAdvice_content(String advice_content) {
        this.advice_content = advice_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReply_name() {
        return reply_name;
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name;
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
