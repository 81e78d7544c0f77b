/*
 * Read-only holder for the answer to a mobile number check: a result string and an error text
 * wrapped in Message.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class CheckMobileNumberObject implements Serializable {
    private String result;
    private Message error;

    public String getResult() {
        return result;
    }

    public Message getError() {
        return error;
    }

    /**
     * Non-static, so each Message keeps a reference to its outer object.
     */
    public class Message implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
