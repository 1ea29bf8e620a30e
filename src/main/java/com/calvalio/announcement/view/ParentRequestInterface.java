/*
 * Implemented by the hosting Activity; PageFragment calls it on touch.
 */
package com.calvalio.announcement.view;

/**
 * Lets a page ask the screen to stop (false) or resume (true) paging.
 */
public interface ParentRequestInterface {
    void setViewPagerStatus(Boolean status);
}
