/*
 * Gson fills data as a nested ForgotPasswordVerifyData, error as a list and result as a string,
 * all read through getters only.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForgotPasswordVerifyResponseData {

    @SerializedName("data")
    private ForgotPasswordVerifyData data;

    /**
     * The elements have no declared type, so Gson's default handling gives a String, Double,
     * Boolean, map or list per JSON value; a JSON number 5 comes back as Double 5.0.
     */
    @SerializedName("error")
    private List<Object> error;

    @SerializedName("result")
    private String result;

    public ForgotPasswordVerifyData getData() {
        return data;
    }

    public List<Object> getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
