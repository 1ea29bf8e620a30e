/*
 * Single shared holder of the current User; setUser replaces it with no checks.
 */
package com.gs.android.base.model;

/**
 * The logged-in user, null when nobody is logged in.
 */
public class UserModel {
    private static final UserModel INSTANCE = new UserModel();
    private User user;

    public static UserModel getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
