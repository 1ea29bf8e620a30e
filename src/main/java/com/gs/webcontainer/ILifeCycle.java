/*
 * Callback told when the web container has closed.
 */
package com.gs.webcontainer;

public interface ILifeCycle {
    /**
     * The web container has closed.
     */
    void onClose();
}
