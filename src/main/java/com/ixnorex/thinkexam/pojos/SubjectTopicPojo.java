package com.ixnorex.thinkexam.pojos;

/**
 * One entry of the test screen's subject picker: a subject and, when topics are shown, one of its
 * topics.
 */
public class SubjectTopicPojo {

    private String str_subject;

    private String str_topic;

    public SubjectTopicPojo(String str_subject, String str_topic) {
        this.str_subject = str_subject;
        this.str_topic = str_topic;
    }

    public String getStr_subject() {
        return str_subject;
    }

    public String getStr_topic() {
        return str_topic;
    }
}
