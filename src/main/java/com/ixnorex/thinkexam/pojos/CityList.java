package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to getCity {stateId}. Cities is also the element type of the profile's city list, which
 * travels in an Intent extra, hence Serializable.
 */
public class CityList {

    private ArrayList<Cities> data;

    private String result;

    public ArrayList<Cities> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public static class Cities implements Serializable {
        private String cityId;

        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
