/*
 * setPagingEnabled gates both touch hooks, so while it is false the pager neither steals nor
 * handles touches and they stay with its pages.
 */
package com.calvalio.announcement.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipes can be switched off.
 */
public class AnnouncementViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public AnnouncementViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while paging is off the pager never sees the event and cannot
        // start a drag from it.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
