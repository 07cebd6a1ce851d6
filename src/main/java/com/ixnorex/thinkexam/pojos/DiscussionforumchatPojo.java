package com.ixnorex.thinkexam.pojos;

import java.util.ArrayList;

/**
 * Reply to getdoubtchat: the messages of one discussion forum question.
 */
public class DiscussionforumchatPojo {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One message. REPLY_ID "0" is the student's own message and "1" a reply; ANSWER_TEXT and
     * IMAGE_PATH (an image or PDF URL) may each be empty.
     */
    public static class Data {
        private String REPLY_ID;
        private String ANSWER_TEXT;
        private String IMAGE_PATH;
        private String ADD_DATE;

        public String getREPLY_ID() {
            return REPLY_ID;
        }

        public String getANSWER_TEXT() {
            return ANSWER_TEXT;
        }

        public String getIMAGE_PATH() {
            return IMAGE_PATH;
        }

        public String getADD_DATE() {
            return ADD_DATE;
        }
    }
}
