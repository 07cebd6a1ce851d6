package com.ixnorex.thinkexam.pojos;

/**
 * Reply to checkLogin and logOutFromOhterDevice. result is "success", "error" or "no_record";
 * status "2" with "no_record" means the account is signed in on another device.
 */
public class LoginResponse {

    private String ACCESS_TOKEN;

    private Error error;

    /**
     * Same {msg} shape as error, so it shares the Error type.
     */
    private Error no_record;

    private String result;

    private String status;

    private UserDetail userDetail;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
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

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
