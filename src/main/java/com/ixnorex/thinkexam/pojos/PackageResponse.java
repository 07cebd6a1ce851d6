/*
 * Describes packages returned together with a result, a showPackage string and an access token.
 * Each PackageDetail holds 25 string fields: package data (name, description, cost, MRP,
 * percentage), tax data, payment data (date, mode, receipt URL), period dates, counts and linked
 * test data. No field is converted, so money, counts and dates are parsed by whoever reads them,
 * and any may be null.
 */
package com.ixnorex.thinkexam.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class PackageResponse implements Serializable {

    /**
     * Null until set. getData returns this same list, so sorting or filtering it in place changes
     * what every other holder of this response sees.
     */
    private ArrayList<PackageDetail> data;
    private String result;
    /**
     * A top-level string held apart from the list; the class never links it to data, so the two
     * are read independently.
     */
    private String showPackage;
    private String ACCESS_TOKEN;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public ArrayList<PackageDetail> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public String getShowPackage() {
        return showPackage;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public void setData(ArrayList<PackageDetail> data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setShowPackage(String showPackage) {
        this.showPackage = showPackage;
    }

    /**
     * Non-static inner class, so a PackageDetail keeps a link to its PackageResponse. Java
     * serialization of one detail therefore also writes the whole response, list included.
     */
    public class PackageDetail implements Serializable {


        private String currency;
        private String duration;
        /**
         * endDate, startDate, paymentDate and testStartDate are text with no declared format, so
         * the caller chooses the format for any date parsing.
         */
        private String endDate;
        /**
         * examCount and pracCount are strings. Integer.parseInt("12") gives 12, but an empty
         * string or null throws NumberFormatException.
         */
        private String examCount;
        private String image;
        /**
         * Not turned into a boolean here, so compare it with equals against the exact string
         * received.
         */
        private String istaxable;
        /**
         * packageCost, packageMRP, tax, taxableValue and packagePercentage are text. new
         * BigDecimal("499.50") keeps the value exactly, while Integer.parseInt("499.50") throws
         * NumberFormatException.
         */
        private String packageCost;
        private String packageDescription;
        private String packageId;
        private String packageMRP;
        private String packageName;
        private String packagePercentage;
        private String paymentDate;
        private String paymentMode;
        private String pracCount;
        /**
         * Kept as the given string; nothing checks that it is a well-formed URL.
         */
        private String receiptUrl;
        private String startDate;
        private String status;
        private String tax;
        private String taxableValue;
        /**
         * testId, testName, testSchedule, testStartDate and testType sit in the same object as the
         * package fields. One PackageDetail can therefore hold both, and which ones are filled
         * depends on the data received.
         */
        private String testId;
        private String testName;
        private String testSchedule;
        private String testStartDate;
        private String testType;

        /**
         * Getters return the stored value with no trimming or default, so a missing value is seen
         * as null.
         */
        public String getCurrency() {
            return currency;
        }

        public String getDuration() {
            return duration;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getExamCount() {
            return examCount;
        }

        public String getImage() {
            return image;
        }

        public String getIstaxable() {
            return istaxable;
        }

        public String getPackageCost() {
            return packageCost;
        }

        public String getPackageDescription() {
            return packageDescription;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPackageMRP() {
            return packageMRP;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackagePercentage() {
            return packagePercentage;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPracCount() {
            return pracCount;
        }

        public String getReceiptUrl() {
            return receiptUrl;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getTax() {
            return tax;
        }

        public String getTaxableValue() {
            return taxableValue;
        }

        public String getTestId() {
            return testId;
        }

        public String getTestName() {
            return testName;
        }

        public String getTestSchedule() {
            return testSchedule;
        }

        public String getTestStartDate() {
            return testStartDate;
        }

        public String getTestType() {
            return testType;
        }


        /**
         * Setters are plain assignments with no checks: null clears a value, and text in any
         * format is accepted.
         */
        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setExamCount(String examCount) {
            this.examCount = examCount;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIstaxable(String istaxable) {
            this.istaxable = istaxable;
        }

        public void setPackageCost(String packageCost) {
            this.packageCost = packageCost;
        }

        public void setPackageDescription(String packageDescription) {
            this.packageDescription = packageDescription;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPackageMRP(String packageMRP) {
            this.packageMRP = packageMRP;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackagePercentage(String packagePercentage) {
            this.packagePercentage = packagePercentage;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPracCount(String pracCount) {
            this.pracCount = pracCount;
        }

        public void setReceiptUrl(String receiptUrl) {
            this.receiptUrl = receiptUrl;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setTaxableValue(String taxableValue) {
            this.taxableValue = taxableValue;
        }

        public void setTestId(String testId) {
            this.testId = testId;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public void setTestSchedule(String testSchedule) {
            this.testSchedule = testSchedule;
        }

        public void setTestStartDate(String testStartDate) {
            this.testStartDate = testStartDate;
        }

        public void setTestType(String testType) {
            this.testType = testType;
        }

    }
}
