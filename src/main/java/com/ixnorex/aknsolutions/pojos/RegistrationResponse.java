/*
 * Read-only holder for the registration answer: result, status, ACCESS_TOKEN, two separate
 * messages in no_record and error, and the profile picture path in Data.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class RegistrationResponse implements Serializable {
    private String result;
    private String status;
    private String ACCESS_TOKEN;
    private Message no_record;
    private Message error;
    private Data data;

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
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

    public Data getData() {
        return data;
    }

    /**
     * Its own Message type, alike in shape but not interchangeable with those of the other
     * responses.
     */
    public class Message implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Holds only the profile picture path.
     */
    public class Data implements Serializable {
        private String profilePic;

        public String getProfilePic() {
            return profilePic;
        }
    }
}
