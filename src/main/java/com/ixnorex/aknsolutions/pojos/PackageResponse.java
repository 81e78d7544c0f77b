/*
 * Read-only holder for the package list answer: a result, a showPackage value and the list of
 * packages. Each PackageDetail carries identity, display text, test details and prices, all as
 * strings, so every numeric or date value must be parsed by whoever uses it, with null possible
 * for anything not filled in.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class PackageResponse implements Serializable {
    private String result;
    /**
     * A string beside the list, not a boolean, so it must be compared as text.
     */
    private String showPackage;
    private ArrayList<PackageDetail> data;

    public String getResult() {
        return result;
    }

    public String getShowPackage() {
        return showPackage;
    }

    public ArrayList<PackageDetail> getData() {
        return data;
    }

    /**
     * All sixteen fields are strings and none is initialised, so an unset one reads as null.
     */
    public class PackageDetail implements Serializable {
        private String packageId;
        private String packageName;
        private String image;
        private String endDate;
        private String examCount;
        private String packageDescription;
        /**
         * packageCost and packageMRP are text; comparing or summing them needs parsing first, and
         * currency is a separate string.
         */
        private String packageCost;
        private String packageMRP;
        private String currency;
        private String testName;
        /**
         * testStartDate, endDate and duration are plain strings with no format enforced here.
         */
        private String testStartDate;
        private String duration;
        /**
         * taxableValue, istaxable and tax are three separate strings; istaxable is text, not a
         * boolean.
         */
        private String taxableValue;
        private String istaxable;
        private String tax;
        private String status;

        public String getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getImage() {
            return image;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getExamCount() {
            return examCount;
        }

        public String getPackageDescription() {
            return packageDescription;
        }

        public String getPackageCost() {
            return packageCost;
        }

        public String getPackageMRP() {
            return packageMRP;
        }

        public String getCurrency() {
            return currency;
        }

        public String getTestName() {
            return testName;
        }

        public String getTestStartDate() {
            return testStartDate;
        }

        public String getDuration() {
            return duration;
        }

        public String getTaxableValue() {
            return taxableValue;
        }

        public String getIstaxable() {
            return istaxable;
        }

        public String getTax() {
            return tax;
        }

        public String getStatus() {
            return status;
        }
    }
}
