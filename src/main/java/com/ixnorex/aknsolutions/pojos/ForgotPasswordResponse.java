/*
 * Read-only holder for the forgot-password answer: a result string and a status string.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class ForgotPasswordResponse implements Serializable {
    private String result;
    private String status;

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
