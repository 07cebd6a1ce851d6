package com.ixnorex.thinkexam.pojos;

import java.util.ArrayList;

/**
 * Reply to getFlagChat: the messages of one flagged question's thread, oldest first, and the new
 * access token.
 */
public class FlaggedQuestionChatPojo {

    private String result;

    private String ACCESS_TOKEN;

    private ArrayList<Data> data;

    public String getResult() {
        return result;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One message. USER_TYPE "0" is the student and "1" a reply; CHAT_TYPE "0" is text, "1" an
     * image URL and "2" a PDF URL, either one held in CHAT_TEXT.
     */
    public static class Data {
        private String CHAT_TEXT;
        private String CHAT_TYPE;
        private String USER_TYPE;
        private String ADD_DATE_TIME;

        public String getCHAT_TEXT() {
            return CHAT_TEXT;
        }

        public String getCHAT_TYPE() {
            return CHAT_TYPE;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public String getADD_DATE_TIME() {
            return ADD_DATE_TIME;
        }
    }
}
