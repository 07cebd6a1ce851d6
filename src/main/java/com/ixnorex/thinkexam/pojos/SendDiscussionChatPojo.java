package com.ixnorex.thinkexam.pojos;

/**
 * Reply to sendDisscussionDoubt: result "Success" or "Error" (with error.msg), the new access
 * token, and close "1" when the discussion is now closed.
 */
public class SendDiscussionChatPojo {

    private String result;

    private String ACCESS_TOKEN;

    private String close;

    private Error error;

    public String getResult() {
        return result;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public String getClose() {
        return close;
    }

    public Error getError() {
        return error;
    }

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
