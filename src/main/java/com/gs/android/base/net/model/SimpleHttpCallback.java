/*
 * Generic answer handler for NetworkUtil.execute.
 */
package com.gs.android.base.net.model;

import java.util.Map;

/**
 * Answer of one NetworkUtil request, on the main thread: the "data" parsed into T when "code" is
 * 0, else the code, message and data.
 */
public abstract class SimpleHttpCallback<T> {
    /**
     * Carries T at run time, because erasure leaves Gson no other way to know the target type.
     */
    public final Class<T> dataClass;

    public SimpleHttpCallback(Class<T> dataClass) {
        this.dataClass = dataClass;
    }

    public abstract void onRequestSuccess(T data);

    public abstract void onRequestFailed(int code, String message, Map<String, Object> data);
}
