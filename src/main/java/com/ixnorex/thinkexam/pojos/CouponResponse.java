package com.ixnorex.thinkexam.pojos;

/**
 * Reply to the checkout call of PackageCheckout: the amount to pay for a package after the coupon
 * code sent (if any), and the order id that Payment_Gateway pays for.
 */
public class CouponResponse {

    private String ACCESS_TOKEN;

    private String result;

    private String orderId;

    private String amount;

    private Error error;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public String getResult() {
        return result;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public Error getError() {
        return error;
    }

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
