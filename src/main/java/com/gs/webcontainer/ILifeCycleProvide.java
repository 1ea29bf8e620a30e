/*
 * Lets a container accept the single ILifeCycle it notifies on close.
 */
package com.gs.webcontainer;

public interface ILifeCycleProvide {
    void attachLifeCycle(ILifeCycle callback);
}
