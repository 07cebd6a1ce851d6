/*
 * Holds one list of flagged-question records plus a result string and an access token, all kept as
 * plain strings. A reader calls getData and reads each Data entry's flag and question fields.
 * Nothing here checks or converts values, so a field that was never set reads as null.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class FlaggedQuestionListPojo implements Serializable
{

    /**
     * Null until setData runs or a mapper fills it, so a missing list and an empty list are
     * different states; check for null before iterating.
     */
    private ArrayList<Data> data;
    private String result;
    private String ACCESS_TOKEN;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's contents.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so outside a mapper a Data is built from an existing outer object,
     * as in pojo.new Data(). Since the outer class is Serializable too, Java serialization of a
     * Data also writes the enclosing object.
     */
    public class Data implements Serializable
    {

        /**
         * flagDate and replyStatus are stored as received; no date parsing or status mapping
         * happens here.
         */
        private String flagDate;
        private String flagId;
        private String qnId;
        private String qnText;
        private String qnType;
        private String replyStatus;

        public String getFlagDate() {
            return flagDate;
        }

        public String getFlagId() {
            return flagId;
        }

        public String getQnId() {
            return qnId;
        }

        public String getQnText() {
            return qnText;
        }

        public String getQnType() {
            return qnType;
        }

        public String getReplyStatus() {
            return replyStatus;
        }

        public void setFlagDate(String flagDate) {
            this.flagDate = flagDate;
        }

        public void setFlagId(String flagId) {
            this.flagId = flagId;
        }

        public void setQnId(String qnId) {
            this.qnId = qnId;
        }

        public void setQnText(String qnText) {
            this.qnText = qnText;
        }

        public void setQnType(String qnType) {
            this.qnType = qnType;
        }

        public void setReplyStatus(String replyStatus) {
            this.replyStatus = replyStatus;
        }

    }
}
