/*
 * Starts the app at its splash screen with different stored preferences and checks where it leads:
 * to sign-in, to home, to a student signed in by install referrer or by link, to the refusal of an
 * unknown institute, and to the maintenance notice. Before each test, clearPrefs waits until no
 * request from an earlier test is still in flight, and only then clears the preferences. Without
 * that wait, a late reply could write into the cleared preferences.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import app.meltemex.CompletedTestFragment;
import app.util.AppPrefs;

import com.dentacme.academy.R;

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
        prefs.clear();
    }

    @Test
    public void launchStoresTheInstituteAndOpensSignIn() {
        // setup creates, starts and resumes the splash screen. The splash screen then fetches the
        // institute's settings and starts sign-in, and open waits for that start.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.open(LoginActivity.class);
        // These values are written by the splash screen's settings request, so they are read only
        // after sign-in has opened.
        assertEquals("https://client.example", prefs.getString("BaseURL", ""));
        assertFalse(prefs.getString("PUBLIC_KEY", "").isEmpty());
        assertEquals("1", prefs.getString("singleLogin", ""));
    }

    @Test
    public void launchWithAStoredTokenOpensHome() {
        // A stored token makes the splash screen skip sign-in.
        prefs.putString("ACCESS_TOKEN", "stored-token");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.open(MyTest.class);
    }

    /** Home of a student signed in by a link: the Completed tab lists the student's finished test. */
    private static void assertCompletedTabFilled(MyTest home) {
        // The test waits until home has loaded and the Completed tab's list exists, then takes
        // that tab's fragment at pager position 3, the fourth tab.
        Host.loaded(home);
        Host.until(() -> home.findViewById(R.id.lst_complete_test) != null);
        CompletedTestFragment tab = (CompletedTestFragment) home.reportPagerAdapter.instantiateItem(home.testviewpager, 3);
        ListView list = tab.getView().findViewById(R.id.lst_complete_test);
        // Exactly one finished test is expected for the student from the link.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void installReferrerSignsTheStudentInOnAFreshInstall() {
        // The providers the manifest declares are created before the broadcast, as they would be
        // when a fresh process starts.
        Host.installProviders();
        // The referrer names the institute's host and the student in its utm fields. No splash
        // screen is built here, so the broadcast alone must lead to home.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=client.example&utm_medium=1001");
        RuntimeEnvironment.getApplication().sendBroadcast(referrer);
        assertCompletedTabFilled(Host.open(MyTest.class));
        assertEquals("https://client.example", prefs.getString("BaseURL", ""));
    }

    @Test
    public void launchWithAStudentLinkSignsTheStudentIn() {
        // Here the extras of the launching intent carry the same institute and student that the
        // referrer test used.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("studentId", "1001").putExtra("requestUrl", "client.example");
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        assertCompletedTabFilled(Host.open(MyTest.class));
    }

    @Test
    public void unknownInstituteIsRefusedAndForgotten() {
        // A token is stored alongside the unknown institute so that the test can also show the
        // token is dropped.
        prefs.putString("requestUrl", "nobody.example");
        prefs.putString("ACCESS_TOKEN", "stored-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog appears only after the server's reply, so the test polls until the latest
        // dialog is an androidx AlertDialog.
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Client not exist", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One 100 ms step lets the finish requested by the button go through.
        Host.run(100);
        assertTrue(splash.isFinishing());
        assertEquals("", prefs.getString("requestUrl", ""));
        assertEquals("", prefs.getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void maintenanceShowsItsTextAndEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // checkMaintenance is called directly: the flag "1" turns maintenance on, and the second
        // argument is the text the dialog shows.
        splash.checkMaintenance("1", "Down for upgrade");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Down for upgrade", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        assertTrue(splash.isFinishing());
    }
}
