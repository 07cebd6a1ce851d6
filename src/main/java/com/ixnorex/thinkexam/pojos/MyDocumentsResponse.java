/*
 * Holds a list of document entries from one response with its result string and access token. Each
 * DocumentDetail carries a name, description, date, type and two separate path strings, all as
 * unparsed text.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class MyDocumentsResponse implements Serializable {

    private String ACCESS_TOKEN;
    private ArrayList<DocumentDetail> data;
    private String result;
    /**
     * Non-static inner class, so outside a mapper a DocumentDetail is built from an existing
     * response, as in response.new DocumentDetail().
     */
    public class DocumentDetail implements Serializable {
        private String add_date;
        private String doc_desc;
        private String doc_name;
        private String file_path;
        private String file_type;
        /**
         * A second path kept beside file_path. The class never chooses between them, so the caller
         * decides which to use and must handle either being null.
         */
        private String mbl_file_path;

        public String getAdd_date() {
            return add_date;
        }

        public String getDoc_desc() {
            return doc_desc;
        }

        public String getDoc_name() {
            return doc_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getMbl_file_path() {
            return mbl_file_path;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public void setDoc_desc(String doc_desc) {
            this.doc_desc = doc_desc;
        }

        public void setDoc_name(String doc_name) {
            this.doc_name = doc_name;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public void setMbl_file_path(String mbl_file_path) {
            this.mbl_file_path = mbl_file_path;
        }
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<DocumentDetail> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }


    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    /**
     * Keeps the passed list itself, so items the caller adds later also appear through getData.
     */
    public void setData(ArrayList<DocumentDetail> data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
