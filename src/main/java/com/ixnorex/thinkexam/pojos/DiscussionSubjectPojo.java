package com.ixnorex.thinkexam.pojos;

import java.util.List;

/**
 * Reply to discussionSubject: the subjects a forum question can be asked under.
 */
public class DiscussionSubjectPojo {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String ID;
        private String NAME;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
