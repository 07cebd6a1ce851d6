/*
 * Binds notification items to recycled list rows: a ViewHolder is created and stored in the tag
 * when a row is inflated and reused afterwards, and each getView call fills it from the item at
 * that position. The list passed in is stored as given, so getCount follows the caller's changes
 * once the adapter is notified.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.NotificationResponse;

import app.util.UiHelper;

import java.util.ArrayList;

/**
 * Lists notifications: title, message and date of each.
 */
public class NotificationAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount and getView read this list directly, so it must not be null.
     */
    private ArrayList<NotificationResponse.NotificationDetail> notifications;

    public NotificationAdapter(Context context, ArrayList<NotificationResponse.NotificationDetail> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    public class ViewHolder {
        public TextView txt_notification_title;
        public TextView txt_notification_message;
        public TextView txt_notification_date;

        public ViewHolder(View view) {
            txt_notification_title = view.findViewById(R.id.txt_notification_title);
            txt_notification_message = view.findViewById(R.id.txt_notification_message);
            txt_notification_date = view.findViewById(R.id.txt_notification_date);
        }
    }

    @Override
    public NotificationResponse.NotificationDetail getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.notification_list_row, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Texts are set as received, without the trimming the document and package rows apply.
        NotificationResponse.NotificationDetail notification = notifications.get(position);
        holder.txt_notification_title.setText(notification.getTitle());
        holder.txt_notification_message.setText(notification.getMessage());
        holder.txt_notification_date.setText(notification.getAdd_date());

        // Fonts are applied on every bind, for new and recycled rows alike.
        UiHelper.applyMediumFont(context, holder.txt_notification_title);
        UiHelper.applyRegularFont(context, holder.txt_notification_message);
        UiHelper.applyRegularFont(context, holder.txt_notification_date);

        return v;
    }
}
