/*
 * Gson fills status and msg by reflection from the same-named JSON keys; with no setters, other
 * code can only read them.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordVerifyData {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
