/*
 * Read-only holder for the profile update answer: a result, two separate messages in no_record and
 * error, and an ACCESS_TOKEN.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class UpdateProfileResponse implements Serializable {
    private String result;
    private Message no_record;
    private Message error;
    private String ACCESS_TOKEN;

    public String getResult() {
        return result;
    }

    public Message getNo_record() {
        return no_record;
    }

    public Message getError() {
        return error;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    /**
     * Its own Message type, distinct from the other responses' ones.
     */
    public class Message implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
