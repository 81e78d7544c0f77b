/*
 * Read-only holder for the login answer: a result, the ACCESS_TOKEN, two separate messages in
 * no_record and error, and the user's details in the top-level UserDetail class.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    private String result;
    private String ACCESS_TOKEN;
    private Message no_record;
    private Message error;
    private UserDetail userDetail;

    public String getResult() {
        return result;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public Message getNo_record() {
        return no_record;
    }

    public Message getError() {
        return error;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * Its own type, distinct from the Message classes of the other responses though alike in
     * shape.
     */
    public class Message implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
