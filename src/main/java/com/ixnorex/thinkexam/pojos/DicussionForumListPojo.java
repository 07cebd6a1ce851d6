package com.ixnorex.thinkexam.pojos;

import java.util.ArrayList;

/**
 * Reply to getdoubtDetails: the user's discussion forum questions, newest as the server orders
 * them.
 */
public class DicussionForumListPojo {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One question. IMAGE_PATH is the URL of its attachment (an image, or a PDF when it contains
     * ".pdf"), empty when there is none; CLOSED "1" marks a closed discussion.
     */
    public static class Data {
        private String DQ_ID;
        private String DOUBT_TEXT;
        private String SUB_ID;
        private String IMAGE_PATH;
        private String ADD_DATE;
        private String CLOSED;

        public String getDQ_ID() {
            return DQ_ID;
        }

        public String getDOUBT_TEXT() {
            return DOUBT_TEXT;
        }

        public String getSUB_ID() {
            return SUB_ID;
        }

        public String getIMAGE_PATH() {
            return IMAGE_PATH;
        }

        public String getADD_DATE() {
            return ADD_DATE;
        }

        public String getCLOSED() {
            return CLOSED;
        }
    }
}
