package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to getState {countryId}. States is also the element type of the profile's state list,
 * which travels in an Intent extra, hence Serializable.
 */
public class StateList {

    private ArrayList<States> data;

    private String result;

    public ArrayList<States> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public static class States implements Serializable {
        private String stateId;

        private String stateName;

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }
    }
}
