/*
 * Holds the version code, version name, download address and content text, all strings stored and
 * returned as given.
 */
package com.example.hegangresident.bean;

/** The current app version and where to download it. */
public class VersionBean {

    /**
     * A string, so comparing it with a numeric app version needs parsing first, because text order
     * puts "10" before "9".
     */
    private String version_code;
    private String version_name;
    private String download_url;
    private String content;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
