package com.ixnorex.thinkexam.pojos;

/**
 * Reply to insertFlag and sendDoubt: the result text and the new access token.
 */
public class InsertFlagPojo {

    private String result;

    private String ACCESS_TOKEN;

    public String getResult() {
        return result;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }
}
