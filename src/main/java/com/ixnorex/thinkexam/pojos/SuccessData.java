/*
 * Gson-filled holder for one msg string read through getMsg; null when the key is absent.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

public class SuccessData {
    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
