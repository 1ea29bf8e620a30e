/*
 * Wraps one RouteMeta from Router.build, collects string arguments through chained withString
 * calls, and hands them to a fragment on navigation.
 */
package com.base.router.facade;

import android.app.Fragment;
import android.os.Bundle;

import com.base.annotation.enums.RouteType;
import com.base.annotation.model.RouteMeta;
import com.base.router.launcher.Router;

/**
 * A route being built: its table entry and the arguments for its target.
 */
public class Postcard {
    private final RouteMeta meta;
    /**
     * Collects every withString value; navigation passes it as the new fragment's arguments.
     */
    private final Bundle extras = new Bundle();

    public Postcard(RouteMeta meta) {
        this.meta = meta;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /**
     * Creates the FRAGMENT target with the arguments; null for other route types.
     */
    public Object navigation() {
        if (meta.type != RouteType.FRAGMENT) {
            return null;
        }
        // The destination must be an android.app.Fragment subclass with a public no-argument
        // constructor, or Router.newInstance or the cast fails.
        Fragment fragment = (Fragment) Router.newInstance(meta.classLoader, meta.destination);
        fragment.setArguments(extras);
        return fragment;
    }
}
