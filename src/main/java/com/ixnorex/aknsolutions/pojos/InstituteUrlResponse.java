/*
 * Carries a response of institute-level settings as plain string fields plus three nested groups:
 * colours in ThemeObject, watermark values in waterMrkObject and per-feature values in
 * StudentModule. No method computes or checks anything. Each getter returns the stored reference
 * and each setter replaces it, so any field never set reads as null. Every leaf value is a String,
 * so the code that reads them must parse or compare flags and numbers as text. The three nested
 * types are non-static inner classes, so building one with new needs an enclosing
 * InstituteUrlResponse instance.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

/**
 * Unlike its three nested types, the outer class does not itself implement Serializable.
 */
public class InstituteUrlResponse {
    private String studentReg;
    private String status;
    private String clientId;
    /**
     * Field naming mixes camelCase, upper case and snake_case, and each accessor copies the
     * spelling, as in getPUBLIC_KEY. If anything matches outside keys to these fields by name,
     * renaming a field changes what it matches.
     */
    private String PUBLIC_KEY;
    private String fbSecrateKey;
    private String fbAppId;
    /**
     * Holds a field name as text, not a value of that field. It and the next two names are stored
     * unchanged, with no check for null or empty.
     */
    private String enrollment_number_field_name;
    private String password_field_name;
    private String email_field_name;
    /**
     * The three nested objects stay null until their setters run, so readers must null-check
     * theme, waterMrk and studentModule before calling into them.
     */
    private ThemeObject theme;
    private waterMrkObject waterMrk;
    private StudentModule studentModule;
    /**
     * Returns the held object itself rather than a copy, so changes made through it show up in
     * this response.
     */
    public StudentModule getStudentModule() {
        return studentModule;
    }

    public void setStudentModule(StudentModule studentModule) {
        this.studentModule = studentModule;
    }

    public waterMrkObject getWaterMrk() {
        return waterMrk;
    }

    public void setWaterMrk(waterMrkObject waterMrk) {
        this.waterMrk = waterMrk;
    }

    public String getEmail_field_name() {
        return email_field_name;
    }

    public void setEmail_field_name(String email_field_name) {
        this.email_field_name = email_field_name;
    }

    public String getPassword_field_name() {
        return password_field_name;
    }

    public void setPassword_field_name(String password_field_name) {
        this.password_field_name = password_field_name;
    }

    public String getEnrollment_number_field_name() {
        return enrollment_number_field_name;
    }

    public void setEnrollment_number_field_name(String enrollment_number_field_name) {
        this.enrollment_number_field_name = enrollment_number_field_name;
    }

    public String getFbAppId() {
        return fbAppId;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public String getFbSecrateKey() {
        return fbSecrateKey;
    }

    public void setFbSecrateKey(String fbSecrateKey) {
        this.fbSecrateKey = fbSecrateKey;
    }

    public String getPUBLIC_KEY() {
        return PUBLIC_KEY;
    }

    public void setPUBLIC_KEY(String PUBLIC_KEY) {
        this.PUBLIC_KEY = PUBLIC_KEY;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentReg() {
        return studentReg;
    }

    public void setStudentReg(String studentReg) {
        this.studentReg = studentReg;
    }

    public ThemeObject getTheme() {
        return theme;
    }

    public void setTheme(ThemeObject theme) {
        this.theme = theme;
    }

    /**
     * Colour values are kept as raw text with no format enforced, so whatever string is set is
     * exactly what a reader gets back.
     */
    public class ThemeObject implements Serializable {
        private String backgroundColor;
        private String textColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    /**
     * Angles, repeat and publish are also strings. A reader must parse angles as a number and test
     * repeat and publish against the text that marks them on. Any of them may be null if never
     * set.
     */
    public class waterMrkObject implements Serializable {
        private String logo;
        private String angles;
        private String repeat;
        private String publish;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAngles() {
            return angles;
        }

        public void setAngles(String angles) {
            this.angles = angles;
        }

        public String getRepeat() {
            return repeat;
        }

        public void setRepeat(String repeat) {
            this.repeat = repeat;
        }

        public String getPublish() {
            return publish;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }
    }

    /**
     * Each of the eight fields is one string per student feature, and nothing here turns them into
     * booleans. Callers compare the text themselves and must treat null as unset.
     */
    public class StudentModule implements Serializable {
        private String profile;
        private String notification;
        private String documents;
        private String bookmarks;
        private String report;
        private String testSummary;
        private String showTestCategory;
        private String packages;

        public String getPackages() {
            return packages;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }

        public String getShowTestCategory() {
            return showTestCategory;
        }

        public void setShowTestCategory(String showTestCategory) {
            this.showTestCategory = showTestCategory;
        }

        public String getTestSummary() {
            return testSummary;
        }

        public void setTestSummary(String testSummary) {
            this.testSummary = testSummary;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getBookmarks() {
            return bookmarks;
        }

        public void setBookmarks(String bookmarks) {
            this.bookmarks = bookmarks;
        }

        public String getDocuments() {
            return documents;
        }

        public void setDocuments(String documents) {
            this.documents = documents;
        }

        public String getNotification() {
            return notification;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }
    }
}
