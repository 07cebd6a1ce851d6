package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to getCountry. CountryDetail is also the element type of the profile's country list, which
 * travels in an Intent extra, hence Serializable.
 */
public class CountryResponse {

    private ArrayList<CountryDetail> data;

    private String result;

    public ArrayList<CountryDetail> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public static class CountryDetail implements Serializable {
        private String countryId;

        private String countryName;

        public String getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }
    }
}
