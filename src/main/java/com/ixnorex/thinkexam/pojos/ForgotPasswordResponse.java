/*
 * Gson maps the JSON keys status, result and success onto this object, and parses success into a
 * nested SuccessData that holds the message text.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("result")
    public String result;

    /**
     * Public like the other fields but with no setter, so it changes only by direct assignment or
     * by Gson.
     */
    @SerializedName("success")
    public SuccessData success;

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public SuccessData getSuccess() {
        return success;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
