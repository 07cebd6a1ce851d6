/*
 * Success is nested: status and profilePic sit inside data, apart from the top-level result.
 * Reading getData().getStatus() throws NullPointerException when data is absent. profilePic is
 * kept exactly as returned.
 */
package com.ixnorex.thinkexam.pojos;

/**
 * Reply to saveImageData. data.status "success" means the picture was stored at data.profilePic.
 */
public class ProfileImageUpload {

    private String ACCESS_TOKEN;

    private Data data;

    private String result;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public Data getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public static class Data {
        private String profilePic;

        private String status;

        public String getProfilePic() {
            return profilePic;
        }

        public String getStatus() {
            return status;
        }
    }
}
