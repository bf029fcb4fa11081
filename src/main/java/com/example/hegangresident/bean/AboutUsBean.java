/*
 * Holds three text values, about, law and company, with plain getters and setters; nothing is
 * computed, and each field stays null until its setter runs.
 */
package com.example.hegangresident.bean;

/** About and legal texts of the system (systemDetail). */
public class AboutUsBean {

    private String about;
    private String law;
    private String company;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getLaw() {
        return law;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
