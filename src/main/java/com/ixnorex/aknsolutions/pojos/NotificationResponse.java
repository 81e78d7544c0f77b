/*
 * Read-only holder for the notification list answer: a result string and a list of entries with
 * header, message and date.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationResponse implements Serializable {
    private String result;
    private ArrayList<NotificationDetail> data;

    public String getResult() {
        return result;
    }

    public ArrayList<NotificationDetail> getData() {
        return data;
    }

    /**
     * date is a plain string, so sorting or comparing entries by time needs parsing first.
     */
    public class NotificationDetail implements Serializable {
        private String header;
        private String message;
        private String date;

        public String getHeader() {
            return header;
        }

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }
    }
}
