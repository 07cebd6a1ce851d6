package com.ixnorex.thinkexam.pojos;

/**
 * Reply to setPersonalInfo. result is "success", "error" or "no_record"; the last two carry the
 * server's message in msg.
 */
public class UpdateProfileResponse {

    private String ACCESS_TOKEN;

    private Error error;

    /**
     * Same {msg} shape as error, so it shares the Error type.
     */
    private Error no_record;

    private String result;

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

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
