package com.ixnorex.thinkexam.pojos;

import java.util.List;

/**
 * Reply to getBookmarkTestList: result is "success", "error" (with error.msg) or "no_record"; data
 * lists the tests that have bookmarked questions.
 */
public class BookmarkTestListPojo {

    private String result;

    private Error error;

    private List<BookmarkTestListDataPojo> data;

    public String getResult() {
        return result;
    }

    public Error getError() {
        return error;
    }

    public List<BookmarkTestListDataPojo> getData() {
        return data;
    }

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
