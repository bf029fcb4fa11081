package com.example.hegangresident.bean;

/** An uploaded file: its name and the URL it is served at. */
public class UploadPicBean {

    private String href;
    private String name;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
