package com.ixnorex.thinkexam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import app.util.ApiClient;
import app.util.AppPrefs;

import com.ixnorex.thinkexam.activities.LoginActivity;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric as a device would: the main looper and its clock go on while the
 * replies of the server stand-in arrive on other threads, and an activity that the app starts is
 * created in its turn.
 */
public final class Host {

    private Host() {
    }

    /** Lets the app run for the given time of its own clock. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            step();
        }
    }

    /** Lets the app run until the condition holds; fails after 30 s of real time. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            step();
        }
    }

    private static void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Waits until no request of an earlier test is still on its way and its reply has been handled,
     * so that it can't change the stored session of the test that begins.
     */
    public static void quiet() {
        try {
            Field field = ApiClient.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(ApiClient.getInstance());
            until(() -> client.dispatcher().runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the app with no stored session, signs in through the sign-in screen and returns the
     * home screen that it opens, once loaded.
     */
    public static MyTest signIn(String email, String password) {
        quiet();
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).clear();
        installProviders();
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = open(LoginActivity.class);
        login.et_email.setText(email);
        login.et_password.setText(password);
        login.btn_login.performClick();
        return loaded(open(MyTest.class));
    }

    /**
     * Waits until the home screen has loaded its lists, so that no reply of its loading is still
     * on its way when a test ends and the next one begins.
     */
    public static MyTest loaded(MyTest home) {
        until(() -> home.reportPagerAdapter != null);
        return home;
    }

    /**
     * Creates the content providers that the manifest declares, as a device does when the app's
     * process starts (Robolectric leaves them out). Once per application.
     */
    public static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (installed == app) {
            return;
        }
        installed = app;
        try {
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Application installed;

    /** Waits for the app to start the given activity, then creates and shows it. */
    public static <T extends Activity> T open(Class<T> type) {
        installProviders();
        Intent[] intent = new Intent[1];
        until(() -> (intent[0] = nextStarted()) != null && intent[0].getComponent() != null
                && intent[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }
}
