/*
 * Models a course list reply: a result string, an ArrayList of CourseDetail id and name pairs, and
 * a clientLogo object whose own data holds registration field settings. The path to those settings
 * is getClientLogo().getData().getRegistration_fields(), and any link in it can be null when its
 * key is absent. The nested classes are non-static inner classes, so creating one outside needs an
 * enclosing CoursesResponse instance.
 */
package com.ixnorex.thinkexam.pojos;

import java.util.ArrayList;

public class CoursesResponse {
    private ClientDetail clientLogo;
    private ArrayList<CourseDetail> data;
    private String result;

    /**
     * Has its own result string, separate from the outer result, so each level reports its status
     * on its own.
     */
    public class ClientDetail {
        private ClientRegistrationDetail data;
        private String result;

        public ClientDetail() {
        }

        public ClientRegistrationDetail getData() {
            return this.data;
        }

        public String getResult() {
            return this.result;
        }

        public void setData(ClientRegistrationDetail data2) {
            this.data = data2;
        }

        public void setResult(String result2) {
            this.result = result2;
        }
    }

    public class ClientRegistrationDetail {
        /**
         * The snake-case field names double as the JSON keys for a mapper that binds by field
         * name, so renaming them breaks that binding.
         */
        private ArrayList<RegistrationFields> registration_fields;

        public ClientRegistrationDetail() {
        }

        public ArrayList<RegistrationFields> getRegistration_fields() {
            return this.registration_fields;
        }

        public void setRegistration_fields(ArrayList<RegistrationFields> registration_fields2) {
            this.registration_fields = registration_fields2;
        }
    }

    /**
     * mandatory, show and verify_field are kept as raw strings; nothing here interprets or checks
     * them.
     */
    public class RegistrationFields {
        private String actual_field;
        private String custom_field_name;
        private String mandatory;
        private String show;
        private String verify_field;

        public RegistrationFields() {
        }

        public String getActual_field() {
            return this.actual_field;
        }

        public String getCustom_field_name() {
            return this.custom_field_name;
        }

        public String getMandatory() {
            return this.mandatory;
        }

        public String getShow() {
            return this.show;
        }

        public String getVerify_field() {
            return this.verify_field;
        }

        public void setActual_field(String actual_field2) {
            this.actual_field = actual_field2;
        }

        public void setCustom_field_name(String custom_field_name2) {
            this.custom_field_name = custom_field_name2;
        }

        public void setMandatory(String mandatory2) {
            this.mandatory = mandatory2;
        }

        public void setShow(String show2) {
            this.show = show2;
        }

        public void setVerify_field(String verify_field2) {
            this.verify_field = verify_field2;
        }
    }

    /**
     * courseId is a String, so ids are compared as text, where 7 and 07 count as different.
     */
    public class CourseDetail {
        private String courseId;
        private String courseName;

        public CourseDetail() {
        }

        public String getCourseId() {
            return this.courseId;
        }

        public String getCourseName() {
            return this.courseName;
        }

        public void setCourseId(String courseId2) {
            this.courseId = courseId2;
        }

        public void setCourseName(String courseName2) {
            this.courseName = courseName2;
        }
    }

    /**
     * Returns the ClientDetail wrapper, whose data leads to the registration fields; it is null
     * when the key is absent.
     */
    public ClientDetail getClientLogo() {
        return this.clientLogo;
    }

    public ArrayList<CourseDetail> getData() {
        return this.data;
    }

    public String getResult() {
        return this.result;
    }

    public void setClientLogo(ClientDetail clientLogo2) {
        this.clientLogo = clientLogo2;
    }

    public void setData(ArrayList<CourseDetail> data2) {
        this.data = data2;
    }

    public void setResult(String result2) {
        this.result = result2;
    }
}
