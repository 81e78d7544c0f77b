/*
 * Read-only holder for a state list answer: a result string and a list of state name and id pairs.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class StateList implements Serializable {
    private String result;
    private ArrayList<States> data;

    public String getResult() {
        return result;
    }

    public ArrayList<States> getData() {
        return data;
    }

    /**
     * Non-static inner class, so serializing one States also serializes its StateList.
     */
    public class States implements Serializable {
        private String stateName;
        private String stateId;

        public String getStateName() {
            return stateName;
        }

        public String getStateId() {
            return stateId;
        }
    }
}
