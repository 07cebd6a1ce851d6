package com.ixnorex.thinkexam.pojos;

/**
 * Reply to setSecurityInfo. Inside a "success" result, status "1" means the password was changed
 * and "0" means the old password did not match.
 */
public class ResetPswdResponse {

    private String ACCESS_TOKEN;

    private String result;

    private String status;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
