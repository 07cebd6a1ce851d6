/*
 * Wraps a VerifyDataResponse under the JSON key "data" with a result string and a SuccessData
 * object, filled by Gson; any missing key leaves its field null.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

public class VerifyMobile_EmailResponse {
    @SerializedName("data")
    private VerifyDataResponse data;
    @SerializedName("result")
    private String result;
    @SerializedName("success")
    private SuccessData success;


    public VerifyDataResponse getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public SuccessData getSuccess() {
        return success;
    }
}
