/*
 * Read-only holder filled from JSON by Gson through the SerializedName keys, since it has no
 * setters or constructor.
 */
package com.ixnorex.thinkexam.pojos;

import com.google.gson.annotations.SerializedName;

public class VerifyDataResponse {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * Being a primitive int, it reads as zero when the key is absent.
     */
    @SerializedName("duplicate")
    private int duplicate;

    public int getDuplicate() {
        return duplicate;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }
}
