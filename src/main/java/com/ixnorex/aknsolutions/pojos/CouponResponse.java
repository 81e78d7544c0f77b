/*
 * Read-only holder for the answer to a coupon check: a result, an ACCESS_TOKEN and, in
 * CouponDetail, a status, a message and the pack, discount, final and tax amounts.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;

public class CouponResponse implements Serializable {
    private String result;
    private String ACCESS_TOKEN;
    private CouponDetail data;

    public String getResult() {
        return result;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public CouponDetail getData() {
        return data;
    }

    /**
     * Every amount here is text; a caller doing arithmetic must parse it and handle null or
     * malformed values.
     */
    public class CouponDetail implements Serializable {
        private String status;
        private String packCost;
        private String discCost;
        private String cost;
        private String amtTax;
        private String message;

        public String getStatus() {
            return status;
        }

        public String getPackCost() {
            return packCost;
        }

        public String getDiscCost() {
            return discCost;
        }

        public String getCost() {
            return cost;
        }

        public String getAmtTax() {
            return amtTax;
        }

        public String getMessage() {
            return message;
        }
    }
}
