package com.ixnorex.thinkexam.pojos;

/**
 * Reply to newUser. result is "success", "error" or "no_record"; inside "success", status "0"
 * means the email already exists and any other status means the account was created.
 */
public class RegistrationResponse {

    private String ACCESS_TOKEN;

    private Data data;

    private Error error;

    /**
     * Same {msg} shape as error, so it shares the Error type.
     */
    private Error no_record;

    private String result;

    private String status;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Error getNo_record() {
        return no_record;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class Data {
        private String profilePic;

        public String getProfilePic() {
            return profilePic;
        }
    }

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
