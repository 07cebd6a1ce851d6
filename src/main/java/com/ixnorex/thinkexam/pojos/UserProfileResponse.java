/*
 * Models the profile reply that fills both the profile screen and the edit screen. The reply holds
 * the student's stored details under personalDetail.data. Beside them sit the option lists for
 * course, country, state and city, and the registration field settings that say which extra fields
 * show. Every type it holds must be Serializable, because the reply travels as an Intent extra.
 * That covers the reused element types from the country, state and city list replies. Each detail
 * wraps its list or record in a data field, so callers read getX().getData().
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to getAllDataRelatedToProfile. The profile screen passes it to the edit screen as an
 * Intent extra, so it and every type it holds are Serializable.
 */
public class UserProfileResponse implements Serializable {

    /**
     * This is the city options for the stored state, not the stored city itself. The chosen city
     * id and name are in PersonalData.
     */
    private CityDetail cityDetail;

    private CountryDetail countryDetail;

    private CourseDetail courseDetail;

    /**
     * The stored profile sits one level down, at personalDetail.data.
     */
    private PersonalDetail personalDetail;

    /**
     * These are the settings for the optional fields, including the extra1 to extra7 slots in
     * PersonalData.
     */
    private ArrayList<RegistrationFields> registration_fields;

    private StateDetail stateDetail;

    public CityDetail getCityDetail() {
        return cityDetail;
    }

    public CountryDetail getCountryDetail() {
        return countryDetail;
    }

    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    public PersonalDetail getPersonalDetail() {
        return personalDetail;
    }

    public ArrayList<RegistrationFields> getRegistration_fields() {
        return registration_fields;
    }

    public StateDetail getStateDetail() {
        return stateDetail;
    }

    /**
     * This is a wrapper with the single data field, so the profile reads
     * getPersonalDetail().getData().
     */
    public static class PersonalDetail implements Serializable {
        private PersonalData data;

        public PersonalData getData() {
            return data;
        }
    }

    /**
     * The stored profile. Every value is a String, and an unset one may come as "", "0" or "null".
     */
    public static class PersonalData implements Serializable {
        /**
         * Given the values listed in the class comment, a null check alone misses unset fields, so
         * a caller tests for all three.
         */
        private String name;

        private String email;

        private String mobile;

        private String phone;

        private String gender;

        private String dob;

        private String address;

        private String zipcode;

        private String enrollmentNo;

        private String imgPath;

        /**
         * Each place in the profile comes as both an id and a name. The id matches an entry in the
         * option lists, and the name is what is shown.
         */
        private String courseId;

        private String courseName;

        private String countryId;

        private String countryName;

        private String stateId;

        private String stateName;

        private String cityId;

        private String cityName;

        /**
         * These are generic slots. Their label and visibility come from the matching
         * RegistrationFields entry, not from this class.
         */
        private String extra1;

        private String extra2;

        private String extra3;

        private String extra4;

        private String extra5;

        private String extra6;

        private String extra7;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public String getGender() {
            return gender;
        }

        public String getDob() {
            return dob;
        }

        public String getAddress() {
            return address;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getExtra1() {
            return extra1;
        }

        public String getExtra2() {
            return extra2;
        }

        public String getExtra3() {
            return extra3;
        }

        public String getExtra4() {
            return extra4;
        }

        public String getExtra5() {
            return extra5;
        }

        public String getExtra6() {
            return extra6;
        }

        public String getExtra7() {
            return extra7;
        }
    }

    /**
     * This is the list of courses the student can pick from on the edit screen.
     */
    public static class CourseDetail implements Serializable {
        private ArrayList<Course> data;

        public ArrayList<Course> getData() {
            return data;
        }
    }

    /**
     * This is one course option. Its courseId is compared with PersonalData.courseId to find the
     * stored course.
     */
    public static class Course implements Serializable {
        private String courseId;

        private String courseName;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }
    }

    public static class CountryDetail implements Serializable {
        /**
         * It reuses the element type of the country list reply. That type must be Serializable
         * too, or passing this reply with any country in the list fails.
         */
        private ArrayList<CountryResponse.CountryDetail> data;

        public ArrayList<CountryResponse.CountryDetail> getData() {
            return data;
        }
    }

    /**
     * data is null when no country is stored yet, so there are no states to list.
     */
    public static class StateDetail implements Serializable {
        /**
         * It reuses StateList.States, which is Serializable, so a filled state list can travel
         * with the reply.
         */
        private ArrayList<StateList.States> data;

        public ArrayList<StateList.States> getData() {
            return data;
        }
    }

    /**
     * data is null when no state is stored yet, so there are no cities to list.
     */
    public static class CityDetail implements Serializable {
        /**
         * It reuses the city list reply's element type, which must be Serializable for the same
         * reason as the country list.
         */
        private ArrayList<CityList.Cities> data;

        public ArrayList<CityList.Cities> getData() {
            return data;
        }
    }

    /**
     * Like CoursesResponse.RegistrationFields, but the profile reply names the key field_name and
     * the visibility flag status. status "1" shows the field; mandatory and verify_field are "1"
     * when set.
     */
    public static class RegistrationFields implements Serializable {
        /**
         * custom_field_name is the label to show. field_name is the key it maps to.
         */
        private String custom_field_name;

        private String field_name;

        private String mandatory;

        private String status;

        private String verify_field;

        public String getCustom_field_name() {
            return custom_field_name;
        }

        public String getField_name() {
            return field_name;
        }

        public String getMandatory() {
            return mandatory;
        }

        public String getStatus() {
            return status;
        }

        public String getVerify_field() {
            return verify_field;
        }
    }
}
