/*
 * Pairs a result string with an access-token string. Both start null and are stored and returned
 * as given, with no checks.
 */
package com.ixnorex.aknsolutions.pojos;

public class InstructionResponse {
    private String ACCESS_TOKEN;
    private String result;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
