/*
 * Holds the signed-in student's batch, course, email, name and profile picture as strings. It is
 * the type of StudentLoginStudyResponse.StudentArr.data and has getters only.
 */
package com.ixnorex.thinkexam.pojos;

/**
 * The signed-in student as the server describes them at sign-in.
 */
public class UserDetail {

    private String batch;

    private String course;

    private String email;

    private String name;

    private String profilePic;

    public String getBatch() {
        return batch;
    }

    public String getCourse() {
        return course;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
