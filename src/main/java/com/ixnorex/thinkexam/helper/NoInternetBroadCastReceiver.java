/*
 * Turns each connectivity broadcast into a Boolean event on the default EventBus, true when
 * UiHelper reports a connection, for any subscriber.
 */
package com.ixnorex.thinkexam.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.UiHelper;

import org.greenrobot.eventbus.EventBus;

public class NoInternetBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Send state for the whole app

        EventBus.getDefault().post(UiHelper.isNetworkConnected(context));

    }
}
