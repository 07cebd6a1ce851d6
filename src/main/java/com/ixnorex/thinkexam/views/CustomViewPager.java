/*
 * Restricts ViewPager paging by swipe direction. Both touch entry points ask isTouchAllowed first
 * and only hand the event to ViewPager when it passes.
 */
package com.ixnorex.thinkexam.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {


    private SwipeDirection allowedSwipeDirection = SwipeDirection.all;
    private float touchStartX;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For a one-way setting it compares the current X with the X saved at ACTION_DOWN; with right,
     * down at 100 then move to 140 is blocked, while a move to 80 passes.
     */
    private boolean isTouchAllowed(MotionEvent event){
        if (allowedSwipeDirection == SwipeDirection.all) {
            return true;
        }

        if (allowedSwipeDirection == SwipeDirection.none) {
            return false; //disable any swipe
        }

        // The start X is saved only on the first touch, and actions other than down or move always
        // pass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float currentX = event.getX();
                if (currentX > touchStartX && allowedSwipeDirection == SwipeDirection.right) {
                    return false; //swipe to the right is not allowed
                }
                else if (currentX < touchStartX && allowedSwipeDirection == SwipeDirection.left) {
                    return false; //swipe to the left is not allowed
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here stops the pager from taking the gesture, so child views keep
        // receiving it.
        return isTouchAllowed(event) ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isTouchAllowed(event) ? super.onTouchEvent(event) : false;
    }

    /**
     * Set the direction in which this ViewPager can be touched (Swiped).
     */
    public void setAllowedSwipeDirection(SwipeDirection swipeDirection) {
        this.allowedSwipeDirection = swipeDirection;
    }

    public enum SwipeDirection {
        all, left, right, none ;
    }

}
