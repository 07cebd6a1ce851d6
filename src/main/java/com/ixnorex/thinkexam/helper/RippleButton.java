/*
 * A Button that draws a white circular ripple from the touch point and holds back the click until
 * the ripple has grown across the button. onTouchEvent keeps a touch state (1 pressed or
 * animating, 2 moving inside, 3 cancelled) and sets the radius. onDraw paints the circle while the
 * radius lies between zero and maxRadius. After release, a Handler loop grows the radius and then
 * calls the stored listener.
 */
package com.ixnorex.thinkexam.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class RippleButton extends Button {
/**
 * rippleDuration works only as a divisor for the growth step; radii and positions are in pixels.
 */
private float rippleDuration = 250, rippleSpeed = 1, rippleRadius = 0, maxRadius = 0;
private Paint ripplePaint = new Paint();
private float touchX = 0, touchY = 0;
private int touchState, viewWidth = 0, viewHeight = 0;
private Handler handler;
private View.OnClickListener clickListener = null;
/**
 * setOnClickListener keeps the listener here instead of handing it to Button, so clicks come only
 * from the ripple loop after ACTION_UP.
 */
private RippleButton self = this;

public RippleButton(Context context) {
    this(context, null, 0);
}

public RippleButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
}

public RippleButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
}

private void init() {
    // In the layout editor the Handler and paint setup are skipped.
    if (isInEditMode()) {
        return;
    }

    handler = new Handler();
    ripplePaint.setStyle(Paint.Style.FILL);
    ripplePaint.setColor(Color.WHITE);
    ripplePaint.setAntiAlias(true);
}

@Override
public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (rippleRadius > 0 && rippleRadius < maxRadius) {
        canvas.drawCircle(touchX, touchY, rippleRadius, ripplePaint);
        // State 1 keeps requesting redraws while the press is held or the ripple is growing.
        if (touchState == 1) {
            invalidate();
        }
    }
}

@Override
public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    viewHeight = h;
}

@Override
public boolean onTouchEvent(MotionEvent event) {
    touchX = event.getX();
    touchY = event.getY();
    switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            getParent().requestDisallowInterceptTouchEvent(true);
            touchState = 1;
            // maxRadius is the largest distance from the touch to an edge; on a 200 by 100 button
            // touched at (50, 30) the distances are 150, 50, 30 and 70, so it is 150 and the
            // pressed ripple starts at 37.5.
            maxRadius = Math.max((Math.max((Math.max(viewWidth - touchX, touchX)), touchY)), viewHeight - touchY);
            ripplePaint.setAlpha(90);
            rippleRadius = maxRadius / 4;
            invalidate();
            return true;
        case MotionEvent.ACTION_UP:
            if (touchState == 3) {
                return false;
            }
            // Grow the ripple step by step, then deliver the click once it covers the button
            getParent().requestDisallowInterceptTouchEvent(false);
            touchState = 1;
            rippleRadius = 1;
            maxRadius = Math.max((Math.max((Math.max(viewWidth - touchX, touchX)), touchY)), viewHeight - touchY);
            // With maxRadius 150 the step is 150 / 250 * 10 = 6, so from radius 1 the loop takes
            // 25 steps to reach 151 while alpha falls from 90 to 0.
            rippleSpeed = maxRadius / rippleDuration * 10;
            handler.postDelayed(new Runnable() { public void run() {
                if (rippleRadius < maxRadius) {
                    rippleRadius += rippleSpeed;
                    ripplePaint.setAlpha(90 - (int) (rippleRadius / maxRadius * 90));
                    handler.postDelayed(this, 1);
                } else {
                    // Once the radius reaches maxRadius, onDraw stops drawing the circle and the
                    // click is delivered with this button as the view.
                    if (clickListener != null) {
                        clickListener.onClick(self);
                    }
                }
            }}, 10);
            invalidate();
            return false;
        case MotionEvent.ACTION_MOVE:
            // Dragging outside the bounds sets state 3, so a later ACTION_UP returns with no
            // ripple and no click.
            if (touchX < 0 || touchX > viewWidth || touchY < 0 || touchY > viewHeight) {
                getParent().requestDisallowInterceptTouchEvent(false);
                touchState = 3;
                rippleRadius = 0;
                invalidate();
                return false;
            }
            touchState = 2;
            invalidate();
            return true;
        case MotionEvent.ACTION_CANCEL:
            getParent().requestDisallowInterceptTouchEvent(false);
            touchState = 3;
            rippleRadius = 0;
            invalidate();
            return false;
    }
    return false;
}

@Override
public void setOnClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
}
}
