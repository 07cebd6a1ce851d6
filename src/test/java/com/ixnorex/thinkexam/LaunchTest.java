package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;

import com.ixnorex.thinkexam.activities.LoginActivity;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AppPrefs prefs;

    @Before
    public void clearPrefs() {
        Host.quiet();
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear2();
    }

    @Test
    public void launchStoresTheInstituteAndOpensSignIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.open(LoginActivity.class);
        assertEquals("https://client.example", prefs.getString("BaseURL", ""));
        assertFalse(prefs.getString("PUBLIC_KEY", "").isEmpty());
        assertEquals("1", prefs.getString("singleLogin", ""));
    }

    @Test
    public void launchWithAStoredTokenOpensHome() {
        prefs.putString2("ACCESS_TOKEN", "stored-token");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.open(MyTest.class);
    }

    @Test
    public void unknownInstituteIsRefusedAndForgotten() {
        prefs.putString2("requestUrl", "nobody.example");
        prefs.putString2("ACCESS_TOKEN", "stored-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Client not exist", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        assertTrue(splash.isFinishing());
        assertEquals("", prefs.getString("requestUrl", ""));
        assertEquals("", prefs.getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void maintenanceShowsItsTextAndEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.checkMaintenance("1", "Down for upgrade");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Down for upgrade", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        assertTrue(splash.isFinishing());
    }
}
