/*
 * Read-only holder for the profile picture upload answer: an ACCESS_TOKEN, a result and, in Data,
 * a status with the new picture path.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class ProfileImageUpload implements Serializable {
    private String ACCESS_TOKEN;
    private String result;
    private Data data;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public String getResult() {
        return result;
    }

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class; serializing it also serializes the enclosing ProfileImageUpload.
     */
    public class Data implements Serializable {
        private String status;
        private String profilePic;

        public String getStatus() {
            return status;
        }

        public String getProfilePic() {
            return profilePic;
        }
    }
}
