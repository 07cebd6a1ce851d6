/*
 * Checks the sign-in screen against the server. A correct sign-in stores the session and opens
 * home, a wrong password shows the server's message, an empty field is caught before anything is
 * sent, and a sign-in from a second device offers a forced sign-in. Before each test, reachSignIn
 * clears the stored data and builds the splash screen, which goes on to start sign-in. signIn then
 * waits for that screen before it types.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppPrefs prefs;

    @Before
    public void reachSignIn() {
        Host.quiet();
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private LoginActivity signIn(String email, String password) {
        // open waits until the splash screen has started sign-in, then builds that screen.
        return type(Host.open(LoginActivity.class), email, password);
    }

    /**
     * type is kept separate from signIn so that a test can sign in a second time on a screen that
     * is already open.
     */
    private static LoginActivity type(LoginActivity login, String email, String password) {
        login.et_email.setText(email);
        login.et_password.setText(password);
        login.btn_login.performClick();
        return login;
    }

    @Test
    public void signInReachesHomeWithTheSession() {
        signIn("student@example.com", "secret123");
        Host.loaded(Host.open(MyTest.class));
        // A successful reply stores the token and the user's name and email in the preferences.
        assertFalse(prefs.getString("ACCESS_TOKEN", "").isEmpty());
        assertEquals("Asha Rao", prefs.getString("userName", ""));
        assertEquals("student@example.com", prefs.getString("userEmail", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        signIn("student@example.com", "wrong-password");
        // The toast comes only after the reply, so the test waits for it.
        Host.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong password. Please try again.", ShadowToast.getTextOfLatestToast());
        // A failed sign-in leaves no token stored.
        assertEquals("", prefs.getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void emptyFieldIsCaughtBeforeSending() {
        LoginActivity login = signIn("", "secret123");
        // The toast is checked at once, with no wait, because the empty field is refused on the
        // device before any request is made.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enter Your "));
        assertTrue(login.et_email.hasFocus());
        // The app gets one second to act, then every intent it asked to start is drained, and none
        // of them may name an activity.
        Host.run(1000);
        for (Intent started; (started = Host.nextStarted()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void signedInElsewhereOffersForceSignIn() {
        // ANDROID_ID tells the server which device is signing in, and here it is the first device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "first-device");
        LoginActivity login = signIn("meera@example.com", "meera789");
        Host.loaded(Host.open(MyTest.class));
        // The token is dropped and ANDROID_ID is changed, so the second sign-in comes from a new
        // device while the first session still stands on the server.
        prefs.remove("ACCESS_TOKEN");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "second-device");
        type(login, "meera@example.com", "meera789");
        // The test waits for the dialog that holds the force sign-in button, not just for any
        // dialog.
        Host.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_signIn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_signIn).performClick();
        Host.loaded(Host.open(MyTest.class));
        assertFalse(prefs.getString("ACCESS_TOKEN", "").isEmpty());
        // A forced sign-in stores a new token and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
