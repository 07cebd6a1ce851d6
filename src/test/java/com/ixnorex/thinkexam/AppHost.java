package com.ixnorex.thinkexam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixnorex.thinkexam.activities.LoginActivity;
import com.ixnorex.thinkexam.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the program on this machine: launches the app's launcher activity under Robolectric
 * (the host), lets it go on for a while as it would on a device, opens each screen that the app
 * starts, and saves a screenshot of each in target/screens. Given -Demail and -Dpassword, it signs
 * in on the sign-in screen as a person would. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    private int shots;

    @Test
    public void start() throws Exception {
        new File("target/screens").mkdirs();
        Host.installProviders();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 60) * 1000;
        while (System.currentTimeMillis() < end) {
            Host.run(500);
            save(screen);
            Intent next = Host.nextStarted();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                if (screen instanceof LoginActivity && System.getProperty("email") != null) {
                    LoginActivity login = (LoginActivity) screen;
                    login.et_email.setText(System.getProperty("email"));
                    login.et_password.setText(System.getProperty("password", ""));
                    login.btn_login.performClick();
                }
            }
        }
    }

    private String last;

    private void save(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = screen.getClass().getSimpleName();
        if (!name.equals(last)) {
            shots++;
            last = name;
        }
        try (FileOutputStream out = new FileOutputStream(String.format("target/screens/%02d-%s.png", shots, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
