/*
 * A plain reply holder. getData() returns the stored list itself, null when absent and never
 * copied. Each NotificationDetail keeps title, message and add_date as unparsed text.
 */
package com.ixnorex.thinkexam.pojos;

import java.util.ArrayList;

/**
 * Reply to getNotificationDetails: the notifications shown on the Notification screen.
 */
public class NotificationResponse {

    /**
     * Sits at the top level beside data, not inside any entry.
     */
    private String ACCESS_TOKEN;

    private ArrayList<NotificationDetail> data;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public ArrayList<NotificationDetail> getData() {
        return data;
    }

    public static class NotificationDetail {
        private String title;
        private String message;
        private String add_date;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getAdd_date() {
            return add_date;
        }
    }
}
