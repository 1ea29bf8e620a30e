/*
 * Immutable holder of one user's access key, set at construction.
 */
package com.gs.android.base.model;

public class User {
    private final String accessKey;

    public User(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAccessKey() {
        return accessKey;
    }
}
