/*
 * Checks that a launch with no active network stops on the no-internet screen. Try Again keeps
 * that screen open while the device is offline, and closes it with RESULT_OK once a network is
 * back. After that the splash screen goes on to sign-in. The network is switched through
 * Robolectric's ConnectivityManager shadow, and the network info present at the start is kept so
 * it can be restored.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.LoginActivity;
import com.ixnorex.thinkexam.activities.NoInternetActivity;
import com.ixnorex.thinkexam.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {

    @Test
    public void offlineLaunchWaitsOnTheNoInternetScreenAndGoesOnOnceOnline() {
        Host.quiet();
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.getInstance(context).clear();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The starting network info is kept so that the device can be put back online later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network info, the app sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NoInternetActivity offline = Host.open(NoInternetActivity.class);
        offline.findViewById(R.id.btnNoInternetTryAgain).performClick();
        // The device is still offline, so Try Again leaves the screen open.
        assertFalse(offline.isFinishing());
        Host.run(100);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        offline.findViewById(R.id.btnNoInternetTryAgain).performClick();
        // Once online, Try Again finishes the screen with RESULT_OK.
        assertTrue(offline.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(offline).getResultCode());

        // Robolectric does not deliver the finished screen's result back to its caller, so the
        // result is handed to the splash screen here. The intent names NoInternetActivity so that
        // the splash screen can match the result to its request.
        shadowOf(splash).receiveResult(new Intent(splash, NoInternetActivity.class), Activity.RESULT_OK, null);
        // Given RESULT_OK, the splash screen goes on and starts sign-in.
        Host.open(LoginActivity.class);
    }
}
