package com.ixnorex.thinkexam.pojos;

/**
 * Reply type of ApiService.getBookmarks. No caller reads any of its members.
 */
public class BookmarkResponse {
}
