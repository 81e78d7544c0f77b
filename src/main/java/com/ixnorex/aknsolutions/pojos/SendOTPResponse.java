/*
 * Read-only holder for the answer to an OTP request: a result and two separate messages in
 * no_record and error.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class SendOTPResponse implements Serializable {
    private String result;
    private Message no_record;
    private Message error;

    public String getResult() {
        return result;
    }

    public Message getNo_record() {
        return no_record;
    }

    public Message getError() {
        return error;
    }

    /**
     * Non-static inner class tied to its SendOTPResponse.
     */
    public class Message implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
