/*
 * Read-only holder for the reset-password answer: an ACCESS_TOKEN, a result and a status, all
 * strings.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class ResetPswdResponse implements Serializable {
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
