/*
 * ViewPager subclass whose touch handling passes to the parent class only while swiping is set to
 * all; with none it ignores drags, and paging happens only through code.
 */
package com.ixnorex.aknsolutions.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off: the question pagers move only with their buttons.
 */
public class CustomViewPager extends ViewPager {

    public enum SwipeDirection {
        all, none
    }

    /**
     * Starts as all, so the pager acts as a plain ViewPager until told otherwise.
     */
    private SwipeDirection direction = SwipeDirection.all;

    /**
     * Only this two-argument constructor exists, the one layout inflation uses.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When direction is none the && short-circuits, super is never called, and the pager does
        // not steal touches from its children.
        return direction == SwipeDirection.all && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With none, drags on the pager itself are refused by returning false.
        return direction == SwipeDirection.all && super.onTouchEvent(event);
    }
}
