/*
 * Carries one institute's settings as strings and nested objects. These cover three *_field_name
 * strings, identifiers and keys, and feature switches under studentModule. They also cover colours
 * under theme, watermark settings under waterMrk, and actions reached through dynStuPanel and then
 * its profile or report. Values stay raw text with no parsing or defaults, so a value never set
 * reads as null and readers compare against the exact text received. The outer class does not
 * implement Serializable, while every nested class does. StudentModule, ThemeObject and
 * waterMrkObject need an enclosing InstituteUrlResponse, while DynStuPanelData, ReportData and
 * ProfileData are static and stand alone.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;

public class InstituteUrlResponse {

    private String clientId;

    /**
     * Start of a two-step path: getDynStuPanel().getProfile().getActions() reads the profile
     * actions. Each step can return null if nothing was set, so each needs a null check.
     */
    private DynStuPanelData dynStuPanel;

    /**
     * email_field_name, enrollment_number_field_name and password_field_name keep their snake_case
     * spelling. With no serialized-name annotations, a name-based mapper such as Gson matches keys
     * spelled exactly this way.
     */
    private String email_field_name;

    private String enrollment_number_field_name;

    private String fbAppId;

    private String fbSecrateKey;

    /**
     * The upper-case field and accessor names (getPUBLIC_KEY) are kept as they stand. Renaming the
     * field would change the key a reflection-based mapper looks for.
     */
    private String PUBLIC_KEY;

    private String password_field_name;

    /**
     * singleLogin, studentReg and status are text, not booleans, so test them with equals against
     * a string. Comparing with == checks identity and can fail even when the text matches.
     */
    private String singleLogin;

    private String status;

    /**
     * Null until set. A StudentModule can be built only through an existing outer object, as in
     * response.new StudentModule().
     */
    private StudentModule studentModule;

    private String studentReg;

    private ThemeObject theme;

    /**
     * The type name starts in lower case, so references read as
     * InstituteUrlResponse.waterMrkObject and can look like a field rather than a type.
     */
    private waterMrkObject waterMrk;

    public String getClientId() {
        return clientId;
    }

    public DynStuPanelData getDynStuPanel() {
        return dynStuPanel;
    }

    public String getEmail_field_name() {
        return email_field_name;
    }

    public String getEnrollment_number_field_name() {
        return enrollment_number_field_name;
    }

    public String getFbAppId() {
        return fbAppId;
    }

    public String getFbSecrateKey() {
        return fbSecrateKey;
    }

    public String getPUBLIC_KEY() {
        return PUBLIC_KEY;
    }

    public String getPassword_field_name() {
        return password_field_name;
    }

    public String getSingleLogin() {
        return singleLogin;
    }

    public String getStatus(){
        return status;
    }

    public StudentModule getStudentModule() {
        return studentModule;
    }

    public String getStudentReg() {
        return studentReg;
    }

    public ThemeObject getTheme() {
        return theme;
    }

    public waterMrkObject getWaterMrk() {
        return waterMrk;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Stores the passed object itself, so later changes to it show through getDynStuPanel.
     */
    public void setDynStuPanel(DynStuPanelData dynStuPanel) {
        this.dynStuPanel = dynStuPanel;
    }

    public void setEmail_field_name(String email_field_name) {
        this.email_field_name = email_field_name;
    }

    public void setEnrollment_number_field_name(String enrollment_number_field_name) {
        this.enrollment_number_field_name = enrollment_number_field_name;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setFbSecrateKey(String fbSecrateKey) {
        this.fbSecrateKey = fbSecrateKey;
    }

    public void setPUBLIC_KEY(String PUBLIC_KEY) {
        this.PUBLIC_KEY = PUBLIC_KEY;
    }

    public void setPassword_field_name(String password_field_name) {
        this.password_field_name = password_field_name;
    }

    public void setSingleLogin(String singleLogin) {
        this.singleLogin = singleLogin;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public void setStudentModule(StudentModule studentModule) {
        this.studentModule = studentModule;
    }

    public void setStudentReg(String studentReg) {
        this.studentReg = studentReg;
    }

    public void setTheme(ThemeObject theme) {
        this.theme = theme;
    }

    public void setWaterMrk(waterMrkObject waterMrk) {
        this.waterMrk = waterMrk;
    }

    /**
     * Twelve string switches named after student features. No defaults are applied, so a switch
     * that was never set returns null rather than an off value.
     */
    public class StudentModule implements Serializable
    {

        private String bookmarks;
        private String discussionForum;
        private String documents;
        private String notification;
        private String packages;
        private String profile;
        private String questionFlag;
        private String report;
        private String showTestCategory;
        private String sprReport;
        private String testSummary;
        private String video;

        public String getBookmarks() {
            return bookmarks;
        }

        public String getDiscussionForum() {
            return discussionForum;
        }

        public String getDocuments() {
            return documents;
        }

        public String getNotification() {
            return notification;
        }

        public String getPackages() {
            return packages;
        }

        public String getProfile() {
            return profile;
        }

        public String getQuestionFlag() {
            return questionFlag;
        }

        public String getReport() {
            return report;
        }

        public String getShowTestCategory() {
            return showTestCategory;
        }

        public String getSprReport() {
            return sprReport;
        }

        public String getTestSummary() {
            return testSummary;
        }

        public String getVideo() {
            return video;
        }

        public void setBookmarks(String bookmarks) {
            this.bookmarks = bookmarks;
        }

        public void setDiscussionForum(String discussionForum) {
            this.discussionForum = discussionForum;
        }

        public void setDocuments(String documents) {
            this.documents = documents;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setQuestionFlag(String questionFlag) {
            this.questionFlag = questionFlag;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public void setShowTestCategory(String showTestCategory) {
            this.showTestCategory = showTestCategory;
        }

        public void setSprReport(String sprReport) {
            this.sprReport = sprReport;
        }

        public void setTestSummary(String testSummary) {
            this.testSummary = testSummary;
        }

        public void setVideo(String video) {
            this.video = video;
        }

    }

    /**
     * Both colours are stored exactly as given and nothing checks their format, so converting them
     * to a colour value, and handling failure, is up to the caller.
     */
    public class ThemeObject implements Serializable
    {
        private String backgroundColor;
        private String textColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    /**
     * Four watermark settings kept as strings with nothing parsed here. For example,
     * Integer.parseInt(getAngles()) on a field never set throws NumberFormatException because the
     * value is null.
     */
    public class waterMrkObject implements Serializable
    {
        private String angles;
        private String logo;
        private String publish;
        private String repeat;

        public String getAngles() {
            return angles;
        }

        public String getLogo() {
            return logo;
        }

        public String getPublish() {
            return publish;
        }

        public String getRepeat() {
            return repeat;
        }

        public void setAngles(String angles) {
            this.angles = angles;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public void setRepeat(String repeat) {
            this.repeat = repeat;
        }

    }


    /**
     * Static, so it needs no outer instance. It only links a ProfileData and a ReportData, each of
     * which carries a single actions string.
     */
    public static class DynStuPanelData implements Serializable
    {

        private ProfileData profile;

        private ReportData report;

        public ProfileData getProfile() {
            return profile;
        }

        public ReportData getReport() {
            return report;
        }

        public void setProfile(ProfileData profile) {
            this.profile = profile;
        }

        public void setReport(ReportData report) {
            this.report = report;
        }

    }

    /**
     * Same shape as ProfileData but a separate type, so one cannot be passed where the other is
     * expected even though both hold only actions.
     */
    public static class ReportData implements Serializable{
        private String actions;

        public String getActions() {
            return actions;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }
    }

    /**
     * Reached through DynStuPanelData.getProfile(); its actions string is returned unchanged.
     */
    public static class ProfileData implements Serializable{
        private String actions;

        public String getActions() {
            return actions;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }
    }

}
