/*
 * Read-only holder for a country list answer: a result string and a list of country name and id
 * pairs.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class CountryResponse implements Serializable {
    private String result;
    private ArrayList<CountryDetail> data;

    public String getResult() {
        return result;
    }

    public ArrayList<CountryDetail> getData() {
        return data;
    }

    /**
     * Non-static inner class, so serializing one CountryDetail also serializes the CountryResponse
     * holding it.
     */
    public class CountryDetail implements Serializable {
        private String countryName;
        private String countryId;

        public String getCountryName() {
            return countryName;
        }

        public String getCountryId() {
            return countryId;
        }
    }
}
