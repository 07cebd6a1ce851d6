/*
 * Binds the JSON key bookmarkDetail to a list of BookmarkDetailItem records; the getter hands back
 * that same list, or null if the key was absent.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmarkQuestionListData {
    @SerializedName("bookmarkDetail")
    private List<BookmarkDetailItem> bookmarkDetail;

    public List<BookmarkDetailItem> getBookmarkDetail() {
        return this.bookmarkDetail;
    }

    public void setBookmarkDetail(List<BookmarkDetailItem> bookmarkDetail2) {
        this.bookmarkDetail = bookmarkDetail2;
    }
}
