// Stand-in for the OtpView library (com.mukesh, android-otpview-pinview), which no registry serves.
package com.mukesh;

public interface OtpListener {
    void onOtpEntered(String otp);
}
