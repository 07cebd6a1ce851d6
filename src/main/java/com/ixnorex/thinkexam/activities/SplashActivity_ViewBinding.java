/*
 * Looks up the splash image and GIF text view by id, in the window's decor view by default, and
 * assigns them to the activity's public fields. Unbinding sets both fields back to null and works
 * only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

import pl.droidsonroids.gif.GifTextView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        this.target = target;
        // Throws if the id is missing or the view is of another type, naming the field in the
        // message.
        target.img_splash = Utils.findRequiredViewAsType(view, R.id.img_splash, "field 'img_splash'", AppCompatImageView.class);
        target.gifTxt_Splash = Utils.findRequiredViewAsType(view, R.id.gifTxt_Splash, "field 'gifTxt_Splash'", GifTextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.img_splash = null;
        target.gifTxt_Splash = null;
    }
}
