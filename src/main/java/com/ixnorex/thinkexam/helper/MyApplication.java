/*
 * Registers a connectivity receiver at application start, so network changes are posted app-wide
 * for as long as the process lives.
 */
package com.ixnorex.thinkexam.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(new NoInternetBroadCastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
