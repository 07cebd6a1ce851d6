/*
 * Top-level JSON envelope for the bookmark list: Gson binds ACCESS_TOKEN, data, error, result and
 * success to fields, and the records sit at getData().getBookmarkDetail(). Status values stay raw
 * strings, so callers compare the text themselves.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

public class BookmarkQuestionListItem {
    @SerializedName("ACCESS_TOKEN")
    private String accessToken;

    @SerializedName("data")
    private BookmarkQuestionListData data;

    /**
     * Bound from the key error; it stays null when the reply has no such key, so check it before
     * calling getMsg.
     */
    @SerializedName("error")
    private ErrorObject errorObject;

    @SerializedName("result")
    private String result;

    @SerializedName("success")
    private String success;

    /**
     * Static nested, so it can be built without an enclosing instance; its msg field has no
     * annotation and is read from the key msg.
     */
    public static class ErrorObject {
        private String msg;

        public String getMsg() {
            return this.msg;
        }

        public void setMsg(String msg2) {
            this.msg = msg2;
        }
    }

    public String getACCESSTOKEN() {
        return this.accessToken;
    }

    public BookmarkQuestionListData getData() {
        return this.data;
    }

    public ErrorObject getErrorObject() {
        return this.errorObject;
    }

    public String getResult() {
        return this.result;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setACCESSTOKEN(String accessToken2) {
        this.accessToken = accessToken2;
    }

    public void setData(BookmarkQuestionListData data2) {
        this.data = data2;
    }

    public void setErrorObject(ErrorObject errorObject2) {
        this.errorObject = errorObject2;
    }

    public void setResult(String result2) {
        this.result = result2;
    }

    public void setSuccess(String success2) {
        this.success = success2;
    }
}
