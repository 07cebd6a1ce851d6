/*
 * Read-only holder that Gson fills from the JSON keys result and success, parsing success into the
 * shared SuccessData message type.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

public class ResentPasswordResponseData {

    @SerializedName("result")
    private String result;

    @SerializedName("success")
    private SuccessData success;

    public String getResult() {
        return result;
    }

    public SuccessData getSuccess() {
        return success;
    }
}
