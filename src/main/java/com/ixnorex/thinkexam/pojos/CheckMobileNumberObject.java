package com.ixnorex.thinkexam.pojos;

/**
 * Reply to checkMobileNo and deleteStudentSession. result is "success" or "error"; an error
 * carries the server's message in error.msg.
 */
public class CheckMobileNumberObject {

    private Error error;

    private String result;

    public Error getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
