/*
 * Read-only holder for a city list answer: a result string and a list of city name and id pairs.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class CityList implements Serializable {
    private String result;
    private ArrayList<Cities> data;

    public String getResult() {
        return result;
    }

    public ArrayList<Cities> getData() {
        return data;
    }

    /**
     * Non-static inner class, so serializing one Cities also serializes the CityList it belongs
     * to.
     */
    public class Cities implements Serializable {
        private String cityName;
        private String cityId;

        public String getCityName() {
            return cityName;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
