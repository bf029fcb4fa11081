/*
 * Holds one resident's personal record as 31 string fields covering identity, address, household,
 * contact, education, work and personal details, with a getter and setter for each. Every value,
 * dates and the disability level included, is kept as text exactly as set. Nothing is parsed,
 * checked or defaulted, so each field is null until set, and any validation or formatting belongs
 * to the code that fills or shows the record. There is no shared state, so an instance can be
 * filled field by field in any order.
 */
package com.example.hegangresident.bean;

/** The signed-in resident's personal details. */
public class PersonInformationBean {

    /**
     * Each setter stores its argument directly and each getter returns it, so a null that is set
     * comes back as null.
     */
    private String username;
    private String sex;
    /**
     * Kept as text, so any characters in it survive unchanged; no length or format test is made
     * here.
     */
    private String id_card;
    private String now_addr;
    /**
     * A string rather than a date type, so comparing dates or working out an age needs parsing by
     * the caller.
     */
    private String birth;
    private String special;
    /**
     * Disability type and level are separate free-text fields; nothing here ties one to the other,
     * so a level can be set with no type.
     */
    private String disabled_type;
    private String disabled_level;
    private String insurance;
    private String hj_type;
    private String separate;
    /**
     * A string, not a boolean: any text set comes back unchanged, and an unset value is null
     * rather than false.
     */
    private String is_house;
    private String relation;
    private String hj_addr;
    private String qr_addr;
    /**
     * Time values such as this and graduate_time are plain strings with no format imposed.
     */
    private String qr_time;
    private String house_type;
    private String company;
    /**
     * The telephone and phone fields are kept apart, so setting one leaves the other untouched.
     */
    private String telephone;
    private String phone;
    private String nation;
    private String politics;
    /**
     * Independent of politics; nothing clears it when politics changes.
     */
    private String party_name;
    private String edu;
    private String school;
    private String graduate_time;
    private String job;
    private String marriage;
    private String religion;
    private String hobby;
    /**
     * Free text like every other field; the setter stores null or an empty string exactly as
     * given.
     */
    private String note;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getNow_addr() {
        return now_addr;
    }

    public void setNow_addr(String now_addr) {
        this.now_addr = now_addr;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getDisabled_type() {
        return disabled_type;
    }

    public void setDisabled_type(String disabled_type) {
        this.disabled_type = disabled_type;
    }

    public String getDisabled_level() {
        return disabled_level;
    }

    public void setDisabled_level(String disabled_level) {
        this.disabled_level = disabled_level;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getHj_type() {
        return hj_type;
    }

    public void setHj_type(String hj_type) {
        this.hj_type = hj_type;
    }

    public String getSeparate() {
        return separate;
    }

    public void setSeparate(String separate) {
        this.separate = separate;
    }

    public String getIs_house() {
        return is_house;
    }

    public void setIs_house(String is_house) {
        this.is_house = is_house;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getHj_addr() {
        return hj_addr;
    }

    public void setHj_addr(String hj_addr) {
        this.hj_addr = hj_addr;
    }

    public String getQr_addr() {
        return qr_addr;
    }

    public void setQr_addr(String qr_addr) {
        this.qr_addr = qr_addr;
    }

    public String getQr_time() {
        return qr_time;
    }

    public void setQr_time(String qr_time) {
        this.qr_time = qr_time;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPolitics() {
        return politics;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public String getParty_name() {
        return party_name;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGraduate_time() {
        return graduate_time;
    }

    public void setGraduate_time(String graduate_time) {
        this.graduate_time = graduate_time;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
