package com.ixnorex.thinkexam.pojos;

import f.h.c.x.c_2;

import java.util.List;

public class BookmarkQuestionListData {
    @c_2("bookmarkDetail")
    private List<BookmarkDetailItem> bookmarkDetail;

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<BookmarkDetailItem> getBookmarkDetail() {
        return this.bookmarkDetail;
    }

    public void setBookmarkDetail(List<BookmarkDetailItem> bookmarkDetail2) {
        this.bookmarkDetail = bookmarkDetail2;
    }
}
