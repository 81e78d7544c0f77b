// Stand-in for android-otpview-pinview's OtpListener (1.0.x API), which no registry here serves:
// called by OtpView once all OTP digits have been entered.
package com.mukesh;

public interface OtpListener {

    void onOtpEntered(String otp);
}
